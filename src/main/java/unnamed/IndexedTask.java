/*
 * Runnable whose action depends on kind, so it can be handed over and run later. Kind 5 shows a
 * short no-network toast on the holder's activity; all other kinds do nothing.
 */
package unnamed;

import android.widget.Toast;

/** Deferred UI actions, chosen by kind: 5 the failed refresh of the day's entry in BetriebsbuchDetail (through FragmentHolder). */
public final class IndexedTask implements Runnable {
    public final int kind;
    public final Object target;

    public IndexedTask(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        switch (kind) {
            case 5: {
                FragmentHolder holder = (FragmentHolder) target;
                // The target must be a FragmentHolder whose activity is still usable for the
                // string lookup and the toast.
                Toast.makeText(holder.activity, holder.activity.getString(R.string.keine_netzwerkverbindung), Toast.LENGTH_SHORT).show();
                return;
            }
            default:
                return;
        }
    }
}
