package unnamed;

import android.widget.Button;
import org.threeten.bp.ZonedDateTime;

/**
 * The date helper some screens keep in their dependencies; its only call is the date button of the
 * detail and event forms. Months are counted from 1.
 */
public class Clock {

    public Clock() {
    }

    /** See {@link DateFactory#applyDate}: sets the picked date, shows it on the button, returns it. */
    public static ZonedDateTime pickDate(Button button, int year, int month, int day, ZonedDateTime value) {
        // Months are passed on unchanged, so callers convert DatePicker's 0-based month first.
        return DateFactory.applyDate(button, year, month, day, value);
    }
}
