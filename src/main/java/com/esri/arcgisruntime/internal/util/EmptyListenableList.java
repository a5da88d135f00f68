package com.esri.arcgisruntime.internal.util;

import com.esri.arcgisruntime.util.ListChangedListener;
import com.esri.arcgisruntime.util.ListenableList;

import java.util.AbstractList;
import java.util.Collection;

import unnamed.MessageFormatter;

/**
 * A ListenableList of fixed length 0.
 */
public final class EmptyListenableList<E> extends AbstractList<E> implements ListenableList<E> {

    /** Immutable/read-only lists cannot be directly changed. */
    private static final String UNMODIFIABLE_MSG = "This list cannot be modified.";

    @Override
    public boolean add(E item) {
        throw new UnsupportedOperationException(UNMODIFIABLE_MSG);
    }

    /**
     * Listeners are accepted but never called, since an empty list that cannot change has nothing
     * to report.
     */
    @Override
    public void addListChangedListener(ListChangedListener<E> listener) {
        // this class does not do change notification
    }

    @Override
    public void clear() {
        throw new UnsupportedOperationException(UNMODIFIABLE_MSG);
    }

    @Override
    public E get(int location) {
        // Every index is out of range for a list of size 0, so any call fails with a message
        // giving the requested index.
        throw new IndexOutOfBoundsException(MessageFormatter.format("Index: ", location, ", Size: 0"));
    }

    @Override
    public boolean remove(Object object) {
        throw new UnsupportedOperationException(UNMODIFIABLE_MSG);
    }

    @Override
    public boolean removeAll(Collection<?> collection) {
        throw new UnsupportedOperationException(UNMODIFIABLE_MSG);
    }

    /**
     * Reports success even though no listener was ever stored, because adding a listener is a
     * no-op here.
     */
    @Override
    public boolean removeListChangedListener(ListChangedListener<E> listener) {
        // this class does not do change notification
        // return true although there are no listeners
        return true;
    }

    @Override
    public int size() {
        return 0;
    }

}
