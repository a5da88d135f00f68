package unnamed;

import android.content.DialogInterface;

import ch.zenvovan.view.instandhaltung.AufgabenDetail;

/**
 * "Save anyway" of AufgabenDetail's warnings (a limit exceeded without a remark, measured values
 * missing): the tasks are saved as they are.
 */
public final class SaveListener implements DialogInterface.OnClickListener {

    public final AufgabenDetail activity;
    public final boolean closeAfterSave;

    public SaveListener(AufgabenDetail activity, boolean closeAfterSave) {
        this.activity = activity;
        this.closeAfterSave = closeAfterSave;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // closeAfterSave is carried over from the save that raised the warning, so the screen
        // closes only if that save would have closed it.
        activity.submitAufgabe(closeAfterSave);
    }
}
