// Stand-in for the GIS SDK's internal.util.x: a listenable list of an owner's elements, kept alongside a
// core vector; listeners are told of additions and removals.
package com.esri.arcgisruntime.internal.util;

import com.esri.arcgisruntime.internal.jni.CoreVector;
import com.esri.arcgisruntime.util.ListChangedEvent;
import com.esri.arcgisruntime.util.ListChangedListener;
import com.esri.arcgisruntime.util.ListenableList;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * A list that notifies its listeners with a one-element event after each single add or remove; the
 * inherited bulk methods, set and clear, fire nothing.
 */
public class x<E> extends ArrayList<E> implements ListenableList<E> {

    private final Object mOwner;
    private final CoreVector mCoreVector;
    private final List<ListChangedListener<E>> mListeners = new CopyOnWriteArrayList<>();

    public x(Object owner, CoreVector coreVector) {
        mOwner = owner;
        mCoreVector = coreVector;
    }

    @Override
    public boolean add(E element) {
        super.add(element);
        fire(size() - 1, element, ListChangedEvent.Action.ADDED);
        return true;
    }

    @Override
    public void add(int index, E element) {
        super.add(index, element);
        fire(index, element, ListChangedEvent.Action.ADDED);
    }

    @Override
    public E remove(int index) {
        E element = super.remove(index);
        fire(index, element, ListChangedEvent.Action.REMOVED);
        return element;
    }

    @Override
    public boolean remove(Object element) {
        int index = indexOf(element);
        if (index < 0) {
            return false;
        }
        // Removal goes through remove(int), so only one REMOVED event fires, with the index the
        // element held.
        remove(index);
        return true;
    }

    @Override
    public void addListChangedListener(ListChangedListener<E> listener) {
        mListeners.add(listener);
    }

    @Override
    public boolean removeListChangedListener(ListChangedListener<E> listener) {
        return mListeners.remove(listener);
    }

    private void fire(int index, E element, ListChangedEvent.Action action) {
        ListChangedEvent<E> event = new ListChangedEvent<>(this, index, Collections.singletonList(element), action);
        for (ListChangedListener<E> listener : mListeners) {
            listener.listChanged(event);
        }
    }
}
