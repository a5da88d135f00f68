/*
 * Receives a date picked in a DatePickerDialog and, for kind 1, writes it into an UnfallUebersicht
 * screen's end date and shows it on that screen's end-date button; any other kind ignores the
 * pick.
 */
package unnamed;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import ch.zenvovan.view.pistenrettung.UnfallUebersicht;

/** Date picker results, by kind. Kind 1: the end date of the accident filter dialog. */
public final class ClickListener3 implements DatePickerDialog.OnDateSetListener {
    public final int kind;
    public final Object target;

    public ClickListener3(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        switch (kind) {
            case 1: {
                // For kind 1 the target must be an UnfallUebersicht, or the cast throws
                // ClassCastException. The returned date replaces dateToDisplay and keeps that
                // value's time and zone.
                UnfallUebersicht overview = (UnfallUebersicht) target;
                // DatePicker months count from 0.
                overview.dateToDisplay = DateFactory.setDateButton(overview.dateToButton, year, month + 1, dayOfMonth, overview.dateToDisplay);
                return;
            }
            // Unknown kinds leave every field unchanged.
            default:
                return;
        }
    }
}
