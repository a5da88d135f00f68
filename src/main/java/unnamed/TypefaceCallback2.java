package unnamed;

import android.graphics.Typeface;

/**
 * Receives a loaded typeface.
 */
public interface TypefaceCallback2 {
    void onTypefaceLoaded(Typeface typeface);
}
