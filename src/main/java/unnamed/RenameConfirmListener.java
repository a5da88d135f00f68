/*
 * Acts on a confirmation dialog's button by kind, and target and extra mean different things for
 * each kind. Kind 0 takes an AufgabenMultiChoiceListener and a list, and kind 2 takes the overview
 * and an optional CheckBox. Other kinds do nothing.
 */
package unnamed;

import android.content.DialogInterface;
import android.widget.CheckBox;

import ch.zenvovan.view.prozessbeschreibung.ProzessbeschreibungUebersicht;

import java.lang.ref.WeakReference;

/**
 * Positive button of a confirmation dialog, by kind. Kind 2: the process descriptions' "store the document
 * folder on the device": all documents of the process structure are downloaded (BackgroundLoadTask kind 1),
 * with the checkbox also those already on the device.
 */
public final class RenameConfirmListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final Object target;
    public final Object extra;

    public RenameConfirmListener(int kind, Object target, Object extra) {
        this.kind = kind;
        this.target = target;
        this.extra = extra;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (kind) {
            case 0: {
                // AufgabenUebersichtNfc: the executed tasks picked in the action mode are opened
                // together again in AufgabenDetail (in memory) to change their report.
                ch.zenvovan.view.instandhaltung.AufgabenUebersichtNfc activity = ((AufgabenMultiChoiceListener) target).activity;
                // The list travels through the application object because the intent carries only
                // a flag, and request code 1 identifies the result.
                activity.sambesiApp.aufgabenInMemory = (java.util.ArrayList) extra;
                android.content.Intent intent = new android.content.Intent(activity, ch.zenvovan.view.instandhaltung.AufgabenDetail.class);
                intent.putExtra("IsAufgabeInMemory", true);
                activity.startActivityForResult(intent, 1);
                return;
            }
            case 2: {
                ProzessbeschreibungUebersicht overview = (ProzessbeschreibungUebersicht) target;
                // True only for a checked CheckBox. A null extra or any other object gives false.
                boolean force = extra instanceof CheckBox && ((CheckBox) extra).isChecked();
                dialog.dismiss();
                if (!overview.app.loggedIn) {
                    android.widget.Toast.makeText(overview, overview.getString(ch.zenvovan.R.string.download_nur_online),
                            android.widget.Toast.LENGTH_SHORT).show();
                    return;
                }
                // Keeps the orientation fixed while the download runs.
                overview.setRequestedOrientation(ActionBarCompat.getCurrentOrientation(overview));
                overview.pendingTask = new BackgroundLoadTask(1, overview);
                // The flag and the progress dialog reference are set before execute(), so they are
                // in place when the task starts.
                overview.app.isTaskRunning = true;
                overview.app.contextRef = new WeakReference<>(overview.createProgressDialog());
                // The task gets the flag as its only parameter, as the string "true" or "false".
                overview.pendingTask.execute(new String[]{String.valueOf(force)});
                return;
            }
            default:
                return;
        }
    }
}
