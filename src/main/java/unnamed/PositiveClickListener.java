/*
 * Runs the confirm-button action picked by kind. Target and value are untyped and cast inside each
 * case, so the caller must pass the types that kind expects, or onClick throws ClassCastException.
 */
package unnamed;

import android.content.DialogInterface;

import ch.zenvovan.model.ErsatzteilLager;

/**
 * Confirm buttons, chosen by kind: 1 removes a stock entry from the definition shown in
 * ErsatzteilLagerListFragment (saved with the definition).
 */
public final class PositiveClickListener implements DialogInterface.OnClickListener {
    public final Object target;
    public final Object value;
    public final int kind;

    public PositiveClickListener(Object target, Object value, int kind) {
        this.target = target;
        this.value = value;
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (kind) {
            case 1: {
                ErsatzteilLagerListFragment fragment = (ErsatzteilLagerListFragment) target;
                fragment.definition.getErsatzteilLager().remove((ErsatzteilLager) value);
                // Flagging the fragment as changed and then redrawing the list makes the removal
                // show at once and marks the definition as needing a save.
                fragment.hasChanges = true;
                fragment.updateList();
                return;
            }
            // Any kind other than 1 leaves the button without an action.
            default:
                return;
        }
    }
}
