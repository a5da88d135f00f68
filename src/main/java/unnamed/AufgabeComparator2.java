/*
 * Orders Aufgabe objects by getIdAnlage as an int, then by the two sort-string getters, each later
 * key only consulted when every earlier key ties.
 */
package unnamed;

import ch.zenvovan.model.Aufgabe;

import java.util.Comparator;

/**
 * Comparator that compares two Aufgabe-objects by comparing in this
 * order: - Anlage - Knotennummer - Jobnummer.
 */

public final class AufgabeComparator2 implements Comparator {
    @Override
    public final int compare(Object firstObject, Object secondObject) {
        // Raw Comparator: both arguments are cast without a check, so any non-Aufgabe element
        // throws ClassCastException.
        final Aufgabe a1 = (Aufgabe) firstObject;
        final Aufgabe a2 = (Aufgabe) secondObject;

        // Integer.compare avoids the overflow a subtraction could produce for ids of opposite
        // sign.
        int compareValue = Integer.compare(a1.getIdAnlage(), a2.getIdAnlage());
        if (compareValue == 0) {
            compareValue = StringUtils.compareStrings(
                    a1.getSortKnotenNummer(), a2.getSortKnotenNummer());
        }
        if (compareValue == 0) {
            compareValue = StringUtils.compareStrings(
                    a1.getSortJobNumber(), a2.getSortJobNumber());
        }
        return compareValue;
    }
}
