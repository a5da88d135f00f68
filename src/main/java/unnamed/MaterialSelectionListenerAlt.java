/*
 * Works like MaterialSelectionListener but writes materialIdAlt, so both spinners can share one
 * SelectionHolder without overwriting each other's choice.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import ch.zenvovan.model.Material;

/** The material of the second (downhill) trip in the trip form (SelectionHolder); 0 = none. */
public final class MaterialSelectionListenerAlt implements AdapterView.OnItemSelectedListener {
    public final SelectionHolder holder;

    public MaterialSelectionListenerAlt(SelectionHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        Object item = parent.getItemAtPosition(position);
        // Null items are skipped, so the held id keeps its last value. A non-Material item throws
        // ClassCastException.
        if (item != null) holder.materialIdAlt = ((Material) item).getIdMaterialSambesi();
    }

    /**
     * Having no selection leaves materialIdAlt unchanged.
     */
    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
