package unnamed;

import ch.zenvovan.view.prozessbeschreibung.ProzessbeschreibungUebersicht;

/**
 * Runnable posted to a screen, by kind. Kind 9: the process descriptions show their loading spinner while
 * the process structure is downloaded.
 */
public final class DelayedRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public DelayedRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        switch (kind) {
            case 9:
                // Only kind 9 checks the target's type, so a wrong target is skipped here instead
                // of throwing.
                if (target instanceof ProzessbeschreibungUebersicht) {
                    ((ProzessbeschreibungUebersicht) target).swipeRefresh.setRefreshing(true);
                }
                return;
            case 5:
                // ErsatzteileEinzelteileAuswahl: the single parts are being downloaded.
                ((ch.zenvovan.view.ersatzteile.ErsatzteileEinzelteileAuswahl) target).swipeRefresh.setRefreshing(true);
                return;
            // Any other kind does nothing.
            default:
                return;
        }
    }
}
