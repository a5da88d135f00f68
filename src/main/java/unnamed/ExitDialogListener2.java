/*
 * Closes an activity from a dialog button after marking the shared app state as exiting. It
 * behaves the same for every button it is attached to.
 */
package unnamed;

import android.content.DialogInterface;

import androidx.appcompat.app.AppCompatActivity;

import ch.zenvovan.control.SambesiMobile;

/**
 * Dialog button handler: sets the app state's exitRequested, then finishes the activity.
 */
public final class ExitDialogListener2 implements DialogInterface.OnClickListener {
    public final LabelProvider holder;
    public final AppCompatActivity activity;

    public ExitDialogListener2(LabelProvider holder, AppCompatActivity activity) {
        this.holder = holder;
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        ((SambesiMobile) this.holder.data).exitRequested = true;
        // The holder's data must be the app state object, or the cast throws. The flag is already
        // set by the time finish() begins tearing the activity down.
        this.activity.finish();
    }
}
