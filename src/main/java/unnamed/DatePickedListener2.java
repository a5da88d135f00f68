/*
 * Passes a date chosen in a date picker dialog on to the owning fragment.
 */
package unnamed;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

public final class DatePickedListener2 implements DatePickerDialog.OnDateSetListener {
    public final ResultFragment owner;

    public DatePickedListener2(ResultFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        // DatePicker months are zero-based, so 0 (January) becomes 1 before setDate is called.
        this.owner.setDate(year, monthOfYear + 1, dayOfMonth);
    }
}
