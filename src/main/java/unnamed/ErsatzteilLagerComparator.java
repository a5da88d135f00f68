/*
 * Orders ErsatzteilLager entries by Lagerbezeichnung through StringUtils.compare; when either name
 * is null, the two compare as equal.
 */
package unnamed;

import ch.zenvovan.model.ErsatzteilLager;

import java.util.Comparator;

public final class ErsatzteilLagerComparator implements Comparator {
    @Override
    public final int compare(Object arg1, Object arg2) {
        ErsatzteilLager lagerLeft = (ErsatzteilLager) arg1;
        ErsatzteilLager lagerRight = (ErsatzteilLager) arg2;
        if (lagerLeft.getLagerbezeichnung() != null && lagerRight.getLagerbezeichnung() != null) {
            return StringUtils.compare(lagerLeft.getLagerbezeichnung(), lagerRight.getLagerbezeichnung());
        }
        return 0;
    }
}
