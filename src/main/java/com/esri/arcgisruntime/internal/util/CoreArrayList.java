package com.esri.arcgisruntime.internal.util;

import com.esri.arcgisruntime.internal.jni.CoreArray;
import com.esri.arcgisruntime.internal.jni.CoreElement;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

/**
 * A read-only implementation of List that is backed by a CoreArray.
 */
public class CoreArrayList<E> extends AbstractList<E> {

    /** Immutable/read-only lists cannot be directly changed - but their contents may change indirectly. */
    private static final String UNMODIFIABLE_MSG = "This list cannot be modified.";

    /**
     * Cache of converted Java objects, one slot per core item; a null slot means the item has not
     * been converted yet.
     */
    protected final List<E> elements = new ArrayList<E>();

    private final CoreArray mCoreArray;

    public CoreArrayList(CoreArray coreArray) {
        // 'coreArray' must not be null
        ArgumentChecks.checkNotNull(coreArray, "coreArray");

        mCoreArray = coreArray;

        // initialize [elements] with a null value for each item of the CoreArray
        for (int i = 0; i < mCoreArray.getSize(); i++) {
            elements.add(null);
        }
    }

    /**
     * A null core array gives an empty unmodifiable list instead of throwing.
     */
    public static <E> List<E> fromCoreArray(CoreArray coreArray) {
        if (coreArray != null) {
            return new CoreArrayList<>(coreArray);
        }
        return Collections.unmodifiableList(new ArrayList<E>());
    }

    @Override
    public boolean add(E object) {
        throw new UnsupportedOperationException(UNMODIFIABLE_MSG);
    }

    @Override
    public void clear() {
        throw new UnsupportedOperationException(UNMODIFIABLE_MSG);
    }

    @SuppressWarnings("unchecked")
    @Override
    public E get(int location) {
        // The slot is fetched first so that an out-of-range index throws before any core call is
        // made.
        E obj = elements.get(location);
        // A stored value that converted to null is never cached, so it is fetched from the core
        // again on every access.
        if (obj == null) {
            // the item does not exist yet in [elements]
            // it must be retrieved from the CoreArray and then converted into a Java object
            CoreElement coreElement = null;
            try {
                coreElement = mCoreArray.getElement(location);
                obj = (E) JniValueConverter.toJavaObject(coreElement);
                elements.set(location, obj);
            } finally {
                // The native element is disposed even when conversion throws; the Java object,
                // once converted, no longer depends on it.
                if (coreElement != null) {
                    coreElement.dispose();
                }
            }
        }
        return obj;
    }

    @Override
    public boolean remove(Object object) {
        throw new UnsupportedOperationException(UNMODIFIABLE_MSG);
    }

    @Override
    public boolean removeAll(Collection<?> collection) {
        throw new UnsupportedOperationException(UNMODIFIABLE_MSG);
    }

    @Override
    public int size() {
        // Reads the live core size, which can differ from the number of cache slots when the core
        // changes outside this list.
        return (int) mCoreArray.getSize();
    }
}
