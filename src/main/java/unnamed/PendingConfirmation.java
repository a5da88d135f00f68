package unnamed;

import ch.zenvovan.model.Aufgabe;

/**
 * What saving a task execution leaves to ask: a task reported "not OK" (status 6) asks whether a
 * follow-up Massnahme is to be created; the fields are the extras PendenzDetail gets for it
 * (DialogClickListener6 kind 0).
 */
public final class PendingConfirmation {

    /** Status "nicht OK" of a task execution. */
    public static final int STATUS_NICHT_OK = 6;

    /**
     * Stays false with the no-argument form, and the other fields keep 0 or null.
     */
    public boolean required;
    public long folgeAufgabeId;
    public int folgeAufgabeSambesiId;
    public int anlageId;
    public String anlagenName;
    public int anlageKnotenId;
    public String anlageKnotenName;
    public String ort;

    /** Nothing to ask. */
    public PendingConfirmation() {
    }

    /** The saved task with its local id: asks for a Massnahme when it was reported not OK. */
    public PendingConfirmation(long aufgabeId, Aufgabe aufgabe) {
        // The extras are copied even when nothing is asked; only required decides whether the
        // question comes.
        required = asksForMassnahme(aufgabe);
        folgeAufgabeId = aufgabeId;
        // folgeAufgabeId is the local id passed in; this one is taken from the task itself.
        folgeAufgabeSambesiId = aufgabe.getIdJob();
        anlageId = aufgabe.getIdAnlage();
        anlagenName = aufgabe.getAnlagenName();
        anlageKnotenId = aufgabe.getIdAnlageknoten();
        anlageKnotenName = aufgabe.getKomponente();
        ort = aufgabe.getOrt();
    }

    /** A task whose execution was reported "not OK" asks for a follow-up Massnahme. */
    public static boolean asksForMassnahme(Aufgabe aufgabe) {
        // A null task never asks. Every status other than 6 gives false.
        return aufgabe != null && aufgabe.getStatus() == STATUS_NICHT_OK;
    }
}
