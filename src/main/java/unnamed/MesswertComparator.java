/*
 * Orders Messwert values by their Reihenfolge number and breaks ties with
 * StringUtils.compareValues on Bezeichnung; for example, two values with sequence 2 are ordered by
 * name.
 */
package unnamed;

import ch.zenvovan.model.Messwert;

import java.util.Comparator;

public final class MesswertComparator implements Comparator {
    @Override
    public int compare(Object first, Object second) {
        Messwert firstMesswert = (Messwert)first;
        Messwert secondMesswert = (Messwert)second;
        int result = Integer.compare(firstMesswert.getReihenfolge(), secondMesswert.getReihenfolge());
        if (result == 0) {
            result = StringUtils.compareValues(firstMesswert.getBezeichnung(), secondMesswert.getBezeichnung());
        }

        return result;
    }
}
