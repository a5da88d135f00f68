/*
 * Handles a confirmation dialog's button by kind. Only kind 3 does anything, taking target as the
 * DokumenteUebersicht that asked. Any other kind returns at once without even dismissing the
 * dialog.
 */
package unnamed;

import android.content.DialogInterface;

import ch.zenvovan.view.dokumente.DokumenteUebersicht;

import java.lang.ref.WeakReference;

/**
 * Positive button of the documents overview's "store all documents" question (kind 3): downloads every
 * document not yet on the device (TaskRunner2 kind 0) under a progress dialog counting the documents.
 */
public final class PermissionDialogListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final Object target;

    public PermissionDialogListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (kind) {
            case 3: {
                DokumenteUebersicht overview = (DokumenteUebersicht) target;
                dialog.dismiss();
                // Offline nothing is started, and since the dialog is already gone, the toast is
                // the only feedback.
                if (!overview.application.loggedIn) {
                    android.widget.Toast.makeText(overview, overview.getString(ch.zenvovan.R.string.download_nur_online),
                            android.widget.Toast.LENGTH_SHORT).show();
                    return;
                }
                // Fixes the screen at its current orientation while the download runs.
                overview.setRequestedOrientation(ActionBarCompat.getCurrentOrientation(overview));
                overview.useDefaultMax = false;
                overview.permissionTask = new TaskRunner2(0, overview);
                // The running flag and the progress dialog reference are set before execute(), so
                // both exist when the task first runs.
                overview.application.isTaskRunning = true;
                overview.application.contextRef = new WeakReference<>(overview.createSyncProgressDialog());
                overview.permissionTask.execute();
                return;
            }
            default:
                return;
        }
    }
}
