/*
 * Forwards a picked date to the fragment's setTimeOfDay as year, one-based month and day. For
 * example, choosing March arrives as month 2 and is passed as 3.
 */
package unnamed;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

public final class DatePickerListener3 implements DatePickerDialog.OnDateSetListener
{
    public final PendenzenHistorieFragment target;

    public DatePickerListener3(PendenzenHistorieFragment pendenzenHistorieFragment)
    {
        target = pendenzenHistorieFragment;
    }

    @Override
    public final void onDateSet(DatePicker datePicker, int i, int j, int k)
    {
        // the picker reports zero-based months
        target.setTimeOfDay(i, j + 1, k);
    }
}
