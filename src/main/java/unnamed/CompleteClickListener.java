package unnamed;

import android.app.Dialog;
import android.view.View;

/**
 * Button clicks, by kind. Kind 0: TaskDetailFragment's node line switches between the node number
 * and the AKS code; kind 7: the cancel button of a filter dialog closes it.
 */
public final class CompleteClickListener implements View.OnClickListener {

    public final int kind;
    public final Object target;

    public CompleteClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0: {
                TaskDetailFragment fragment = (TaskDetailFragment) target;
                if (fragment.task != null && fragment.titleText != null) {
                    String number = fragment.task.getCalculatedKnotenNumber();
                    String aks = fragment.task.getCalculatedKnotenAKSCode();
                    boolean showsNumber = number != null && number.contentEquals(fragment.titleText.getText());
                    fragment.titleText.setText(showsNumber && aks != null && !aks.equals("null") ? aks : number);
                }
                return;
            }
            case 7:
                ((Dialog) target).dismiss();
                return;
            case 8:
                // Piste status detail: the radio button "closed".
                ((PistenStatusFragment) target).selectStatus(ch.zenvovan.model.enums.EPistenstatusSortierung.Geschlossen);
                return;
            default:
                return;
        }
    }
}
