package unnamed;

import android.content.DialogInterface;

import ch.zenvovan.view.betriebsbuch.BetriebsbuchDetail;

/**
 * Dialog button listener whose behaviour is chosen by an action code fixed when it is created.
 */
public final class DialogClickListener4 implements DialogInterface.OnClickListener {
    public final int buttonAction;

    public DialogClickListener4(int actionType) {
        this.buttonAction = actionType;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // The click only reads a static field of the owning class; nothing else happens.
        switch (this.buttonAction) {
            case 0:
                {
                    // Reads the static state into a local and discards it, so the click has no
                    // effect.
                    // (the owning dialog class, which is not in the tree, was only initialised here)
                    return;
                }
            default:
                {
                    int tabIndex = BetriebsbuchDetail.defaultTabIndex;
                    return;
                }
        }
    }
}
