package unnamed;

import androidx.preference.Preference;

/**
 * Callback receiving a Preference to set up.
 */
public interface PreferenceConsumer {

    /**
     * Handles the given preference.
     *
     * @param preference the preference
     */
    void bindPreference(Preference preference);
}
