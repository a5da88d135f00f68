/*
 * Lazy read-only iterator over a MappedCollection. Each element of items passes through transform
 * only when next is called.
 */
package unnamed;

import java.util.Iterator;

public final class TransformingIterator
        implements Iterator, IndexedSource
{
    public final MappedCollection source;
    public final Iterator iterator;

    public TransformingIterator(MappedCollection sequence)
    {
        this.source = sequence;
        // The items iterator is taken once here, so each TransformingIterator walks the collection
        // a single time.
        this.iterator = sequence.items.iterator();
    }

    public final boolean hasNext()
    {
        return this.iterator.hasNext();
    }

    public final Object next()
    {
        return this.source.transform.invoke(iterator.next());
    }

    public final void remove()
    {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
