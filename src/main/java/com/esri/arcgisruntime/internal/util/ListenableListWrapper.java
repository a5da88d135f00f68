/*
 * Exposes a ListenableList over a native CoreVector by forwarding every List and listener call
 * unchanged to one ListenableCoreList built from that vector. The constructor creates the
 * delegate, handing it this wrapper and the vector, and then reads each index once through
 * loadAll, so every element has been fetched before the constructor returns. No state is kept here
 * besides the delegate, so how nulls, bad indexes and listener bookkeeping are handled depends
 * entirely on ListenableCoreList.
 */
package com.esri.arcgisruntime.internal.util;

import com.esri.arcgisruntime.internal.jni.CoreVector;
import com.esri.arcgisruntime.util.ListChangedListener;
import com.esri.arcgisruntime.util.ListenableList;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

/**
 * Implements a ListenableList by wrapping a CoreVector.
 */
public final class ListenableListWrapper<E> implements ListenableList<E> {
    /**
     * The only field; the iterators, sublists and arrays returned below come directly from this
     * delegate.
     */
    private final ListenableCoreList<E> mListenableListImpl;

    public ListenableListWrapper(CoreVector coreVector) {
        mListenableListImpl = new ListenableCoreList<>(this, coreVector);

        // Populate the list with all the elements, it means create the wrapper for all the objects
        loadAll();
    }

    public void loadAll() {
        // Calls get on each index and discards the result; size is re-read on every pass, and an
        // empty vector makes this a no-op. Because the method is public it can be called again,
        // which simply reads every index again.
        for (int i = 0; i < mListenableListImpl.size(); i++) {
            mListenableListImpl.get(i);
        }
    }

    @Override
    public boolean add(E object) {
        return mListenableListImpl.add(object);
    }

    @Override
    public boolean addAll(int location, Collection<? extends E> collection) {
        return mListenableListImpl.addAll(location, collection);
    }

    @Override
    public void addListChangedListener(ListChangedListener<E> listener) {
        mListenableListImpl.addListChangedListener(listener);
    }

    @Override
    public void clear() {
        mListenableListImpl.clear();
    }

    @Override
    public boolean contains(Object object) {
        return mListenableListImpl.contains(object);
    }

    @Override
    public boolean containsAll(Collection<?> collection) {
        return mListenableListImpl.containsAll(collection);
    }

    @Override
    public E get(int location) {
        return mListenableListImpl.get(location);
    }

    @Override
    public int indexOf(Object object) {
        return mListenableListImpl.indexOf(object);
    }

    @Override
    public boolean isEmpty() {
        return mListenableListImpl.isEmpty();
    }

    @Override
    public Iterator<E> iterator() {
        return mListenableListImpl.iterator();
    }

    @Override
    public int lastIndexOf(Object object) {
        return mListenableListImpl.lastIndexOf(object);
    }

    @Override
    public ListIterator<E> listIterator() {
        return mListenableListImpl.listIterator();
    }

    @Override
    public boolean remove(Object object) {
        return mListenableListImpl.remove(object);
    }

    /**
     * Given an int argument, Java picks this overload over remove(Object), so removing an Integer
     * element by value needs a boxed Integer.
     */
    @Override
    public E remove(int location) {
        return mListenableListImpl.remove(location);
    }

    @Override
    public boolean removeAll(Collection<?> collection) {
        return mListenableListImpl.removeAll(collection);
    }

    @Override
    public boolean removeListChangedListener(ListChangedListener<E> listener) {
        return mListenableListImpl.removeListChangedListener(listener);
    }

    @Override
    public boolean retainAll(Collection<?> collection) {
        return mListenableListImpl.retainAll(collection);
    }


    @Override
    public E set(int location, E object) {
        return mListenableListImpl.set(location, object);
    }

    @Override
    public int size() {
        return mListenableListImpl.size();
    }

    @Override
    public List<E> subList(int start, int end) {
        // The sublist is the delegate's own view.
        return mListenableListImpl.subList(start, end);
    }

    @Override
    public Object[] toArray() {
        return mListenableListImpl.toArray();
    }

    @Override
    public void add(int location, E object) {
        mListenableListImpl.add(location, object);
    }

    @Override
    public boolean addAll(Collection<? extends E> collection) {
        return mListenableListImpl.addAll(collection);
    }

    @Override
    public ListIterator<E> listIterator(int location) {
        return mListenableListImpl.listIterator(location);
    }

    /**
     * The method declares its own type parameter E, which hides the list's E, so the array's
     * element type is independent of the list's.
     */
    @Override
    public <E> E[] toArray(E[] array) {
        return mListenableListImpl.toArray(array);
    }
}
