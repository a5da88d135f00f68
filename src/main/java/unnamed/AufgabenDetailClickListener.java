package unnamed;

import android.content.DialogInterface;

/**
 * Dialog button listener that performs no further action.
 */
public final class AufgabenDetailClickListener implements DialogInterface.OnClickListener {

    @Override
    public final void onClick(DialogInterface dialog, int which) {
    }
}
