/*
 * Exposes a MappedCollection as an ItemSequence; each iterator() call creates a fresh
 * IterableWrapperIterator over this wrapper.
 */
package unnamed;

import java.util.Iterator;

public final class IterableWrapper implements ItemSequence {

    public final MappedCollection source;

    public IterableWrapper(MappedCollection source) {
        this.source = source;
    }

    @Override
    public Iterator iterator() {
        return new IterableWrapperIterator(this);
    }
}
