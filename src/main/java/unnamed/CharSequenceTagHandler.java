/*
 * Adapts CharSequence text to the TableView get/set contract: it reads and writes a view's text
 * through ViewTextHelper and reports a change only when the old and new text differ.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;

public final class CharSequenceTagHandler extends TableView {
    public CharSequenceTagHandler(int i, Class cls, int i2, int i3) {
        super(i, cls, i2, i3);
    }

    @Override
    public final Object getValue(View view) {
        return ViewTextHelper.getText(view);
    }

    @Override
    public final void setValue(View view, Object obj) {
        ViewTextHelper.setText(view, (CharSequence) obj);
    }

    @Override
    public final boolean shouldUpdate(Object obj, Object obj2) {
        // TextUtils.equals compares content and treats two nulls as equal, so null to null needs
        // no update.
        return !TextUtils.equals((CharSequence) obj, (CharSequence) obj2);
    }
}
