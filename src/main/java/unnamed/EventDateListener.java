package unnamed;

import android.app.TimePickerDialog;
import android.widget.TimePicker;

/**
 * The time of the event in the event editor: the picked time is shown on the time button and kept.
 */
public final class EventDateListener implements TimePickerDialog.OnTimeSetListener {
    public final EventEditFragment fragment;

    public EventDateListener(EventEditFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
        // ereignisTime is replaced by what setTimeButton returns, so the button text and the kept
        // time change in one call.
        fragment.ereignisTime = DateFactory.setTimeButton(fragment.eventTimeButton, hourOfDay, minute, fragment.ereignisTime);
    }
}
