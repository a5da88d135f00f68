/*
 * Handles a floating add button whose action depends on kind; only kind 2 does anything. It clears
 * the staff selection on the application and opens BetriebsbuchPersonalDetail; all other kinds do
 * nothing.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import ch.zenvovan.view.betriebsbuch.BetriebsbuchPersonalDetail;
import ch.zenvovan.view.betriebsbuch.BetriebsbuchPersonalUebersicht;

/** Add buttons, chosen by kind: 2 BetriebsbuchPersonalUebersicht opens an empty staff entry. */
public final class FabClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public FabClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 2: {
                BetriebsbuchPersonalUebersicht screen = (BetriebsbuchPersonalUebersicht) target;
                // No selected entry: the detail creates a new one.
                screen.app.editedPersonalId = 0L;
                // The intent carries no extras, so the detail screen sees the cleared
                // editedPersonalId on the application.
                screen.startActivity(new Intent(screen, BetriebsbuchPersonalDetail.class));
                return;
            }
            default:
                return;
        }
    }
}
