package unnamed;

import android.app.DatePickerDialog;
import android.view.View;

import ch.zenvovan.view.ereignisliste.EreignislisteUebersicht;

import org.threeten.bp.ZonedDateTime;
import org.threeten.bp.temporal.ChronoUnit;

/**
 * Button click, by kind. Kind 0: the end-date button of the event list's filter dialog opens a date picker
 * (no date after today).
 */
public final class ExpanderButtonListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public ExpanderButtonListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0: {
                EreignislisteUebersicht overview = (EreignislisteUebersicht) target;
                // DatePickerDialog counts months from 0, while getMonthValue gives 1..12, hence
                // the -1: March (3) becomes 2.
                DatePickerDialog dialog = new DatePickerDialog(overview, overview.clickCallback, overview.dialogDateTo.getYear(),
                        overview.dialogDateTo.getMonthValue() - 1, overview.dialogDateTo.getDayOfMonth());
                // The latest pickable moment is the last millisecond of today in the device zone.
                // Today 00:00 plus one day is tomorrow 00:00; minus 1 ms gives today 23:59:59.999.
                dialog.getDatePicker().setMaxDate(ZonedDateTime.now().truncatedTo(ChronoUnit.DAYS).plusDays(1).toInstant().toEpochMilli() - 1);
                dialog.show();
                return;
            }
            case 2: {
                // TaskListFragment (open Pendenzen of the current Anlage): records work done on the spot.
                TaskListFragment fragment = (TaskListFragment) target;
                // Request code 2 is the code under which the result comes back to this fragment.
                fragment.startActivityForResult(new android.content.Intent(fragment.getActivity(),
                        ch.zenvovan.view.instandhaltung.PendenzDurchfuehren.class), 2);
                return;
            }
            case 3: {
                // Synchronisation: "synchronise" runs the sync of all data (download type 9); the
                // screen's receiver refreshes the counters when it is done.
                ch.zenvovan.view.einstellungen.Synchronisation screen = (ch.zenvovan.view.einstellungen.Synchronisation) target;
                // The button stays disabled and the orientation locked while the sync runs, so it
                // is not started twice and rotation does not recreate the screen.
                screen.syncButton.setEnabled(false);
                screen.setRequestedOrientation(ActionBarCompat.getLockedOrientation(screen));
                screen.refreshLayout.setRefreshing(true);
                ch.zenvovan.control.syncservices.ManualSyncService.startManualSync(screen,
                        new android.content.Intent(screen, ch.zenvovan.control.syncservices.ManualSyncService.class).putExtra("DownloadType", 9));
                return;
            }
            case 4: {
                // UnfallUebersicht: the add button opens an empty accident protocol.
                ch.zenvovan.view.pistenrettung.UnfallUebersicht overview = (ch.zenvovan.view.pistenrettung.UnfallUebersicht) target;
                overview.startActivity(new android.content.Intent(overview, ch.zenvovan.view.pistenrettung.UnfallDetail.class));
                return;
            }
            default:
                return;
        }
    }
}
