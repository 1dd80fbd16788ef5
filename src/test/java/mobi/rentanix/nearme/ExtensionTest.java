/*
 * Tests that build Extension on the Robolectric application context and drive it through
 * BrowserActivity and the Settings screen, then check what it started, toasted, loaded and
 * broadcast. The location test switches the network provider off and then on. The Settings test
 * records the broadcast count at the moment the preference is written, which proves that the write
 * comes before the broadcast.
 */
package mobi.rentanix.nearme;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.preference.CheckBoxPreference;

import java.util.ArrayList;
import java.util.List;

import mobi.rentanix.TunnyBrowser.BrowserActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLocationManager;
import org.robolectric.shadows.ShadowToast;

/** The add-on bar entry, the add-on click and Settings, with Extension created on the application context as the browser creates it. */
@RunWith(RobolectricTestRunner.class)
public class ExtensionTest {
	private final Application browser = RuntimeEnvironment.getApplication();

	private static BrowserActivity browserPage() {
		return Robolectric.buildActivity(BrowserActivity.class).setup().get();
	}

	@Test
	public void addonBarIconIsTheAddonsOwn() {
		// getCreatedFromResId tells which resource the shadowed Drawable was loaded from, so this
		// checks the icon's identity, not its pixels.
		assertEquals(R.drawable.icon_addonbar,
				shadowOf(new Extension(browser).getAddonBarIcon(browser)).getCreatedFromResId());
	}

	@Test
	public void addonClickFollowsNetworkLocation() {
		Extension addon = new Extension(browser);
		ShadowLocationManager location = shadowOf((LocationManager) browser.getSystemService(Context.LOCATION_SERVICE));
		// With the network provider off, the click must send the user to location settings and
		// load no URL.
		location.setProviderEnabled(LocationManager.NETWORK_PROVIDER, false);
		BrowserActivity page = browserPage();
		assertEquals(0, addon.onAddonClick(page));
		Intent started = shadowOf(browser).getNextStartedActivity();
		assertEquals(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS, started.getAction());
		// The mask ignores any other flags. NEW_TASK is needed because the activity is started
		// from the application context, not from an activity.
		assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK);
		assertEquals("Please turn on Use wireless networks.", ShadowToast.getTextOfLatestToast());
		assertNull(page.loadedUrl);
		assertTrue(page.middlePageShown);
		// A GPS update listener stays registered after the click. Simulating one fix and idling
		// the main looper, so that the delivery runs, shows the listener then removes itself.
		assertFalse(location.getLocationUpdateListeners(LocationManager.GPS_PROVIDER).isEmpty());
		location.simulateLocation(new Location(LocationManager.GPS_PROVIDER));
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(location.getLocationUpdateListeners(LocationManager.GPS_PROVIDER).isEmpty());

		// With the provider enabled and a fresh page, the same add-on object loads the places URL
		// in a new tab and starts no activity.
		location.setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
		page = browserPage();
		assertEquals(0, addon.onAddonClick(page));
		assertEquals("http://www.google.com.hk/m/places?source=mog&hl=zh-CN&gl=us", page.loadedUrl);
		assertTrue(page.loadedInNewTab);
		assertTrue(page.middlePageShown);
		assertNull(shadowOf(browser).getNextStartedActivity());
	}

	@Test
	public void uncheckingPinInSettingsCommitsBroadcastsAndUnpins() {
		Extension addon = new Extension(browser);
		assertTrue(addon.wantToShowInAddonBar(browser));
		Settings settings = Robolectric.buildActivity(Settings.class).setup().get();
		CheckBoxPreference pin = (CheckBoxPreference) settings.findPreference(
				browser.getString(R.string.prefkey_pin_to_bar));
		assertTrue(pin.isChecked());
		assertTrue(addon.wantToShowInAddonBar(browser));

		// The listener fires when the unchecked value is written and records how many broadcasts
		// had been sent at that moment. List.of(0) means exactly one write, made before any
		// broadcast; the broadcast read afterwards therefore came after the write.
		List<Integer> broadcastsAtCommit = new ArrayList<>();
		SharedPreferences.OnSharedPreferenceChangeListener listener =
				(prefs, key) -> broadcastsAtCommit.add(shadowOf(browser).getBroadcastIntents().size());
		pin.getSharedPreferences().registerOnSharedPreferenceChangeListener(listener);
		assertTrue(settings.onPreferenceChange(pin, false));
		pin.getSharedPreferences().unregisterOnSharedPreferenceChangeListener(listener);
		assertEquals(List.of(0), broadcastsAtCommit);
		Intent changed = shadowOf(browser).getBroadcastIntents().get(0);
		assertEquals("mobi.rentanix.action.extension_config_changed", changed.getAction());
		assertEquals("package:mobi.rentanix.nearme", changed.getDataString());
		assertFalse(addon.wantToShowInAddonBar(browser));
	}
}
