/*
 * Wraps an optional TransformationMethod: the wrapped one is applied first and its result is then
 * passed through EmojiCompat when the load state is 1, while focus changes are simply forwarded.
 */
package unnamed;

import android.graphics.Rect;
import android.text.method.TransformationMethod;
import android.view.View;

public final class EmojiTransformationMethod implements TransformationMethod {
    public final TransformationMethod delegate;

    public EmojiTransformationMethod(TransformationMethod transformationMethod) {
        this.delegate = transformationMethod;
    }

    @Override
    public final CharSequence getTransformation(CharSequence source, View view) {
        // In the layout editor the source is returned as is, without even applying the wrapped
        // method.
        if (view.isInEditMode()) {
            return source;
        }
        TransformationMethod transformationMethod = this.delegate;
        if (transformationMethod != null) {
            source = transformationMethod.getTransformation(source, view);
        }
        // A null result is returned untouched; otherwise the whole text, from 0 to its length, is
        // processed.
        return (source == null || EmojiCompat.get().getLoadState() != 1) ? source : EmojiCompat.get().process(source, 0, source.length());
    }

    @Override
    public final void onFocusChanged(View view, CharSequence charSequence, boolean z, int i, Rect rect) {
        TransformationMethod transformationMethod = this.delegate;
        if (transformationMethod != null) {
            transformationMethod.onFocusChanged(view, charSequence, z, i, rect);
        }
    }
}
