/*
 * Exposes a ListDataSource as an IndexedIterator sized from source.size at construction, reading
 * and removing elements by index through the source.
 */
package unnamed;

public final class ItemSourceAdapter extends IndexedIterator {
    public final ListDataSource source;

    public ItemSourceAdapter(ListDataSource source) {
        super(source.size);
        this.source = source;
    }

    @Override
    public final Object elementAt(int i) {
        return source.valueAt(i);
    }

    @Override
    public final void removeAt(int i) {
        source.removeAt(i);
    }
}
