/*
 * A click handler whose only active kind, 1, makes the "no operation" radio of a
 * TaskDetailFragment the sole checked status. It unchecks the other three radios, sets the four
 * matching flags and refreshes the status icon. Other kinds are ignored.
 */
package unnamed;

import android.view.View;

/** Status radio clicks, by kind. Kind 1: TaskDetailFragment's "no operation" clears the other three states. */
public final class NoOperationClickListener implements View.OnClickListener {

    public final int kind;
    public final Object target;

    public NoOperationClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 1: {
                TaskDetailFragment fragment = (TaskDetailFragment) target;
                // Each radio is set by hand, and the four flags mirror the radios; any change to
                // one set must keep the other in step.
                fragment.okRadio.setChecked(false);
                fragment.notOkRadio.setChecked(false);
                fragment.notDoneRadio.setChecked(false);
                fragment.noOperationRadio.setChecked(true);
                fragment.isOkChecked = false;
                fragment.isNotOkChecked = false;
                fragment.isNotDoneChecked = false;
                fragment.isNoOperationChecked = true;
                // The icon is refreshed last, once the flags hold the new state.
                fragment.updateStatusIcon();
                return;
            }
            default:
                return;
        }
    }
}
