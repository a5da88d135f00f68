package unnamed;

import ch.zenvovan.model.Aufgabe;

import java.util.Comparator;

/**
 * Order of the tasks of a scanned NFC tag (AufgabenUebersichtNfc), which groups them per Anlage
 * and checklist: Anlage name, then checklist (type sort number, due date, title), then the task
 * order within the checklist (Reihenfolge, node number, job number).
 */
public final class AufgabeComparator implements Comparator<Object> {

    private static int text(String a, String b) {
        return (a == null ? "" : a).compareToIgnoreCase(b == null ? "" : b);
    }

    @Override
    public int compare(Object first, Object second) {
        // Both arguments must be Aufgabe; anything else throws ClassCastException.
        Aufgabe a1 = (Aufgabe) first;
        Aufgabe a2 = (Aufgabe) second;
        int c = text(a1.getAnlagenName(), a2.getAnlagenName());
        // Id breaks ties between Anlagen of the same name, so their tasks do not interleave.
        if (c == 0) c = Integer.compare(a1.getIdAnlage(), a2.getIdAnlage());
        if (c == 0) c = Integer.compare(a1.getChecklistenTypSortNr(), a2.getChecklistenTypSortNr());
        if (c == 0) c = Long.compare(a1.getChecklisteFaelligAm(), a2.getChecklisteFaelligAm());
        // Checklist id keeps two checklists of equal type and due date apart, each with its tasks
        // together.
        if (c == 0) c = Integer.compare(a1.getIdCheckliste(), a2.getIdCheckliste());
        if (c == 0) c = Integer.compare(a1.getReihenfolge(), a2.getReihenfolge());
        if (c == 0) c = StringUtils.compareStrings(a1.getSortKnotenNummer(), a2.getSortKnotenNummer());
        if (c == 0) c = StringUtils.compareStrings(a1.getSortJobNumber(), a2.getSortJobNumber());
        return c;
    }
}
