/*
 * Takes the hour and minute chosen in a time picker, has DateFactory show them on the fragment's
 * button, and stores the returned date-time in the fragment.
 */
package unnamed;

import android.app.TimePickerDialog;
import android.widget.Button;
import android.widget.TimePicker;
import org.threeten.bp.LocalDateTime;

public final class TimeSetHandler implements TimePickerDialog.OnTimeSetListener {

   public final EventEditFragment update;


   public TimeSetHandler(EventEditFragment fragment) {
      super();
      this.update = fragment;
   }

   @Override
   public final void onTimeSet(TimePicker picker, int hourOfDay, int minute) {
      Button button = this.update.unterbruchBisTimeButton;
      LocalDateTime timeData = this.update.unterbruchBisTime;
      // The current value goes in, and the result is written back to the same fragment field it
      // was read from.
      LocalDateTime newTime = DateFactory.setTimeButton(button, hourOfDay, minute, timeData);
      this.update.unterbruchBisTime = newTime;
   }
}
