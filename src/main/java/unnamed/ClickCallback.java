package unnamed;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import ch.zenvovan.view.ereignisliste.EreignislisteUebersicht;

/**
 * Date picker result, by kind. Kind 0: the end date of the event list's filter dialog.
 */
public final class ClickCallback implements DatePickerDialog.OnDateSetListener {
    public final int kind;
    public final Object target;

    public ClickCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        switch (kind) {
            case 0: {
                // The target must be of the type that belongs to the kind, or the cast fails.
                EreignislisteUebersicht overview = (EreignislisteUebersicht) target;
                // DatePicker months count from 0.
                overview.dialogDateTo = DateFactory.applyDate(overview.toButton, year, month + 1, dayOfMonth, overview.dialogDateTo);
                return;
            }
            case 1: {
                // The accident date of the accident protocol's first page.
                UnfallprotokollEditFragment fragment = (UnfallprotokollEditFragment) target;
                // The month is shifted to count from 1. The returned date replaces unfalldatum,
                // which the date picker starts from next time.
                fragment.unfalldatum = DateFactory.setDateButton(fragment.dateButton, year, month + 1, dayOfMonth, fragment.unfalldatum);
                return;
            }
            default:
                return;
        }
    }
}
