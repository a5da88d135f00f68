/*
 * Wraps a ListDataSource as an IndexedIterator sized from the source's size at construction,
 * forwarding each element read and each removal by index to the source.
 */
package unnamed;

public final class ForwardingListAdapter extends IndexedIterator {
    public final ListDataSource dataSource;

    public ForwardingListAdapter(ListDataSource source) {
        super(source.size);
        this.dataSource = source;
    }

    @Override
    public final Object elementAt(int index) {
        return this.dataSource.getItem(index);
    }

    @Override
    public final void removeAt(int index) {
        this.dataSource.removeAt(index);
    }
}
