/*
 * Applies the sort order chosen with one of three radio buttons to the task list and stores it on
 * the app object. It then resets the saved scroll position and the expander states and redraws the
 * list through displayTasks.
 */
package unnamed;

import android.view.View;
import android.widget.RadioButton;

import ch.zenvovan.model.enums.EAufgabenSortierung;

public final class SortOptionClickListener implements View.OnClickListener {
    public final TaskListFragment owner;

    public SortOptionClickListener(TaskListFragment fragment) {
        this.owner = fragment;
    }

    @Override
    public final void onClick(View view) {
        TaskListFragment fragment = this.owner;
        boolean checked = ((RadioButton) view).isChecked();
        int id = view.getId();
        // The order changes only when the clicked button is checked; an unchecked click or any
        // other id keeps the old order but still runs the reset and redraw below.
        if (id == R.id.radio_sort_struktur) {
            if (checked) {
                fragment.sortOrder = EAufgabenSortierung.NachAnlagenstruktur;
            }
        } else if (id != R.id.radio_sort_faelligkeit) {
            if (id == R.id.radio_sort_ort && checked) {
                fragment.sortOrder = EAufgabenSortierung.NachOrt;
            }
        } else if (checked) {
            fragment.sortOrder = EAufgabenSortierung.NachFaelligkeit;
        }
        fragment.app.taskSortOrder = fragment.sortOrder;
        fragment.lastViewedPosition = 0;
        fragment.topViewOffset = 0;
        // expanderStates may be null, so it is cleared only when present.
        if (fragment.expanderStates != null) {
            fragment.expanderStates.clear();
        }
        fragment.displayTasks(null);
    }
}
