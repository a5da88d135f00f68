package unnamed;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.view.View;

import ch.zenvovan.view.verwaltung.PendenzKomponentenwahl;

/**
 * Button clicks, by kind. Kind 2: the first page of the accident protocol (UnfallprotokollEditFragment):
 * the node button picks the place in the Anlage tree (result code 3), the date and time buttons
 * open their pickers, and the location button takes the last GPS fix as the accident place.
 */
public final class ClickDispatcher implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public ClickDispatcher(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 2: {
                UnfallprotokollEditFragment fragment = (UnfallprotokollEditFragment) target;
                if (view == fragment.anlageKnotenButton) {
                    // The chosen node comes back to the fragment with request code 3.
                    fragment.startActivityForResult(new Intent(fragment.getActivity(), PendenzKomponentenwahl.class), 3);
                } else if (view == fragment.dateButton) {
                    // The picker counts months from 0, so the stored month is lowered by one.
                    new DatePickerDialog(fragment.requireActivity(), fragment.pickerListener, fragment.unfalldatum.getYear(),
                            fragment.unfalldatum.getMonthValue() - 1, fragment.unfalldatum.getDayOfMonth()).show();
                } else if (view == fragment.timeButton) {
                    // true opens the picker in 24-hour mode.
                    new TimePickerDialog(fragment.requireActivity(), fragment.activityResultListener,
                            fragment.unfallzeit.getHour(), fragment.unfallzeit.getMinute(), true).show();
                } else if (view == fragment.fab) {
                    takeGpsPosition(fragment);
                }
                return;
            }
            default:
                return;
        }
    }

    /**
     * The last fix (written into initLongitude/initLatitude by LocationUpdateListener) becomes the
     * place of the accident, with accuracy type 1 (Präzise). Without a fix nothing changes.
     */
    public static void takeGpsPosition(UnfallprotokollEditFragment fragment) {
        // Both coordinates are needed. If either is missing, the place, the views and the accuracy
        // stay unchanged.
        if (fragment.initLongitude == null || fragment.initLatitude == null)
            return;
        fragment.selectedLongitude = fragment.initLongitude;
        fragment.selectedLatitude = fragment.initLatitude;
        // The views may still be null. The selected values are set either way.
        if (fragment.longitudeView != null)
            fragment.longitudeView.setText(fragment.getString(ch.zenvovan.R.string.format_x_koordinate, fragment.coordinateFormat.format(fragment.selectedLongitude)));
        if (fragment.latitudeView != null)
            fragment.latitudeView.setText(fragment.getString(ch.zenvovan.R.string.format_y_koordinate, fragment.coordinateFormat.format(fragment.selectedLatitude)));
        // The accuracy is set even when the spinner cannot show it yet.
        fragment.selectedAccuracy = 1;
        if (fragment.accuracySpinner != null && fragment.spinnerItems != null)
            fragment.selectAccuracyItem();
    }
}
