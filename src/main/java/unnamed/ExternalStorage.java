/*
 * Static wrapper that returns the array from Context.getExternalMediaDirs for the given context.
 */
package unnamed;

import android.content.Context;

import java.io.File;

public abstract class ExternalStorage {
    public static File[] getExternalMediaDirs(Context context) {
        return context.getExternalMediaDirs();
    }
}
