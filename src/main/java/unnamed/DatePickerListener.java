/*
 * Takes the date chosen in a DatePickerDialog, makes the month one-based and passes it to
 * DateFactory.setDateButton for unterbruchVonDateButton, storing the result back in the fragment's
 * unterbruchVon.
 */
package unnamed;

import android.app.DatePickerDialog;
import android.widget.Button;
import android.widget.DatePicker;

public final class DatePickerListener implements DatePickerDialog.OnDateSetListener {

  public final EventEditFragment dialogHost;

  public DatePickerListener(EventEditFragment dialogHost) {
    this.dialogHost = dialogHost;
  }

  @Override
  public final void onDateSet(DatePicker datePicker, int year, int month, int day) {
    // DatePicker months are zero-based
    dialogHost.unterbruchVon = DateFactory.setDateButton(
        dialogHost.unterbruchVonDateButton, year, month + 1, day, dialogHost.unterbruchVon);
  }
}
