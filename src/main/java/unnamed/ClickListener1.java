package unnamed;

import android.app.DatePickerDialog;
import android.view.View;

import ch.zenvovan.view.pistenrettung.UnfallUebersicht;

import org.threeten.bp.ZonedDateTime;

/** Button clicks, by kind. Kind 1: the end-date button of the accident filter dialog opens a date picker (no date after today). */
public final class ClickListener1 implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public ClickListener1(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 1: {
                UnfallUebersicht overview = (UnfallUebersicht) target;
                DatePickerDialog dialog = new DatePickerDialog(overview, overview.dateToPickedListener, overview.dateToDisplay.getYear(),
                        overview.dateToDisplay.getMonthValue() - 1, overview.dateToDisplay.getDayOfMonth());
                dialog.getDatePicker().setMaxDate(ZonedDateTime.now().toInstant().toEpochMilli());
                dialog.show();
                return;
            }
            default:
                return;
        }
    }
}
