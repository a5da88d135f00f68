/*
 * Forwards the result of a font load to a TypefaceCallback2 unless cancelled is set. A retrieved
 * typeface is passed on as is; on failure, the fallback typeface given at construction is passed
 * instead, whatever the reason code.
 */
package unnamed;

import android.graphics.Typeface;

public final class TypefaceResultCallback extends BaseAnimationCallback {
    public final Typeface typeface;
    public final TypefaceCallback2 callback;
    public boolean cancelled;

    public TypefaceResultCallback(final TypefaceCallback2 callback, final Typeface typeface) {
        super(0);
        this.typeface = typeface;
        this.callback = callback;
    }

    @Override
    public final void onFontRetrieved(final Typeface typeface, final boolean b) {
        if (!this.cancelled) {
            this.callback.onTypefaceLoaded(typeface);
        }
    }

    @Override
    public final void onFontRetrieveFailed(final int reason) {
        if (!this.cancelled) {
            // The failure reason is ignored, so the callback cannot tell a fallback from a loaded
            // font.
            this.callback.onTypefaceLoaded(this.typeface);
        }
    }
}
