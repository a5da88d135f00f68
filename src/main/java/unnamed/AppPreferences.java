/*
 * Lazily opens the SharedPreferences named after the package with "_preferences" appended, and
 * hands out editors for it. While batchEdit is set, getEditor keeps returning one cached editor so
 * several changes share it; otherwise each call gets a new editor.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.preference.PreferenceScreen;

public final class AppPreferences {
    public final Context context;
    public final String prefsName;
    public SharedPreferences preferences;
    /**
     * Not reset when batchEdit is cleared; getEditor then ignores it.
     */
    public SharedPreferences.Editor editor;
    public PreferenceListener tempPreference;
    public PreferenceListener startPreference;
    public PreferenceListener endPreference;
    public PreferenceScreen preferenceScreen;
    public long timestamp;
    public boolean batchEdit;

    public AppPreferences(Context context) {
        this.timestamp = 0L;
        this.context = context;
        this.prefsName = context.getPackageName() + "_preferences";
        this.preferences = null;
    }

    public final SharedPreferences.Editor getEditor() {
        if (this.batchEdit) {
            if (this.editor == null) {
                this.editor = getPreferences().edit();
            }
            return this.editor;
        }
        return getPreferences().edit();
    }

    public final SharedPreferences getPreferences() {
        if (this.preferences == null) {
            // Opened on first use only; later calls reuse this instance.
            this.preferences = this.context.getSharedPreferences(this.prefsName, 0);
        }
        return this.preferences;
    }
}
