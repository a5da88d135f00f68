/*
 * Hands the hour and minute picked in a TimePickerDialog to the fragment's setEndDate; the
 * TimePicker argument is not used.
 */
package unnamed;

import android.app.TimePickerDialog;
import android.widget.TimePicker;

public final class TimeSetListener implements TimePickerDialog.OnTimeSetListener {
    public final OperatingBookFragment fragment;

    public TimeSetListener(OperatingBookFragment fragment) {
        this.fragment = fragment;
    }

    @Override  // android.app.TimePickerDialog$OnTimeSetListener
    public final void onTimeSet(TimePicker timePicker, int hourOfDay, int minute) {
        this.fragment.setEndDate(hourOfDay, minute);
    }
}
