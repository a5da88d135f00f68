/*
 * Iterates a DelegateList by index, reading elements straight from its backing array and passing
 * removals to the list. The iteration count comes from the list size at construction.
 */
package unnamed;

public final class BufferSlice extends IndexedIterator {
    public final DelegateList list;

    public BufferSlice(DelegateList list) {
        super(list.size);
        this.list = list;
    }

    @Override
    public final Object elementAt(int index) {
        return this.list.array[index];
    }

    @Override
    public final void removeAt(int index) {
        this.list.removeAt(index);
    }
}
