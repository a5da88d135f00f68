/*
 * Runs one of four click actions, chosen by kind, on the untyped target: kind 0 opens
 * PendenzDurchfuehren from AufgabenUebersicht. Kinds 1 and 2 start a detail screen from a list
 * fragment and wait for a result. Any other kind shows a date picker on UnfallUebersicht. The
 * target must be of the type its kind casts to, or the click throws ClassCastException.
 */
package unnamed;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.view.View;

import ch.zenvovan.view.ersatzteile.ErsatzteileDetail;
import ch.zenvovan.view.instandhaltung.AufgabenUebersicht;
import ch.zenvovan.view.instandhaltung.PendenzDetail;
import ch.zenvovan.view.instandhaltung.PendenzDurchfuehren;
import ch.zenvovan.view.pistenrettung.UnfallUebersicht;
import org.threeten.bp.ZonedDateTime;

public final class ClickListener2 implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public ClickListener2(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                AufgabenUebersicht aufgabenUebersicht = (AufgabenUebersicht) this.target;
                int defaultIndex = AufgabenUebersicht.DEFAULT_INDEX;
                aufgabenUebersicht.startActivity(new Intent(aufgabenUebersicht, (Class<?>) PendenzDurchfuehren.class));
                break;
            case 1:
                SparePartListFragment sparePartListFragment = (SparePartListFragment) this.target;
                // Request code 1 lets the fragment's onActivityResult recognise a return from
                // ErsatzteileDetail; case 2 uses code 2 for PendenzDetail.
                sparePartListFragment.startActivityForResult(new Intent(sparePartListFragment.getActivity(), (Class<?>) ErsatzteileDetail.class), 1);
                break;
            case 2:
                TaskListFragment taskListFragment = (TaskListFragment) this.target;
                taskListFragment.startActivityForResult(new Intent(taskListFragment.getActivity(), (Class<?>) PendenzDetail.class), 2);
                break;
            default:
                UnfallUebersicht unfallUebersicht = (UnfallUebersicht) this.target;
                int defaultFlag = UnfallUebersicht.DEFAULT_FLAG;
                // DatePickerDialog counts months from 0 while getMonthValue gives 1 to 12, so
                // March (3) is passed as 2.
                DatePickerDialog datePickerDialog = new DatePickerDialog(unfallUebersicht, unfallUebersicht.dateFromPickedListener, unfallUebersicht.dateFromDisplay.getYear(), unfallUebersicht.dateFromDisplay.getMonthValue() - 1, unfallUebersicht.dateFromDisplay.getDayOfMonth());
                // Caps the picker at the current instant, so no future date can be chosen.
                datePickerDialog.getDatePicker().setMaxDate(ZonedDateTime.now().toInstant().toEpochMilli());
                datePickerDialog.show();
                break;
        }
    }
}
