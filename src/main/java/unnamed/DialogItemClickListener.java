/*
 * Item-click listener for a dialog list that passes the clicked position to the listener stored in
 * params and may then dismiss the dialog.
 */
package unnamed;

import android.content.DialogInterface;
import android.view.View;
import android.widget.AdapterView;

public final class DialogItemClickListener
    implements AdapterView.OnItemClickListener
{
    public final AlertDialogParams params;
    public final AlertDialogHolder dialog;

    public DialogItemClickListener(AlertDialogParams alertdialogparams, AlertDialogHolder alertdialogholder)
    {
        this.params = alertdialogparams;
        this.dialog = alertdialogholder;
    }

    public final void onItemClick(AdapterView adapterview, View view, int i, long l)
    {
        DialogInterface.OnClickListener onclicklistener = params.neutralButtonListener;
        // neutralButtonListener must be set, since it is called without a null check, with the
        // list position i as the which argument.
        onclicklistener.onClick(dialog.dialogInterface, i);
        // The dialog stays open only when recycleOnMeasure is true.
        if (!params.recycleOnMeasure)
            dialog.dialogInterface.dismiss();
    }
}
