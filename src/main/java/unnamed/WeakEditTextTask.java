/*
 * Task that, when run, calls EmojiTextWatcher.restoreSelection on an EditText held only weakly, so
 * a pending run does not keep the view alive; once the view is collected, null is passed instead.
 */
package unnamed;

import android.widget.EditText;

import java.lang.ref.WeakReference;

public final class WeakEditTextTask extends InitCallback {
    public final WeakReference editText;

    public WeakEditTextTask(EditText editText) {
        this.editText = new WeakReference(editText);
    }

    @Override
    public final void run() {
        EmojiTextWatcher.restoreSelection((EditText) editText.get(), 1);
    }
}
