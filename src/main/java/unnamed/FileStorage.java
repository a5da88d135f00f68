package unnamed;

import android.content.Context;

import java.io.File;

/**
 * Where the app keeps its files: documents it downloads and photos it takes lie below the app's
 * private files directory (download/, upload/).
 */
public final class FileStorage {
    private FileStorage() {
    }

    /**
     * Files here are private to the app and are removed when it is uninstalled.
     */
    public static File getStorageDirectory(Context context) {
        return context.getFilesDir();
    }
}
