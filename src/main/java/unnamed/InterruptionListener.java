/*
 * Receives the time chosen in a TimePickerDialog. For kind 1, it writes that time into the event
 * editor's interruption-start value through DateFactory.setTimeButton. Other kinds ignore the
 * choice.
 */
package unnamed;

import android.app.TimePickerDialog;
import android.widget.TimePicker;

/**
 * Time picker result, by kind. Kind 1: the start time of the operation interruption in the event editor.
 */
public final class InterruptionListener implements TimePickerDialog.OnTimeSetListener {
    public final int kind;
    public final Object target;

    public InterruptionListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
        switch (kind) {
            case 1: {
                EventEditFragment fragment = (EventEditFragment) target;
                // setTimeButton gets the button, the chosen hour and minute, and the previous
                // value. Its result replaces unterbruchVonTime.
                fragment.unterbruchVonTime = DateFactory.setTimeButton(fragment.unterbruchVonTimeButton, hourOfDay, minute,
                        fragment.unterbruchVonTime);
                return;
            }
            default:
                return;
        }
    }
}
