/*
 * Copies an id from the picked spinner item into a field of the target fragment, with mode
 * choosing both the field and the item type. Mode 0 casts the item to Auftraggeber and the
 * fragment to SelectionHolder. A null item leaves the field as it was.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import ch.zenvovan.model.Auftraggeber;
import ch.zenvovan.model.helper.SpinnerListItem;

public final class SpinnerSelectionListener implements AdapterView.OnItemSelectedListener
{
    public final int mode;
    public final androidx.fragment.app.Fragment target;

    public SpinnerSelectionListener(int mode, androidx.fragment.app.Fragment target) {
        this.mode = mode; this.target = target;
    }
    @Override
    public void onItemSelected(AdapterView inpospar, View view, int pos, long id) {
        int i = mode;
        androidx.fragment.app.Fragment k = target;
        switch (i) {
            default:
                // Every mode other than 0 expects an UnfallVerletzungFragment target holding
                // SpinnerListItem entries.
                Object obj = inpospar.getItemAtPosition(pos);
                if (obj != null) {
                    ((UnfallVerletzungFragment) (k)).selectedVerletzungsgrad
                        = ((SpinnerListItem) obj).getId();
                }
                break;
            case 0:
                Object selected = inpospar.getItemAtPosition(pos);

                if (selected != null)
                {
                    // An entry with an empty Bezeichnung and id 0 maps to 0. Any other entry
                    // stores getIdAuftraggeberSambesi, not getId.
                    if (((Auftraggeber) selected).getBezeichnung().equals("") && ((Auftraggeber) selected).getId() == 0L)
                        ((SelectionHolder) (k)).auftraggeberIdAlt = 0;
                    else
                        ((SelectionHolder) (k)).auftraggeberIdAlt
                            = ((Auftraggeber) selected).getIdAuftraggeberSambesi();
                }
                break;
        }
    }

    @Override
    public void onNothingSelected(AdapterView inpospar) {
        int i = mode;
        // Neither mode changes anything when the selection is cleared, so the last stored id stays
        // in place.
        switch (i) {
            case 0: {break;}
            default:
                break;
        }
    }
    private void onNothingSelectedAuftraggeber(AdapterView inpospar) {}
    private void onNothingSelectedListItem(AdapterView inpospar) {}
}
