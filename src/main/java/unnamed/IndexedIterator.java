package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * Skeletal {@link Iterator} over an indexed source of a given size.
 */
public abstract class IndexedIterator<E> implements Iterator<E>, IndexedSource {

    /**
     * Returns the element with the specified index. This method is called by
     * {@code next()}.
     */
    public abstract E elementAt(int index);

    /**
     * Removes the element with the specified index. This method
     * is called by {@code remove()}.
     */
    public abstract void removeAt(int index);

    /**
     * Index of element to be returned by subsequent call to next.
     */
    public int index;

    /**
     * True only between next() and a single remove().
     */
    public boolean canRemove;

    /**
     * Shrinks with each remove() so hasNext() keeps matching the source.
     */
    public int size;

    /**
     * Creates an iterator positioned before the first element.
     *
     * @param size the number of elements this iterator scans over
     */
    public IndexedIterator(int size) {
        this.size = size;
    }

    @Override
    public final boolean hasNext() {
        return index < size;
    }

    @Override
    public final E next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        E result = elementAt(index);
        index++;
        canRemove = true;
        return result;
    }

    @Override
    public final void remove() {
        if (!canRemove) {
            ExceptionThrower.throwIllegalState("Call next() before removing an element.");
            return;
        }
        // Steps back onto the element just returned. After next() returns element 2, index is 3;
        // remove() goes back to 2 and deletes it, and the old element 3 shifts to 2, which next()
        // then returns.
        index--;
        removeAt(index);
        size--;
        canRemove = false;
    }
}
