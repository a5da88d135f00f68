/*
 * Reacts to a spinner selection by storing the selected item's id in a field of a form screen
 * chosen by the integer type. Type 1 handles the Lager spinner of ErsatzteileLagerDetail: besides
 * remembering the Lager id and name, it fills in the quantity and enables or clears the related
 * inputs for Einzelteil definitions.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import ch.zenvovan.model.ErsatzteilDefinition;
import ch.zenvovan.model.ErsatzteilLager;
import ch.zenvovan.model.Lager;
import ch.zenvovan.model.helper.SpinnerListItem;
import ch.zenvovan.view.ersatzteile.ErsatzteileLagerDetail;

public final class LagerSpinnerSelectedListener implements AdapterView.OnItemSelectedListener {
    public final int type;
    public final Object target;

    public LagerSpinnerSelectedListener(int i, Object obj) {
        this.type = i;
        this.target = obj;
    }

    private final void ignoreFifthSelection(AdapterView adapterView) {
    }

    private final void ignoreFirstSelection(AdapterView adapterView) {
    }

    private final void ignoreFourthSelection(AdapterView adapterView) {
    }

    private final void ignoreSecondSelection(AdapterView adapterView) {
    }

    private final void ignoreThirdSelection(AdapterView adapterView) {
    }

    @Override // android.widget.AdapterView.OnItemSelectedListener
    public final void onItemSelected(AdapterView<?> adapterView, View view, int i, long j) {
        int i2 = this.type;
        Object obj = this.target;
        // 0 writes ersatzteilTyp on GeneralFragment, 3 writes selectedNationality on
        // PersonFragment, and any other value except 1, including 2, writes
        // selectedVerletzungsart2 on UnfallVerletzungFragment; a null item at the position leaves
        // everything unchanged.
        switch (i2) {
            case 0:
                Object itemAtPosition = adapterView.getItemAtPosition(i);
                if (itemAtPosition != null) {
                    ((GeneralFragment) obj).ersatzteilTyp = ((SpinnerListItem) itemAtPosition).getId();
                    return;
                }
                return;
            case 1:
                Object itemAtPosition2 = adapterView.getItemAtPosition(i);
                if (itemAtPosition2 != null) {
                    ErsatzteileLagerDetail detail = (ErsatzteileLagerDetail) obj;
                    Lager lager = (Lager) itemAtPosition2;
                    detail.selectedLagerId = lager.getIdLagerSambesi();
                    detail.selectedLagerName = lager.getBezeichnung();
                    ErsatzteilDefinition definition = detail.definition;
                    // Only Einzelteil definitions touch the quantity and extra inputs; with no
                    // definition or another kind, just the id and name are stored.
                    if (definition != null && definition.getIsEinzelteil()) {
                        // Default quantity is 1 for a Lager id above zero and 0 otherwise; the
                        // stored Lagerbestand replaces it when lagerEntry has one and the id is
                        // positive. Example: id 5 with no lagerEntry gives 1, id 5 with
                        // Lagerbestand 3.5 gives 3.5, id 0 gives 0.
                        boolean z = detail.selectedLagerId > 0;
                        double d = z ? 1.0d : 0.0d;
                        ErsatzteilLager ersatzteilLager = detail.lagerEntry;
                        if (ersatzteilLager != null && ersatzteilLager.getLagerbestand() != null && detail.selectedLagerId > 0) {
                            d = detail.lagerEntry.getLagerbestand().doubleValue();
                        }
                        // Commas in the formatted number become dots, so a formatter that writes
                        // 3,5 puts 3.5 in the field.
                        detail.quantityInput.setText(detail.dateFormat.format(d).replaceAll(",", "."));
                        if (detail.selectedLagerId > 0) {
                            detail.noteInput.setEnabled(true);
                            detail.dateButton.setEnabled(true);
                            detail.serialInput.setEnabled(true);
                            detail.batchInput.setEnabled(true);
                            return;
                        }
                        // Without a positive Lager id, the note, date, serial and batch inputs are
                        // disabled and emptied, and selectedDate is reset so no earlier date
                        // remains.
                        detail.noteInput.setEnabled(false);
                        detail.dateButton.setEnabled(false);
                        detail.serialInput.setEnabled(false);
                        detail.batchInput.setEnabled(false);
                        detail.noteInput.setText("");
                        detail.selectedDate = null;
                        detail.dateButton.setText("");
                        detail.serialInput.setText("");
                        detail.batchInput.setText("");
                        return;
                    }
                    return;
                }
                return;
            case 3:
                Object itemAtPosition4 = adapterView.getItemAtPosition(i);
                if (itemAtPosition4 != null) {
                    ((PersonFragment) obj).selectedNationality = ((SpinnerListItem) itemAtPosition4).getId();
                    return;
                }
                return;
            default:
                Object itemAtPosition5 = adapterView.getItemAtPosition(i);
                if (itemAtPosition5 != null) {
                    ((UnfallVerletzungFragment) obj).selectedVerletzungsart2 = ((SpinnerListItem) itemAtPosition5).getId();
                    return;
                }
                return;
        }
    }

    @Override // android.widget.AdapterView.OnItemSelectedListener
    public final void onNothingSelected(AdapterView<?> adapterView) {
        int i = this.type;
    }
}
