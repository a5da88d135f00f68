/*
 * Sends text size changes for an AppCompatTextView to the widget's own static helper, overriding
 * the base helper's setTextSize.
 */
package unnamed;

import androidx.appcompat.widget.AppCompatTextView;

public final class AppCompatTextSizeHelper extends TextViewHelperBase {
    /**
     * Stored as the concrete AppCompatTextView type so that setTextSize can pass it to that static
     * helper.
     */
    public final AppCompatTextView textView;

    public AppCompatTextSizeHelper(AppCompatTextView appCompatTextView) {
        super(appCompatTextView);
        textView = appCompatTextView;
    }

    @Override
    public void setTextSize(int unit, float size) {
        androidx.appcompat.widget.AppCompatTextView.f(this.textView, unit, size);
    }
}
