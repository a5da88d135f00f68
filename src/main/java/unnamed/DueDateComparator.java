package unnamed;

import ch.zenvovan.model.Aufgabe;

import java.util.Comparator;

/**
 * Tasks by due date, earliest first; tasks without a due date (0) last; equal dates by strategy
 * type, then as AufgabeComparator2 (Anlage, node number, job number).
 */
public final class DueDateComparator implements Comparator<Object> {

    @Override
    public int compare(Object first, Object second) {
        Aufgabe a1 = (Aufgabe) first;
        Aufgabe a2 = (Aufgabe) second;
        // A missing due date (0 or less) becomes Long.MAX_VALUE and sorts last. Long.compare
        // avoids the overflow a subtraction would risk.
        long d1 = a1.getFaelligAm() > 0 ? a1.getFaelligAm() : Long.MAX_VALUE;
        long d2 = a2.getFaelligAm() > 0 ? a2.getFaelligAm() : Long.MAX_VALUE;
        int result = Long.compare(d1, d2);
        if (result == 0) {
            result = Integer.compare(a1.getJobStrategieTyp(), a2.getJobStrategieTyp());
        }
        // A new AufgabeComparator2 is created for each tie.
        return result != 0 ? result : new AufgabeComparator2().compare(a1, a2);
    }
}
