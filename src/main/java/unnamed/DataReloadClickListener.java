package unnamed;

import android.app.AlertDialog;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import androidx.preference.Preference;

import ch.zenvovan.R;
import ch.zenvovan.view.einstellungen.SambesiPreferences;

import java.util.ArrayList;

/**
 * "Reload all data" of the settings. After a confirmation the local data of the app is deleted
 * (every table but the users and the configuration) and the app logs in again (LogoutClickListener),
 * which registers the device anew and loads the data from the server.
 */
public final class DataReloadClickListener implements Preference.OnPreferenceClickListener {
    public final SambesiPreferences.PreferencesFragment fragment;

    public DataReloadClickListener(SambesiPreferences.PreferencesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        // This is built before the dialog so that the Yes button can pass its own dialog and
        // button on to the relogin.
        LogoutClickListener relogin = new LogoutClickListener(this.fragment);
        new AlertDialog.Builder(this.fragment.requireActivity())
                .setTitle(this.fragment.getString(R.string.daten_neu_laden_titel))
                .setMessage(this.fragment.getString(R.string.daten_neu_laden_frage))
                .setPositiveButton(this.fragment.getString(R.string.ja), (dialog, which) -> {
                    // Data is deleted before the relogin starts, so the new login loads into
                    // emptied tables.
                    deleteLocalData(DatabaseHelper.getInstance(this.fragment.requireContext()).database);
                    relogin.onClick(dialog, which);
                })
                .setNegativeButton(this.fragment.getString(R.string.nein), null)
                .show();
        return true;
    }

    public static void deleteLocalData(SQLiteDatabase db) {
        ArrayList<String> tables = new ArrayList<>();
        // All table names are collected and the cursor is closed before any delete runs.
        Cursor cursor = db.rawQuery("SELECT name FROM sqlite_master WHERE type='table'", null);
        while (cursor.moveToNext()) {
            tables.add(cursor.getString(0));
        }
        cursor.close();
        // One transaction covers the whole loop: either every table is emptied or, on an
        // exception, none is.
        db.beginTransaction();
        try {
            for (String table : tables) {
                // The kept tables are the users, the configuration, Android's locale table
                // android_metadata and SQLite's own sqlite_ tables.
                if (!table.equals("user") && !table.equals("konfiguration") && !table.equals("android_metadata")
                        && !table.startsWith("sqlite_")) {
                    // A null where clause removes all rows but keeps the table itself.
                    db.delete(table, null, null);
                }
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }
}
