package unnamed;

import android.content.Intent;
import android.view.View;

import ch.zenvovan.view.einstellungen.Synchronisation;
import ch.zenvovan.view.einstellungen.SynchronisationsFehler;

/**
 * Button clicks, one case per kind. Kind 6: the errors button of the sync overview opens the list
 * of sync errors.
 */
public final class WarningChangedListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public WarningChangedListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        switch (this.kind) {
            case 6: {
                // For kind 6 the target must be the Synchronisation screen; it is also the Context
                // of the intent.
                Synchronisation screen = (Synchronisation) this.target;
                screen.startActivity(new Intent(screen, SynchronisationsFehler.class));
                return;
            }
            default:
                // An unknown kind fails at the first click instead of the button silently doing
                // nothing.
                throw new IllegalStateException("WarningChangedListener: no click handler for kind " + this.kind);
        }
    }
}
