package unnamed;

import ch.zenvovan.view.instandhaltung.AufgabenUebersicht;

/** The task list whose selected tasks ConfirmDeleteListener resets once the user confirms. */
public final class DeleteConfirmation {
    public final AufgabenUebersicht activity;

    /**
     * Holds only the activity; ConfirmDeleteListener does the reset.
     */
    public DeleteConfirmation(AufgabenUebersicht activity) {
        this.activity = activity;
    }
}
