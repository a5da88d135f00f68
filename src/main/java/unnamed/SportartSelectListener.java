/*
 * Writes the id of the chosen SpinnerListItem, not its position, into the target field that the
 * kind names: kind 1 typIndex of an EventEditFragment, kind 2 selectedSportart of an
 * UnfallprotokollFragment.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import ch.zenvovan.model.helper.SpinnerListItem;

/** Spinner choice listener, by kind: stores the chosen item's id in the target's selection field. */
public final class SportartSelectListener implements AdapterView.OnItemSelectedListener {
    public final int kind;
    public final Object target;

    public SportartSelectListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        Object selected = parent.getItemAtPosition(position);
        // A null row or a row of another type leaves the field as it was.
        if (!(selected instanceof SpinnerListItem))
            return;
        int itemId = ((SpinnerListItem) selected).getId();
        switch (kind) {
            case 1:
                // Event editor: the chosen event type.
                ((EventEditFragment) target).typIndex = itemId;
                return;
            case 2:
                ((UnfallprotokollFragment) target).selectedSportart = itemId;
                return;
            default:
                // Any other kind does nothing.
                return;
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
