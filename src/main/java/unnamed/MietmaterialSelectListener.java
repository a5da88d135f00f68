/*
 * Copies a spinner choice into a field of the screen given as target, the field chosen by kind.
 * Kind 0 writes EventEditFragment.gruppeIndex from an EreignisGruppe. Kind 1 writes
 * UnfallprotokollFragment.selectedMietmaterial and kind 3 writes
 * UnfallprotokollEditFragment.selectedAccuracy, both from a SpinnerListItem id. Other kinds do
 * nothing.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import ch.zenvovan.model.helper.SpinnerListItem;

/** Spinner choice listener, by kind: stores the chosen item's id in the target's selection field. */
public final class MietmaterialSelectListener implements AdapterView.OnItemSelectedListener {
    public final int kind;
    public final Object target;

    public MietmaterialSelectListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        Object selected = parent.getItemAtPosition(position);
        // For kind 0 any item that is not an EreignisGruppe stores 0, and a long id is narrowed to
        // int by the cast.
        if (kind == 0) {
            // Event editor: the chosen event group (id 0 = none).
            ((EventEditFragment) target).gruppeIndex = selected instanceof ch.zenvovan.model.EreignisGruppe
                    ? (int) ((ch.zenvovan.model.EreignisGruppe) selected).getId() : 0;
            return;
        }
        // For kinds 1 and 3 any other item leaves the field as it was, unlike kind 0, which resets
        // it.
        if (!(selected instanceof SpinnerListItem))
            return;
        int itemId = ((SpinnerListItem) selected).getId();
        switch (kind) {
            case 1:
                ((UnfallprotokollFragment) target).selectedMietmaterial = itemId;
                return;
            case 3:
                ((UnfallprotokollEditFragment) target).selectedAccuracy = itemId;
                return;
            default:
                return;
        }
    }

    /**
     * An emptied selection keeps the last stored value.
     */
    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
