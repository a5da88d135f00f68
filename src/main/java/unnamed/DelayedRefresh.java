package unnamed;

import ch.zenvovan.view.verwaltung.PendenzKomponentenwahl;

/**
 * Runnable posted to a screen, by kind. Kind 8: the component choice shows its loading spinner while the
 * asset structure is downloaded.
 */
public final class DelayedRefresh implements Runnable {
    public final int kind;
    public final Object target;

    public DelayedRefresh(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        // The target's type depends on the kind. A mismatched pair fails with a ClassCastException
        // only when the step runs.
        switch (kind) {
            case 8:
                ((PendenzKomponentenwahl) target).refreshLayout.setRefreshing(true);
                return;
            case 0:
                // MesswertFragment: the trend of the measured values is downloaded (DownloadType 45).
                ((MesswertFragment) target).swipeRefresh.setRefreshing(true);
                return;
            case 2:
                ((ch.zenvovan.view.instandhaltung.AufgabenUebersichtNfc) target).swipeRefreshLayout.setRefreshing(true);
                return;
            // Kinds 3 and 9 get a SambesiDownloadReceiver as target, not the screen; the screen is
            // read from its target field.
            case 3: {
                // ChecklistenUebersicht: the message of a failed checklist download.
                ch.zenvovan.view.instandhaltung.ChecklistenUebersicht overview =
                        (ch.zenvovan.view.instandhaltung.ChecklistenUebersicht) ((SambesiDownloadReceiver) target).target;
                // The toast text is the overview's currentTitle field, not a string resource.
                android.widget.Toast.makeText(overview, overview.currentTitle, android.widget.Toast.LENGTH_LONG).show();
                return;
            }
            case 9: {
                // PendenzenHistorieFragment: the history could not be loaded completely.
                PendenzenHistorieFragment fragment = (PendenzenHistorieFragment) ((SambesiDownloadReceiver) target).target;
                android.widget.Toast.makeText(fragment.requireActivity(), fragment.getString(R.string.keine_netzwerkverbindung),
                        android.widget.Toast.LENGTH_SHORT).show();
                return;
            }
            // Any other kind does nothing.
            default:
                return;
        }
    }
}
