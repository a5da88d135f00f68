package unnamed;

import ch.zenvovan.view.cockpit.CockpitUebersicht;

/**
 * UI runnable, by kind. Kind 3: the cockpit's list has reloaded, the refresh spinner stops. Kind 10:
 * a process-description document failed to download (BackgroundLoadTask).
 */
public final class ReloadRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public ReloadRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        // Each kind casts target differently: 3 CockpitUebersicht, 10 BackgroundLoadTask, 5
        // ErsatzteileEinzelteileAuswahl, 0 TaskDetailFragment.
        switch (kind) {
            case 3:
                ((CockpitUebersicht) target).swipeRefresh.setRefreshing(false);
                return;
            case 10: {
                // A document of the process descriptions could not be downloaded.
                ch.zenvovan.view.prozessbeschreibung.ProzessbeschreibungUebersicht overview =
                        (ch.zenvovan.view.prozessbeschreibung.ProzessbeschreibungUebersicht) ((BackgroundLoadTask) target).payload;
                android.widget.Toast.makeText(overview, overview.getString(ch.zenvovan.R.string.download_fehlgeschlagen),
                        android.widget.Toast.LENGTH_SHORT).show();
                return;
            }
            case 5:
                // ErsatzteileEinzelteileAuswahl: the single parts are shown.
                ((ch.zenvovan.view.ersatzteile.ErsatzteileEinzelteileAuswahl) target).swipeRefresh.setRefreshing(false);
                return;
            case 0:
                // TaskDetailFragment: the node of the task is downloaded (DownloadType 41).
                ((TaskDetailFragment) target).refreshLayout.setRefreshing(true);
                return;
            default:
                return;
        }
    }
}
