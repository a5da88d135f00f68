/*
 * Stores the id of the body side chosen in the injury page's spinner in selectedKoerperseite1.
 * Clearing the choice keeps the last stored id, since onNothingSelected does nothing.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import ch.zenvovan.model.helper.SpinnerListItem;

/** Spinner choice listener of the injury page: stores the chosen item's id in selectedKoerperseite1. */
public final class KoerperseiteSelectionListener implements AdapterView.OnItemSelectedListener {
    public final UnfallVerletzungFragment fragment;

    public KoerperseiteSelectionListener(UnfallVerletzungFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        Object selected = parent.getItemAtPosition(position);
        // A row that is not a SpinnerListItem leaves the stored id unchanged.
        if (selected instanceof SpinnerListItem)
            fragment.selectedKoerperseite1 = ((SpinnerListItem) selected).getId();
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
