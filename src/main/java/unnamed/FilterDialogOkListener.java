/*
 * OK handler of the filter dialog: it copies the three checkbox states into the TaskListFragment
 * include flags, closes the dialog and starts a manual sync.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;
import android.widget.CheckBox;

public final class FilterDialogOkListener implements View.OnClickListener {
    public final CheckBox firstBox;
    public final TaskListFragment filter;
    public final CheckBox thirdBox;
    public final CheckBox secondBox;
    public final Dialog dialog;

    public FilterDialogOkListener(TaskListFragment filter, CheckBox firstBox, CheckBox secondBox, CheckBox thirdBox, Dialog dialog) {
        this.filter = filter;
        this.firstBox = firstBox;
        this.secondBox = secondBox;
        this.thirdBox = thirdBox;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        this.filter.includeNonDueState = this.firstBox.isChecked();
        this.filter.includeNonDueTime = this.secondBox.isChecked();
        this.filter.includeEventBased = this.thirdBox.isChecked();
        this.dialog.dismiss();
        // The flags are written before the sync starts, so anything the sync reads from them sees
        // the new values.
        this.filter.startManualSync();
    }
}
