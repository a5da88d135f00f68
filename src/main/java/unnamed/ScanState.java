package unnamed;

import android.net.Uri;
import android.os.Bundle;

/**
 * A started camera capture: the content URI handed to the camera app and the file it writes to.
 * A screen keeps it across a rotation in its saved state and hands it to
 * AppResources.handleActivityResult when the photo comes back.
 */
public class ScanState {

    private static final String KEY_URI = "ScanStateUri";
    private static final String KEY_PATH = "ScanStatePath";

    public final Uri uri;
    public final String path;

    public ScanState(Uri uri, String path) {
        this.uri = uri;
        this.path = path;
    }

    /** The state saved by save(Bundle), or null if the bundle holds none. */
    public static ScanState fromBundle(Bundle bundle) {
        // KEY_PATH alone marks a saved capture. A missing bundle, or one without that key, means
        // no capture was running.
        if (bundle == null || !bundle.containsKey(KEY_PATH)) {
            return null;
        }
        // The uri is read back as it was saved, so it can be null when null was saved.
        return new ScanState(bundle.getParcelable(KEY_URI), bundle.getString(KEY_PATH));
    }

    public void save(Bundle bundle) {
        bundle.putParcelable(KEY_URI, uri);
        bundle.putString(KEY_PATH, path);
    }
}
