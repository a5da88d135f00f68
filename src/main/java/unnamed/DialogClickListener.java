/*
 * Dialog click listener whose action is chosen by the index fixed at construction. For index 0, 1
 * or 2, onClick reads a default constant from BetriebsbuchPersonalUebersicht, FahrtenlogDetail or
 * FahrtenlogUebersicht into a local; any other index does nothing, and the dialog and button
 * arguments are not used.
 */
package unnamed;

import android.content.DialogInterface;

import ch.zenvovan.view.betriebsbuch.BetriebsbuchPersonalUebersicht;
import ch.zenvovan.view.betriebsbuch.FahrtenlogDetail;
import ch.zenvovan.view.betriebsbuch.FahrtenlogUebersicht;

public final class DialogClickListener implements DialogInterface.OnClickListener {
    public final int index;

    public DialogClickListener(int index) {
        this.index = index;
    }

    private final void handleClick(DialogInterface dialog, int which) {
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch(this.index) {
            case 0:
                final int requestCode = BetriebsbuchPersonalUebersicht.DEFAULT_REQUEST_CODE;
                break;
            case 1:
                final int state = FahrtenlogDetail.DEFAULT_STATE;
                break;
            case 2:
                final int value = FahrtenlogUebersicht.DEFAULT_VALUE;
                break;
        }
    }
}
