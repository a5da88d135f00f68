/*
 * Applies a time picked in a TimePickerDialog to BetriebsbuchPersonalDetail's start or end of
 * duty, as chosen by forStart, and shows the new time on the matching button.
 */
package unnamed;

import android.app.TimePickerDialog;
import android.widget.TimePicker;

import ch.zenvovan.view.betriebsbuch.BetriebsbuchPersonalDetail;

/** The time picker of BetriebsbuchPersonalDetail: sets the start (forStart) or the end of duty and its button. */
public final class DateChangeListener implements TimePickerDialog.OnTimeSetListener {
    public final BetriebsbuchPersonalDetail detail;
    /**
     * Defaults to true; it must be set to false before the picker is shown to edit the end.
     */
    public boolean forStart = true;

    public DateChangeListener(BetriebsbuchPersonalDetail detail) {
        this.detail = detail;
    }

    @Override
    public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
        if (forStart) {
            // Only the hour and minute change; the date, seconds and zone stay. For example,
            // picking 07:30 on an 08:00 start gives 07:30 on the same day. startDate must not be
            // null.
            detail.startDate = detail.startDate.withHour(hourOfDay).withMinute(minute);
            detail.startDateButton.setText(detail.startDate.format(DateFormats.timeFormatter()));
        } else {
            detail.endDate = detail.endDate.withHour(hourOfDay).withMinute(minute);
            detail.endDateButton.setText(detail.endDate.format(DateFormats.timeFormatter()));
        }
    }
}
