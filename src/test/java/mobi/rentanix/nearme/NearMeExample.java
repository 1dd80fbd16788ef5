/*
 * Prints, rather than asserts, what About shows and how Extension answers the browser's requests
 * for its bar setting, its icon and a click. Nothing sets the network provider or the installed
 * packages, so the printed lines follow Robolectric's defaults.
 */
package mobi.rentanix.nearme;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.widget.Button;

import mobi.rentanix.TunnyBrowser.BrowserActivity;
import mobi.rentanix.TunnyBrowser.extensions.AbstractExtension;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Does the launcher's and the browser's part, and prints what the add-on does.
 * Run it with: mvn -q test -Dtest=NearMeExample
 */
@RunWith(RobolectricTestRunner.class)
public class NearMeExample {

	@Test
	public void run() {
		About about = Robolectric.buildActivity(About.class).setup().get();
		System.out.println("About's button: " + ((Button) about.findViewById(R.id.doneButton)).getText());

		Application browser = RuntimeEnvironment.getApplication();
		// Typed as the base class, so only the three calls the browser makes are used.
		AbstractExtension addon = new Extension(browser);
		Drawable icon = addon.getAddonBarIcon(browser);
		System.out.println("show in add-on bar: " + addon.wantToShowInAddonBar(browser));
		System.out.println("add-on bar icon: " + icon.getIntrinsicWidth() + "x" + icon.getIntrinsicHeight());

		BrowserActivity page = Robolectric.buildActivity(BrowserActivity.class).setup().get();
		System.out.println("onAddonClick returned " + addon.onAddonClick(page));
		System.out.println("browser asked to load: " + page.loadedUrl + " (new tab: " + page.loadedInNewTab
				+ "), middle page shown: " + page.middlePageShown);
		// The started activity is read from the application, where ExtensionTest also finds the
		// location-settings intent; null prints none.
		Intent started = shadowOf(browser).getNextStartedActivity();
		System.out.println("activity started: " + (started == null ? "none" : started));
	}
}
