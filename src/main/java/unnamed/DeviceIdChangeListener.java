package unnamed;

import androidx.preference.Preference;

import ch.zenvovan.R;
import ch.zenvovan.view.einstellungen.SambesiPreferences;

/**
 * The device id entry of the settings shows the id the server gave the device; when it changes
 * (a login registers the device), the app and the entry's text follow.
 */
public final class DeviceIdChangeListener implements Preference.OnPreferenceChangeListener {
    public final SambesiPreferences.PreferencesFragment fragment;

    public DeviceIdChangeListener(SambesiPreferences.PreferencesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onPreferenceChange(Preference preference, Object newValue) {
        int deviceId;
        // Surrounding spaces are trimmed. A value that is not a number returns false, so the
        // preference keeps its old value.
        try {
            deviceId = Integer.parseInt(String.valueOf(newValue).trim());
        } catch (NumberFormatException e) {
            return false;
        }
        this.fragment.app.deviceId = deviceId;
        preference.setSummary(deviceId + " " + this.fragment.getString(R.string.sambesi_settings_device_id_text));
        return true;
    }
}
