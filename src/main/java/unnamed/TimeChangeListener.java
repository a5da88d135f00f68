package unnamed;

import android.app.TimePickerDialog;
import android.widget.TimePicker;

/** The time picker of the trip form (SelectionHolder): sets the trip's time. */
public final class TimeChangeListener implements TimePickerDialog.OnTimeSetListener {
    public final SelectionHolder holder;

    public TimeChangeListener(SelectionHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
        // hourOfDay is 0–23 whatever the picker's 12/24-hour display shows. minute is 0–59.
        holder.updateTimeLabel(hourOfDay, minute);
    }
}
