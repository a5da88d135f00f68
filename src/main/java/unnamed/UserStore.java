/*
 * Serves as one of two helpers, depending on the constructor used: with a Context it checks
 * network state and builds a display name for the device, and with a SQLiteDatabase it reads and
 * writes rows of the user table. The fields primary and secondary are typed Object, and each
 * method casts them to the role it needs, so a DAO method on a Context-built instance fails with a
 * ClassCastException, and the reverse fails the same way. The permission helpers are static and
 * need no instance. userFromCursor reads columns by index, so the column array set in the database
 * constructor and those indexes must change together, and toValues writes the same columns by
 * name.
 */
package unnamed;

import android.Manifest;
import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import ch.zenvovan.model.User;
import ch.zenvovan.model.enums.EBenutzerRollenTyp;
import ch.zenvovan.model.enums.ESambesiModul;

import java.util.ArrayList;

/**
 * Two roles under one name. Built with a Context it is the network and permission helper:
 * primary is the context and secondary the device name ("Manufacturer Model") sent with the token
 * request. Built with the database it is the DAO of the user table: primary is the database and
 * secondary the column list, in the order userFromCursor reads them.
 */
public final class UserStore {
    public static UserStore instance;

    /** Asked for before taking a photo from API 33 on. */
    public static final String[] MEDIA_CAMERA_PERMISSIONS = {"android.permission.READ_MEDIA_IMAGES",
            "android.permission.READ_MEDIA_VIDEO", Manifest.permission.CAMERA};
    /** Asked for before taking a photo below API 33. */
    public static final String[] STORAGE_CAMERA_PERMISSIONS = {Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};

    public final Object primary;
    public final Object secondary;

    public UserStore(Context context) {
        this.primary = context;
        String manufacturer = Build.MANUFACTURER;
        String model = Build.MODEL;
        // Examples: manufacturer "samsung" with model "SM-G991B" gives "Samsung SM-G991B"; "HTC"
        // with "HTC One" gives "HTC One", because the model already starts with the maker. The
        // startsWith test is case-sensitive, so "google" with "Google Pixel" repeats the maker.
        if (model == null) {
            this.secondary = "Unknown";
        } else if (manufacturer == null || model.startsWith(manufacturer)) {
            this.secondary = capitalize(model);
        } else {
            this.secondary = capitalize(manufacturer) + " " + model;
        }
    }

    public UserStore(SQLiteDatabase database) {
        this.primary = database;
        this.secondary = new String[]{"_id", "name", "passwort", "autologin", "lastsync", "startmodul_id",
                "benutzerrolle", "sichtbare_module", "isModuluebersichtOnMobileActive", "startGrunddatenId",
                "isUnfalldatenSichtbar"};
    }

    // ---- network and permission helper ----

    public static boolean isNetworkConnected(Context context) {
        if (context == null) {
            return false;
        }
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public boolean isConnected() {
        return isNetworkConnected((Context) this.primary);
    }

    public static String capitalize(String text) {
        if (text == null || text.isEmpty()) {
            return "";
        }
        char first = text.charAt(0);
        // Only the first character changes: "pixel" becomes "Pixel", and text that already starts
        // with a capital is returned as it is.
        return Character.isUpperCase(first) ? text : Character.toUpperCase(first) + text.substring(1);
    }

    static String[] storagePermissions() {
        // API 33 replaced the broad storage permissions with per-media ones, so the array depends
        // on the running SDK level.
        return Build.VERSION.SDK_INT >= 33
                ? new String[]{"android.permission.READ_MEDIA_IMAGES", "android.permission.READ_MEDIA_VIDEO"}
                : new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    }

    public static boolean hasStoragePermission(Context context) {
        for (String permission : storagePermissions()) {
            // Writing to shared storage needs no permission from API 29 on.
            if (Manifest.permission.WRITE_EXTERNAL_STORAGE.equals(permission) && Build.VERSION.SDK_INT >= 29) {
                continue;
            }
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    public static void requestStoragePermission(Activity activity, int requestCode) {
        // Requests the whole array, WRITE_EXTERNAL_STORAGE included, even on levels where
        // hasStoragePermission ignores it.
        ActivityCompat.requestPermissions(activity, storagePermissions(), requestCode);
    }

    public static void requestStoragePermissionForFragment(int requestCode, Fragment fragment) {
        // Fragment.requestPermissions delivers the result to that fragment's
        // onRequestPermissionsResult, not to the activity's.
        fragment.requestPermissions(storagePermissions(), requestCode);
    }

    // ---- user DAO ----

    public static User userFromCursor(Cursor cursor) {
        User user = new User();
        // Indexes 0 to 10 follow the column array of the database constructor; a query with other
        // columns or another order mismaps every field.
        user.setId(cursor.getLong(0));
        user.setName(cursor.isNull(1) ? "" : cursor.getString(1));
        user.setPasswortHash(cursor.isNull(2) ? "" : cursor.getString(2));
        user.setAutologin(cursor.getInt(3));
        user.setLastsync(cursor.isNull(4) ? "" : cursor.getString(4));
        int startmodul = cursor.getInt(5);
        // A stored ordinal outside the enum, such as 99, leaves the start module at the User
        // default instead of throwing.
        if (startmodul >= 0 && startmodul < ESambesiModul.values().length) {
            user.setStartmodul(ESambesiModul.values()[startmodul]);
        }
        int rolle = cursor.getInt(6);
        if (rolle >= 0 && rolle < EBenutzerRollenTyp.values().length) {
            user.setBenutzerRolle(EBenutzerRollenTyp.values()[rolle]);
        }
        ArrayList<ESambesiModul> modules = new ArrayList<>();
        String stored = cursor.isNull(7) ? "" : cursor.getString(7);
        // Comma-separated ordinals: " 3, 5,,7" gives modules 3, 5 and 7; blank parts are skipped
        // and out-of-range ordinals dropped, but a non-numeric part throws NumberFormatException.
        for (String part : stored.split(",")) {
            String id = part.trim();
            if (!id.isEmpty()) {
                int ordinal = Integer.parseInt(id);
                if (ordinal >= 0 && ordinal < ESambesiModul.values().length) {
                    modules.add(ESambesiModul.values()[ordinal]);
                }
            }
        }
        user.setSichtbareModule(modules);
        user.setIsModuluebersichtOnMobileActive(cursor.getInt(8));
        // A SQL NULL stays null instead of becoming 0, unlike the int columns read with getInt.
        user.setStartGrunddatenID(cursor.isNull(9) ? null : cursor.getInt(9));
        user.setIsUnfalldatenSichtbar(cursor.getInt(10));
        return user;
    }

    static ContentValues toValues(User user) {
        ContentValues values = new ContentValues();
        values.put("name", user.getName());
        values.put("passwort", user.getPasswortHash());
        values.put("autologin", user.getAutologin());
        values.put("lastsync", user.getLastsync());
        // A null enum is stored as 0, so it reads back as the first constant, not as null.
        values.put("startmodul_id", user.getStartmodul() == null ? 0 : user.getStartmodul().ordinal());
        values.put("benutzerrolle", user.getBenutzerRolle() == null ? 0 : user.getBenutzerRolle().ordinal());
        StringBuilder modules = new StringBuilder();
        // getSichtbareModule must not be null, and each element is cast to ESambesiModul; an empty
        // list is stored as "", which userFromCursor reads back as an empty list.
        for (Object module : user.getSichtbareModule()) {
            if (modules.length() > 0) {
                modules.append(',');
            }
            modules.append(((ESambesiModul) module).ordinal());
        }
        values.put("sichtbare_module", modules.toString());
        values.put("isModuluebersichtOnMobileActive", user.getIsModuluebersichtOnMobileActive());
        values.put("startGrunddatenId", user.getStartGrunddatenID());
        values.put("isUnfalldatenSichtbar", user.getIsUnfalldatenSichtbar());
        return values;
    }

    /** The last stored row with that name, or null. */
    public User findUserByName(String name) {
        SQLiteDatabase db = (SQLiteDatabase) this.primary;
        if (db == null || name == null) {
            return null;
        }
        User user = null;
        // Sorted by _id and read from the last row, so if several rows share the name, the one
        // with the highest _id wins.
        Cursor cursor = db.query("user", (String[]) this.secondary, "name = ?", new String[]{name}, null, null, "_id");
        if (cursor.moveToLast()) {
            user = userFromCursor(cursor);
        }
        cursor.close();
        return user;
    }

    public long insertUser(User user) {
        SQLiteDatabase db = (SQLiteDatabase) this.primary;
        // SQLiteDatabase.insert returns -1 on failure, and that value is then stored as the user's
        // id.
        long id = db.insert("user", null, toValues(user));
        user.setId(id);
        return id;
    }

    public void updateUser(User user) {
        SQLiteDatabase db = (SQLiteDatabase) this.primary;
        if (db != null) {
            // Matches by _id, so the user must carry the id set by insertUser or read by
            // userFromCursor.
            db.update("user", toValues(user), "_id = ?", new String[]{String.valueOf(user.getId())});
        }
    }

    /** Only one user logs in automatically: setting the flag for one clears it for the others. */
    public void setAutologin(long userId, boolean autologin) {
        SQLiteDatabase db = (SQLiteDatabase) this.primary;
        if (db == null) {
            return;
        }
        ContentValues off = new ContentValues();
        off.put("autologin", 0);
        // Clears the flag on every row first, so passing false turns autologin off for all users,
        // not only the given one.
        db.update("user", off, null, null);
        if (autologin) {
            ContentValues on = new ContentValues();
            on.put("autologin", 1);
            db.update("user", on, "_id = ?", new String[]{String.valueOf(userId)});
        }
    }
}
