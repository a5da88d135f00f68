/*
 * Runs one deferred UI step picked by kind, casting target to whatever that kind passes. Kinds 7
 * and 8 share one toast, and any other kind does nothing.
 */
package unnamed;

import android.widget.Toast;

import ch.zenvovan.view.ersatzteile.KontakteUebersicht;
import ch.zenvovan.view.helper.OnlineAwareActivity;

/**
 * Deferred UI actions, chosen by kind: 7 and 8 a failed download without message in
 * ErsatzteileAuswahl / ErsatzteileEinzelteileAuswahl (through their ErsatzteileResultReceiver),
 * 11 the loading indicator of KontakteUebersicht.
 */
public final class PostRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public PostRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        switch (kind) {
            case 7:
            case 8: {
                // The target is the receiver, whose activity serves as both the toast context and
                // the source of the string.
                OnlineAwareActivity activity = ((ErsatzteileResultReceiver) target).activity;
                Toast.makeText(activity, activity.getString(R.string.keine_netzwerkverbindung), Toast.LENGTH_SHORT).show();
                return;
            }
            // This kind only switches the refresh indicator on and never hides it.
            case 11:
                ((KontakteUebersicht) target).swipeRefresh.setRefreshing(true);
                return;
            case 6:
                // DiensteUebersicht: the Dienste download runs.
                ((ch.zenvovan.view.instandhaltung.DiensteUebersicht) target).refreshLayout.setRefreshing(true);
                return;
            default:
                return;
        }
    }
}
