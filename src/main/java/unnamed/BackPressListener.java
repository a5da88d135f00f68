/*
 * Routes a date picked in a DatePickerDialog to a screen or holder chosen by the kind code fixed
 * at construction, casting target to the type that kind expects: kind 0 an EventEditFragment, 1 an
 * ErsatzteileLagerDetail, 2 a DateDialogHolder, and any other kind a PersonFragment's birthday.
 */
package unnamed;

import android.app.DatePickerDialog;
import android.widget.Button;
import android.widget.DatePicker;

import ch.zenvovan.view.ersatzteile.ErsatzteileLagerDetail;
import org.threeten.bp.ZonedDateTime;

public final class BackPressListener implements DatePickerDialog.OnDateSetListener {
    public final int kind;
    public final Object target;

    public BackPressListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    // DatePicker months are zero-based, hence month + 1
    @Override
    public final void onDateSet(final DatePicker datePicker, final int year, final int month, final int dayOfMonth) {
        switch (this.kind) {
            // Kind 2 takes a DateDialogHolder. Any kind other than 0, 1 or 2 lands here, so a mismatched target fails with
            // ClassCastException.
            default : {
                ((PersonFragment)this.target).updateBirthday(year, month + 1, dayOfMonth);
                return;
            }
            case 2 : {
                final DateDialogHolder target = (DateDialogHolder)this.target;
                final DateFactory clock = target.parent.lockState;
                final Button dateButton = target.button;
                final ZonedDateTime selectedDate = target.value;
                // Calling getClass on lockState throws NullPointerException when the holder's
                // parent has none, before any date is stored.
                clock.getClass();
                // The holder's button and previous value both go to Clock.pickDate, and the date
                // it returns replaces value.
                target.value = Clock.pickDate(dateButton, year, month + 1, dayOfMonth, selectedDate);
                return;
            }
            case 1 : {
                int requestCode = ErsatzteileLagerDetail.REQUEST_CODE_SETTINGS;
                ((ErsatzteileLagerDetail)this.target).setSelectedDate(year, month + 1, dayOfMonth);
                return;
            }
            case 0 : {
                final EventEditFragment eventEditFragment = (EventEditFragment)this.target;
                // The returned date replaces ereignisDate; the previous date is passed in along
                // with the button.
                eventEditFragment.ereignisDate = DateFactory.setDateButton(eventEditFragment.eventDateButton, year, month + 1, dayOfMonth, eventEditFragment.ereignisDate);
                return;
            }
        }
    }
}
