// Stand-in for the GIS SDK's internal.util.r: an iterator over the elements of a core iterator, converted
// to Java objects; b() ends it.
package com.esri.arcgisruntime.internal.util;

import com.esri.arcgisruntime.internal.jni.CoreIterator;

import java.util.Iterator;
import java.util.NoSuchElementException;

public class r<T> implements Iterator<T> {

    private final CoreIterator mCoreIterator;
    private boolean mEnded;

    public r(CoreIterator coreIterator) {
        mCoreIterator = coreIterator;
    }

    @Override
    public boolean hasNext() {
        return !mEnded && mCoreIterator != null && mCoreIterator.hasNext();
    }

    @Override
    public T next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        return JniValueConverter.toJavaObject(mCoreIterator.next());
    }

    public void b() {
        mEnded = true;
    }
}
