/*
 * Hooks an EditText so that inserted text is passed to the shared SpannableTextProcessor.
 * onTextChanged processes the inserted range at once when the processor's state is 1. For states 0
 * and 3 it instead registers a WeakEditTextTask callback with the processor. restoreSelection
 * reprocesses the whole text for state 1 and puts back the cursor or selection the user had. The
 * enabled flag switches the watcher off.
 */
package unnamed;

import android.text.Editable;
import android.text.Selection;
import android.text.Spannable;
import android.text.TextWatcher;
import android.widget.EditText;

public final class ProcessingTextWatcher implements TextWatcher {
    public final EditText editText;
    public boolean enabled;
    public WeakEditTextTask delegate;

    public ProcessingTextWatcher(EditText editText) {
        super();
        this.editText = editText;
        this.enabled = true;
    }

    @Override  // android.text.TextWatcher
    public final void afterTextChanged(Editable editable) {
    }

    @Override  // android.text.TextWatcher
    public final void beforeTextChanged(CharSequence text, int start, int count, int after) {
    }

    // Processes the whole text again once state is 1 and keeps the current selection
    public static void restoreSelection(EditText editText, int state) {
        if (state == 1 && editText != null && editText.isAttachedToWindow()) {
            Editable editable = editText.getEditableText();
            int selectionStart = Selection.getSelectionStart(editable);
            int selectionEnd = Selection.getSelectionEnd(editable);
            SpannableTextProcessor processor = SpannableTextProcessor.get();
            // A null editable is processed as length 0.
            int length = editable == null ? 0 : editable.length();
            processor.process(editable, 0, length);
            // Both ends are restored when both are valid; otherwise whichever end is non-negative
            // becomes a plain cursor.
            if (selectionStart >= 0 && selectionEnd >= 0) {
                Selection.setSelection(editable, selectionStart, selectionEnd);
                return;
            }

            if (selectionStart >= 0) {
                Selection.setSelection(editable, selectionStart);
                return;
            }

            if (selectionEnd >= 0) {
                Selection.setSelection(editable, selectionEnd);
            }
        }
    }

    @Override  // android.text.TextWatcher
    public final void onTextChanged(CharSequence text, int start, int before, int count) {
        EditText editText = this.editText;
        // Skips layout-editor previews, a disabled watcher, a processor that does not exist yet,
        // and edits that removed more characters than they added, such as deleting 3 and typing 1.
        if (editText.isInEditMode() || !this.enabled || SpannableTextProcessor.instance == null || before > count) {
            return;
        }

        if (!(text instanceof Spannable)) {
            return;
        }

        // State 1 processes the new range right away, states 0 and 3 fall through to register the
        // callback, and any other state is ignored.
        int state = SpannableTextProcessor.get().getState();
        if (state != 0) {
            if (state != 1) {
                if (state != 3) {
                    return;
                }
            }
            else {
                SpannableTextProcessor.get().process((Spannable) text, start, start + count);
                return;
            }
        }

        SpannableTextProcessor processor = SpannableTextProcessor.get();
        // One WeakEditTextTask is created on first need and reused for every later registration.
        if (this.delegate == null) {
            this.delegate = new WeakEditTextTask(editText);
        }

        processor.registerCallback(this.delegate);
    }
}
