package unnamed;

import ch.zenvovan.model.Aufgabe;

import java.util.Comparator;

/**
 * Order of the tasks of one Anlageknoten (AufgabenUebersichtAnlageKnoten, kind 0), which groups
 * them per checklist: checklist tasks first by checklist type sort number, checklist due date and
 * checklist, the Pendenzen (no checklist) after them by due date; within a group by Reihenfolge,
 * node number and job number.
 */
public final class SortComparator implements Comparator<Object> {

    public final int kind;

    public SortComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(Object first, Object second) {
        // Any element that is not an Aufgabe throws ClassCastException.
        Aufgabe a1 = (Aufgabe) first;
        Aufgabe a2 = (Aufgabe) second;
        boolean p1 = a1.getIdCheckliste() == 0;
        boolean p2 = a2.getIdCheckliste() == 0;
        // false sorts first, so tasks with a checklist (id not 0) come before the Pendenzen.
        int c = Boolean.compare(p1, p2);
        if (c == 0 && !p1) {
            c = Integer.compare(a1.getChecklistenTypSortNr(), a2.getChecklistenTypSortNr());
            if (c == 0) c = Long.compare(a1.getChecklisteFaelligAm(), a2.getChecklisteFaelligAm());
            if (c == 0) c = Integer.compare(a1.getIdCheckliste(), a2.getIdCheckliste());
        }
        if (c == 0 && p1) {
            // Only Pendenzen fall back to the due date.
            c = new DueDateComparator().compare(a1, a2);
        }
        // These tie-breakers apply to both groups.
        if (c == 0) c = Integer.compare(a1.getReihenfolge(), a2.getReihenfolge());
        if (c == 0) c = StringUtils.compareStrings(a1.getSortKnotenNummer(), a2.getSortKnotenNummer());
        if (c == 0) c = StringUtils.compareStrings(a1.getSortJobNumber(), a2.getSortJobNumber());
        return c;
    }
}
