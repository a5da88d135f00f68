/*
 * Wraps a KeyListener and lets LabelProvider.handleDelete handle the delete and forward-delete
 * keys first. Every other key event and query goes straight to the delegate.
 */
package unnamed;

import android.text.Editable;
import android.text.method.KeyListener;
import android.text.method.MetaKeyKeyListener;
import android.view.KeyEvent;
import android.view.View;

public final class KeyListenerWrapper implements KeyListener {
    public final KeyListener delegate;

    public KeyListenerWrapper(KeyListener keyListener) {
        this.delegate = keyListener;
    }

    @Override
    public final void clearMetaKeyState(View view, Editable editable, int i) {
        this.delegate.clearMetaKeyState(view, editable, i);
    }

    @Override
    public final int getInputType() {
        return this.delegate.getInputType();
    }

    @Override
    public final boolean onKeyDown(View view, Editable editable, int i, KeyEvent keyEvent) {
        boolean z;
        // 67 is KEYCODE_DEL, 112 is KEYCODE_FORWARD_DEL
        switch (i) {
            case 67:
                z = LabelProvider.handleDelete(editable, keyEvent, false);
                break;
            case 112:
                z = LabelProvider.handleDelete(editable, keyEvent, true);
                break;
            default:
                z = false;
                break;
        }
        // When the delete was handled here, meta-key state is adjusted as after a normal keypress.
        if (z) {
            MetaKeyKeyListener.adjustMetaAfterKeypress(editable);
        }
        // The delegate's onKeyDown runs only when handleDelete returned false.
        return z || this.delegate.onKeyDown(view, editable, i, keyEvent);
    }

    @Override
    public final boolean onKeyOther(View view, Editable editable, KeyEvent keyEvent) {
        return this.delegate.onKeyOther(view, editable, keyEvent);
    }

    @Override
    public final boolean onKeyUp(View view, Editable editable, int i, KeyEvent keyEvent) {
        return this.delegate.onKeyUp(view, editable, i, keyEvent);
    }
}
