/*
 * Takes the date picked in a dialog, shifts the month to one-based, and stores what
 * DateFactory.updateDateValue returns as the fragment's end-date filter.
 */
package unnamed;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

public final class DatePickerListener4 implements DatePickerDialog.OnDateSetListener {
   public final ResultFragment fragment;

   public DatePickerListener4(ResultFragment resultFragment) {
      this.fragment = resultFragment;
   }

   @Override
   public final void onDateSet(DatePicker picker, int year, int month, int dayOfMonth) {
      ResultFragment fragment = this.fragment;
      // DatePicker months are zero-based
      month = month + 1;
      // The current filterDateTo goes in and the returned value replaces it, along with the
      // fragment's date button.
      fragment.filterDateTo = DateFactory.updateDateValue(fragment.dateButton, year, month, dayOfMonth, fragment.filterDateTo);
   }
}
