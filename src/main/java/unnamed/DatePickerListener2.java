/*
 * Date-set callback shared by two screens: itemId chooses whether the picked date goes to an
 * EventEditFragment or an EreignislisteUebersicht, and outer must be an instance of the matching
 * class.
 */
package unnamed;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import ch.zenvovan.view.ereignisliste.EreignislisteUebersicht;

// Writes the picked date into the button of the owning form
public final class DatePickerListener2 implements DatePickerDialog.OnDateSetListener
{
    public final int itemId;
    public final Object outer;

    public DatePickerListener2(int formId, Object form)
    {
        itemId = formId;
        outer = form;
    }

    @Override
    public final void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth)
    {
        // Id 0 casts outer to EventEditFragment and any other id to EreignislisteUebersicht, so a
        // mismatched outer throws ClassCastException.
        switch(this.itemId)
        {
            case 0:
                EventEditFragment eef = (EventEditFragment) this.outer;
                // DatePicker months are zero-based, so 1 is added: January arrives as 0 and is
                // passed on as 1.
                eef.unterbruchBis = DateFactory.setDateButton(eef.unterbruchBisDateButton, year, monthOfYear + 1, dayOfMonth, eef.unterbruchBis);
                break;
            default:
                EreignislisteUebersicht eu = (EreignislisteUebersicht) this.outer;
                eu.dialogDateFrom = eu.services.lockState.setDate(eu.fromButton, year, monthOfYear + 1, dayOfMonth, eu.dialogDateFrom);
                break;
        }
    }
}
