/*
 * Presents the backing data source as a set: size reads its size field, and each iteration walks
 * it through a new BackingMapIterator.
 */
package unnamed;

import java.util.AbstractSet;
import java.util.Iterator;

/**
 * Set view backed by a {@link ListDataSource}.
 */
public final class MapEntrySet extends AbstractSet {
    public final ListDataSource map;

    public MapEntrySet(ListDataSource map) {
        this.map = map;
    }

    @Override public final int size() {
        return map.size;
    }

    @Override public final Iterator iterator() {
        return new BackingMapIterator(map);
    }
}
