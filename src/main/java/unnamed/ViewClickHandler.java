/*
 * Handles clicks for two screens, chosen by action. Action 0 opens a 24-hour time picker for a
 * SelectionHolder, but only for the button with id trip_submit_button. Any other action opens a
 * date picker on the accident overview, capped at today in the server's time zone.
 */
package unnamed;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.view.View;

import ch.zenvovan.view.pistenrettung.UnfallUebersicht;
import org.threeten.bp.ZoneId;
import org.threeten.bp.ZonedDateTime;

public final class ViewClickHandler implements View.OnClickListener {
    public final int action;
    public final Object target;

    public ViewClickHandler(int action, Object target) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
       switch(this.action){
           case 0: {
               SelectionHolder holder = (SelectionHolder)this.target;
               // time picker for the due time field
               if(view.getId()== R.id.trip_submit_button){
                   // Opens a 24-hour picker on the holder's selected time. timeChangeListener is passed as
                   // the time-set listener.
                   new TimePickerDialog(holder.getActivity(), holder.timeChangeListener, holder.selectedTime.toLocalTime().getHour(), holder.selectedTime.toLocalTime().getMinute(), true).show();
               }
               return;
           }
           default: {
               UnfallUebersicht uebersicht = (UnfallUebersicht)this.target;
               int defaultFlag = UnfallUebersicht.DEFAULT_FLAG;
               // Months are shifted by -1 because DatePickerDialog counts months from 0.
               DatePickerDialog dialog = new DatePickerDialog(uebersicht, uebersicht.dateToPickedListener, uebersicht.dateToDisplay.getYear(), uebersicht.dateToDisplay.getMonthValue() - 1, uebersicht.dateToDisplay.getDayOfMonth());
               DateFactory factory = uebersicht.repository.lockState;
               ZoneId zone = uebersicht.App.serverTimeZone;
               // Throws NullPointerException if lockState is null.
               factory.getClass();
               // Midnight of the current day in the server's zone becomes the picker's maximum.
               ZonedDateTime maxDate = DateFactory.now(zone).toLocalDate().atStartOfDay(zone);
               dialog.getDatePicker().setMaxDate(maxDate.toInstant().toEpochMilli());
               dialog.show();
               return;
           }
       }
    }
}
