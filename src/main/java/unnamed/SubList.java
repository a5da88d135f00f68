/*
 * A view onto a range of another AbstractIndexedList that maps each index by a fixed offset.
 */
package unnamed;

import java.util.RandomAccess;

public final class SubList extends AbstractIndexedList implements RandomAccess {
    public final AbstractIndexedList source;
    public final int offset;
    public final int size;

    public SubList(AbstractIndexedList source, int fromIndex, int toIndex) {
        this.source = source;
        this.offset = fromIndex;
        // The indexes are checked against the source's size at construction, and the size stays
        // fixed afterwards.
        ListChecks.checkRangeIndexes(fromIndex, toIndex, source.getSize());
        this.size = toIndex - fromIndex;
    }

    @Override
    public final int getSize() {
        return this.size;
    }

    @Override
    public final Object get(int index) {
        int sizeSnapshot = this.size;
        if (index >= 0 && index < sizeSnapshot) {
            // Example: with offset 2, index 3 reads source index 5.
            return this.source.get(index + this.offset);
        } else {
            // Out-of-range indexes go to indexOutOfBounds, and the null is returned only if that
            // call returns.
            ConversionErrors.indexOutOfBounds(MessageFormatter.format(index, sizeSnapshot, "index: ", ", size: "));
            return null;
        }
    }
}
