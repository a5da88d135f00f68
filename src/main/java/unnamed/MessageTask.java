/*
 * Shows a short toast on the screen that a FragmentHolder holds, with the screen class and the
 * text picked by kind. Kind 5 casts the holder's activity to BetriebsbuchPersonalUebersicht and
 * shows its cachedText, kind 11 casts it to FahrtenlogUebersicht and shows its title, and any
 * other kind does nothing.
 */
package unnamed;

import android.widget.Toast;

import ch.zenvovan.view.betriebsbuch.BetriebsbuchPersonalUebersicht;
import ch.zenvovan.view.betriebsbuch.FahrtenlogUebersicht;

/**
 * Shows the error message a screen stored from a sync broadcast (through FragmentHolder), chosen
 * by kind: 5 BetriebsbuchPersonalUebersicht (cachedText), 11 FahrtenlogUebersicht (title).
 */
public final class MessageTask implements Runnable {
    public final int kind;
    public final Object target;

    public MessageTask(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        // The target must be a FragmentHolder for every kind, unknown ones included, or this cast
        // throws ClassCastException before the switch is reached.
        FragmentHolder holder = (FragmentHolder) target;
        switch (kind) {
            case 5: {
                // The holder's activity must be of the class that belongs to the kind; a mismatch
                // throws here.
                BetriebsbuchPersonalUebersicht screen = (BetriebsbuchPersonalUebersicht) holder.activity;
                Toast.makeText(screen, screen.cachedText, Toast.LENGTH_SHORT).show();
                return;
            }
            case 11: {
                FahrtenlogUebersicht screen = (FahrtenlogUebersicht) holder.activity;
                Toast.makeText(screen, screen.title, Toast.LENGTH_SHORT).show();
                return;
            }
            default:
                return;
        }
    }
}
