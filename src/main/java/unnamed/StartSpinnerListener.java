/*
 * Stores the chosen row's id for kind 0 only; clearing the selection keeps the last id.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import ch.zenvovan.model.helper.SpinnerListItem;

/** Spinner choices, chosen by kind: 0 the (morning) weather of OperatingBookFragment; keeps the item id. */
public final class StartSpinnerListener implements AdapterView.OnItemSelectedListener {
    public final int kind;
    public final Object target;

    public StartSpinnerListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        Object item = parent.getItemAtPosition(position);
        // Position 2 holding an item with id 7 stores 7. A null item or any kind other than 0
        // changes nothing.
        if (kind == 0 && item != null) ((OperatingBookFragment) target).selectedStartIndex = ((SpinnerListItem) item).getId();
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
