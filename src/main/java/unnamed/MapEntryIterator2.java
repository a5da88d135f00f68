/*
 * Walks a SimpleArrayMap by index and returns itself from next, so the entry accessors read the
 * container at the current index. retainEntry is set by next and cleared by remove. While it is
 * false, getKey, getValue, setValue, equals and hashCode all call
 * CollectionErrors.throwIllegalState, and remove calls IteratorErrors.throwIllegalState.
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;
import java.util.NoSuchElementException;

/**
 * Iterator over the entries of a {@link SimpleArrayMap} that is itself the {@code Map.Entry} of the current entry.
 */
public final class MapEntryIterator2<K, V> implements Iterator<Map.Entry<K, V>>, Map.Entry<K, V> {
    public final SimpleArrayMap<K, V> container;
    public int currentIndex;
    public int nextIndex;
    public boolean retainEntry;

    public MapEntryIterator2(SimpleArrayMap<K, V> container) {
        this.container = container;
        // nextIndex is the last valid index, and currentIndex starts before the first. With size 3
        // the iterator visits indices 0, 1 and 2; with size 0, nextIndex is -1 and hasNext is
        // false at once.
        nextIndex = this.container._size - 1;
        currentIndex = -1;
    }

    @Override
    public final boolean equals(Object o) {
        if (retainEntry) {
            if (o instanceof Map.Entry<?, ?>) {
                Map.Entry<?, ?> e = (Map.Entry<?, ?>) o;
                // Any Map.Entry with equal key and value at the current index is equal, whatever
                // its class.
                return ObjectUtils.equal(e.getKey(), container.keyAt(currentIndex))
                        && ObjectUtils.equal(e.getValue(), container.valueAt(currentIndex));
            }
            return false;
        } else {
            CollectionErrors.throwIllegalState("This container does not support retaining Map.Entry objects");
            return false;
        }
    }

    @Override
    public final K getKey() {
        if (retainEntry) {
            return container.keyAt(currentIndex);
        } else {
            CollectionErrors.throwIllegalState("This container does not support retaining Map.Entry objects");
            return null;
        }
    }

    @Override
    public final V getValue() {
        if (retainEntry) {
            return container.valueAt(currentIndex);
        } else {
            CollectionErrors.throwIllegalState("This container does not support retaining Map.Entry objects");
            return null;
        }
    }

    @Override
    public final boolean hasNext() {
        return currentIndex < nextIndex;
    }

    @Override
    public final int hashCode() {
        if (retainEntry) {
            K key = container.keyAt(currentIndex);
            V value = container.valueAt(currentIndex);
            // Follows the Map.Entry hash rule: the key's hash XOR the value's hash, with null
            // counting as 0.
            return (key == null ? 0 : key.hashCode()) ^ (value == null ? 0 : value.hashCode());
        } else {
            CollectionErrors.throwIllegalState("This container does not support retaining Map.Entry objects");
            return 0;
        }
    }

    @Override
    public final Map.Entry<K, V> next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        currentIndex++;
        // The current index becomes readable through the entry methods until remove is called.
        retainEntry = true;
        return this;
    }

    @Override
    public final void remove() {
        if (retainEntry) {
            // removeAt shifts the later entries down by one, so both indices step back. For
            // example, with size 3, removing at index 1 leaves currentIndex 0 and nextIndex 1, and
            // the next call to next returns the entry that moved into index 1.
            container.removeAt(currentIndex);
            currentIndex--;
            nextIndex--;
            // Clearing the flag stops a second remove, or any entry access, until next is called
            // again.
            retainEntry = false;
        } else {
            IteratorErrors.throwIllegalState();
        }
    }

    @Override
    public final V setValue(V object) {
        if (retainEntry) {
            return this.container.setValueAt(currentIndex, object);
        } else {
            CollectionErrors.throwIllegalState("This container does not support retaining Map.Entry objects");
            return null;
        }
    }

    @Override
    public final String toString() {
        // Goes through getKey and getValue, so it fails in the same way when there is no current
        // entry.
        return getKey() + "=" + getValue();
    }
}
