/*
 * Shows the no-connection toast for kinds 2, 8 and 10, all of which pass a FragmentHolder whose
 * activity gives both the context and the string. Other kinds do nothing.
 */
package unnamed;

import android.widget.Toast;

/**
 * A failed download without a message, chosen by kind (through FragmentHolder): 2 staff of the
 * day (BetriebsbuchPersonalUebersicht), 8 trips of the day (FahrtenlogUebersicht), 10 contacts
 * (KontakteUebersicht). A notice that the server could not be reached.
 */
public final class RefreshTask implements Runnable {
    public final int kind;
    public final Object target;

    public RefreshTask(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        switch (kind) {
            case 2:
            case 8:
            case 10: {
                FragmentHolder holder = (FragmentHolder) target;
                Toast.makeText(holder.activity, holder.activity.getString(R.string.keine_netzwerkverbindung), Toast.LENGTH_SHORT).show();
                return;
            }
            default:
                return;
        }
    }
}
