/*
 * Plugs this package into a host browser as an add-on bar entry. The constructor resolves the
 * add-on's own package context once and caches its icon and preference key. The host then asks
 * wantToShowInAddonBar and getAddonBarIcon, and calls onAddonClick on a tap. A tap either sends
 * the user to the system location settings or loads NEAR_ME_URL, and in both cases it shows the
 * middle page view. mAddOnContext is shared by these methods and by the location listener.
 */
package mobi.rentanix.nearme;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.widget.Toast;

import mobi.rentanix.TunnyBrowser.BrowserActivity;
import mobi.rentanix.TunnyBrowser.extensions.AbstractExtension;

public class Extension extends AbstractExtension {

	private Drawable mIconAddonBar;
	private Resources mResources = null;
	public static final String ADDON_PACKAGE_NAME = "mobi.rentanix.nearme";
	private Context mAddOnContext;
	private String prefkeyPinToBar = null;
	private static final String NEAR_ME_URL = "http://www.google.com.hk/m/places?source=mog&hl=zh-CN&gl=us";
	public static final String ADD_TO_BAR = "near me";

	public Extension(Context base) {
		super(base);
		initExtension(base);
	}

	private void initExtension(Context base) {
		try {
			// The R ids used below belong to this package, so they must be resolved through this
			// package's context rather than through the host context passed in.
			this.mAddOnContext = base.createPackageContext(ADDON_PACKAGE_NAME, CONTEXT_IGNORE_SECURITY);
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		mResources = this.mAddOnContext.getResources();
		mIconAddonBar = mResources.getDrawable(R.drawable.icon_addonbar);
		prefkeyPinToBar = mResources.getString(R.string.prefkey_pin_to_bar);
	}

	/**
	 * This reads the same default preferences file in which Settings' checkbox stores this key. A
	 * missing value counts as true, so the icon is shown until the user unchecks it.
	 */
	public boolean wantToShowInAddonBar(Context context) {
		return PreferenceManager.getDefaultSharedPreferences(mAddOnContext)
				.getBoolean(prefkeyPinToBar, true);
	}

	public Drawable getAddonBarIcon(Context context) {
		return mIconAddonBar;
	}

	public int onAddonClick(BrowserActivity browserActivity) {
		// Each tap also registers the GPS listener again, as a side effect of isGPSOPen.
		if (!isGPSOPen()) {
			Intent callGPSSettingIntent = new Intent(
					android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS);
			// NEW_TASK is needed because the extension context here is not an Activity.
			callGPSSettingIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			startActivity(callGPSSettingIntent);
			Toast.makeText(this.mAddOnContext,
					"Please turn on Use wireless networks.",
					Toast.LENGTH_LONG).show();
		} else {
			BrowserActivity.loadUrl(browserActivity, NEAR_ME_URL,
					true);
		}
		// Runs on both branches, after the settings screen has been launched or the URL loaded;
		// the method always returns 0.
		browserActivity.showMiddlePageView(true);
		return 0;
	}

	/**
	 * Reacts to a provider becoming enabled or a null location with toasts, and removes itself from
	 * location updates once a location arrives. The other callbacks do nothing.
	 */
	private final LocationListener locationListener = new LocationListener() {

		@Override
		public void onStatusChanged(String provider, int status, Bundle extras) {
		}

		@Override
		public void onProviderEnabled(String provider) {
			Toast.makeText(mAddOnContext, "provider is enable", Toast.LENGTH_SHORT).show();
		}

		@Override
		public void onProviderDisabled(String provider) {
		}

		@Override
		public void onLocationChanged(Location location) {
			if (location == null) {
				Toast.makeText(mAddOnContext, "location is null", Toast.LENGTH_SHORT).show();
			}
			((LocationManager) getSystemService(Context.LOCATION_SERVICE)).removeUpdates(this);
		}
	};

	/**
	 * Each call registers locationListener for GPS updates every 1000 ms with 0 m minimum
	 * distance. The return value reflects only whether NETWORK_PROVIDER is enabled.
	 * The listener removes itself once a location arrives.
	 */
	private boolean isGPSOPen() {
		LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
		locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER,
				1000, 0, locationListener);
		return locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
	}
}
