/*
 * Forwards a picked time, for kind 0, to OperatingBookFragment.setStartDate as hour and minute;
 * any other kind ignores it.
 */
package unnamed;

import android.app.TimePickerDialog;
import android.widget.TimePicker;

/** Time pickers, chosen by kind: 0 the start of operation in OperatingBookFragment. */
public final class DateSelectionListener implements TimePickerDialog.OnTimeSetListener {
    /**
     * Selects the action and the type of target; for kind 0 the target must be an
     * OperatingBookFragment, or the cast throws.
     */
    public final int kind;
    public final Object target;

    public DateSelectionListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
        switch (kind) {
            case 0:
                ((OperatingBookFragment) target).setStartDate(hourOfDay, minute);
                return;
            default:
                return;
        }
    }
}
