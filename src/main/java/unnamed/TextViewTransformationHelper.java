/*
 * Switches emoji handling on a TextView on or off. When enabled, the transformation method is
 * wrapped in an EmojiTransformationMethod and the helper's own EmojiInputFilter is added to the
 * filters; when disabled, both are removed again. setEnabled stores the flag first because both
 * rewrite steps read it.
 */
package unnamed;

import android.text.InputFilter;
import android.text.method.PasswordTransformationMethod;
import android.text.method.TransformationMethod;
import android.util.SparseArray;
import android.widget.TextView;

public final class TextViewTransformationHelper extends TextViewHelperInternal {
    public final TextView textView;

    public final EmojiInputFilter emojiFilter;

    public boolean enabled;

    public TextViewTransformationHelper(TextView textView) {
        super(0);
        this.textView = textView;
        // Starts enabled, but nothing here wraps the view; that happens only when setAllCaps(true)
        // or setEnabled is called.
        this.enabled = true;
        this.emojiFilter = new EmojiInputFilter(textView);
    }

    @Override
    public final boolean isEnabled() {
        return this.enabled;
    }

    @Override
    public final void setAllCaps(boolean z) {
        // The current transformation is rewrapped only when all caps is turned on; turning it off
        // changes nothing here.
        if (z) {
            TextView view = this.textView;
            view.setTransformationMethod(wrapTransformationMethod(view.getTransformationMethod()));
        }
    }

    @Override
    public final void setEnabled(boolean z) {
        this.enabled = z;
        TextView view = this.textView;
        view.setTransformationMethod(wrapTransformationMethod(view.getTransformationMethod()));
        view.setFilters(getFilters(view.getFilters()));
    }

    @Override
    public final TransformationMethod wrapTransformationMethod(TransformationMethod transformationMethod) {
        if (this.enabled) {
            if (transformationMethod instanceof EmojiTransformationMethod) {
                return transformationMethod;
            }
            // Password transformations are never wrapped, so masked text is left as it is.
            if (transformationMethod instanceof PasswordTransformationMethod) {
                return transformationMethod;
            }
            return new EmojiTransformationMethod(transformationMethod);
        } else if (transformationMethod instanceof EmojiTransformationMethod) {
            // Disabling unwraps one level, giving back the transformation that was wrapped.
            return ((EmojiTransformationMethod) transformationMethod).a;
        } else {
            return transformationMethod;
        }
    }

    @Override
    public final InputFilter[] getFilters(InputFilter[] inputFilterArr) {
        // Disabling removes every EmojiInputFilter, not just this helper's: [A, E, B] becomes [A,
        // B].
        if (!this.enabled) {
            SparseArray sparseArray = new SparseArray(1);
            for (int i = 0; i < inputFilterArr.length; i++) {
                InputFilter inputFilter = inputFilterArr[i];
                if (inputFilter instanceof EmojiInputFilter) {
                    sparseArray.put(i, inputFilter);
                }
            }
            if (sparseArray.size() == 0) {
                // If none is found, the same array is returned without copying.
                return inputFilterArr;
            }
            int length = inputFilterArr.length;
            InputFilter[] inputFilterArr2 = new InputFilter[inputFilterArr.length - sparseArray.size()];
            int i1 = 0;
            for (int i2 = 0; i2 < length; i2++) {
                if (sparseArray.indexOfKey(i2) < 0) {
                    inputFilterArr2[i1] = inputFilterArr[i2];
                    i1++;
                }
            }
            return inputFilterArr2;
        }
        int length2 = inputFilterArr.length;
        for (int i3 = 0; i3 < length2; i3++) {
            // The check is by identity, so only this helper's own filter counts; another
            // EmojiInputFilter instance does not stop a second one being added.
            if (inputFilterArr[i3] == this.emojiFilter) {
                return inputFilterArr;
            }
        }
        // The filter is added at the end: [A] becomes [A, emojiFilter].
        InputFilter[] inputFilterArr3 = new InputFilter[inputFilterArr.length + 1];
        System.arraycopy(inputFilterArr, 0, inputFilterArr3, 0, length2);
        inputFilterArr3[length2] = this.emojiFilter;
        return inputFilterArr3;
    }
}
