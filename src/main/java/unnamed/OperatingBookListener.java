package unnamed;

import android.app.TimePickerDialog;
import android.widget.TimePicker;

/** The time picker of the end of operation in OperatingBookFragment. */
public final class OperatingBookListener implements TimePickerDialog.OnTimeSetListener {
    public final OperatingBookFragment fragment;

    public OperatingBookListener(OperatingBookFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Only hour (0 to 23) and minute arrive; how they join the date is left to setEndDate.
     */
    @Override
    public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
        fragment.setEndDate(hourOfDay, minute);
    }
}
