/*
 * Preference screen for the add-on, built from R.xml.settings. Only the pin-to-bar checkbox is
 * wired to this listener. Each change is committed to that preference's own storage, which
 * Extension reads, and is then announced with a broadcast so the host can react.
 */
package mobi.rentanix.nearme;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.preference.CheckBoxPreference;
import android.preference.Preference;
import android.preference.PreferenceActivity;

public class Settings extends PreferenceActivity implements Preference.OnPreferenceChangeListener {

	private static final String ACTION_EXTENSION_CONFIG_CHANGE = "mobi.rentanix.action.extension_config_changed";
	private CheckBoxPreference pinToBarPreference = null;
	private static final int ORDER_PIN_TO_BAR = 1;

	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		addPreferencesFromResource(R.xml.settings);

		// The key comes from the same string resource that Extension reads, which ties this
		// checkbox to wantToShowInAddonBar.
		pinToBarPreference = (CheckBoxPreference) findPreference(getText(R.string.prefkey_pin_to_bar));
		pinToBarPreference.setOnPreferenceChangeListener(this);
	}

	@Override
	public boolean onPreferenceChange(Preference preference, Object newValue) {
		SharedPreferences.Editor editor = preference.getEditor();
		// The switch is on the order set in the XML, not on the key; a preference with any other
		// order skips the write but is still committed and broadcast.
		switch (preference.getOrder()) {
		case ORDER_PIN_TO_BAR:
			editor.putBoolean(preference.getKey(), (Boolean) newValue);
			break;
		}

		editor.commit();
		notifyConfigChanged();
		// Returning true also lets the preference persist newValue itself.
		return true;
	}

	private void notifyConfigChanged() {
		// The data URI, e.g. "package:mobi.rentanix.nearme", tells receivers which extension
		// changed.
		Intent intent = new Intent(ACTION_EXTENSION_CONFIG_CHANGE, Uri.parse("package:"
				+ Extension.ADDON_PACKAGE_NAME));
		sendBroadcast(intent);
	}
}
