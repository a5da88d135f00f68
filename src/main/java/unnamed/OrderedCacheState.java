/*
 * Holds state entries in a LinkedHashMap, which keeps their insertion order.
 */
package unnamed;

import java.util.LinkedHashMap;

public final class OrderedCacheState extends StateHolder {
    public final LinkedHashMap entries = new LinkedHashMap();
}
