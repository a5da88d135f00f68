package unnamed;

import android.widget.Button;

import org.threeten.bp.ZonedDateTime;

/**
 * A date button and the date it shows, for a DatePickerDialog whose listener (DateSetListener,
 * BackPressListener kind 2) writes the picked date back and shows it on the button. parent is the
 * screen's service locator, whose lockState is the date helper.
 */
public final class DateDialogHolder {
    public final TeilgebietRepository parent;
    public final Button button;
    /**
     * This is not final because the picker's listener stores the picked date here.
     */
    public ZonedDateTime value;

    public DateDialogHolder(TeilgebietRepository parent, Button button, ZonedDateTime value) {
        this.parent = parent;
        this.button = button;
        this.value = value;
    }
}
