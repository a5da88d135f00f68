/*
 * Passes a date chosen in a DatePickerDialog to the parent's DateFactory, together with the
 * owner's button and current value. The value that updateDate returns replaces owner.value.
 */
package unnamed;

import android.app.DatePickerDialog;
import android.widget.Button;
import android.widget.DatePicker;
import org.threeten.bp.ZonedDateTime;

public final class DateSetListener implements DatePickerDialog.OnDateSetListener {
   public final DateDialogHolder owner;

   public DateSetListener(DateDialogHolder owner) {
      this.owner = owner;
   }

   @Override
   public final void onDateSet(DatePicker picker, int year, int month, int dayOfMonth) {
      DateDialogHolder owner = this.owner;
      DateFactory factory = owner.parent.lockState;
      Button button = owner.button;
      ZonedDateTime value = owner.value;
      // the picker's month starts at 0
      owner.value = factory.updateDate(button, year, month + 1, dayOfMonth, value);
   }
}
