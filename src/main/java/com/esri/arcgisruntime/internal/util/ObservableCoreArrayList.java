package com.esri.arcgisruntime.internal.util;

import com.esri.arcgisruntime.internal.jni.CoreArrayObservable;
import com.esri.arcgisruntime.internal.jni.CoreElement;
import com.esri.arcgisruntime.internal.jni.ElementAddedCallback;
import com.esri.arcgisruntime.internal.jni.ElementRemovedCallback;
import com.esri.arcgisruntime.util.ListChangedEvent;
import com.esri.arcgisruntime.util.ListChangedListener;
import com.esri.arcgisruntime.util.ListenableList;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * An observable, read-only implementation of List that is backed by a CoreArrayObservable.
 */
public final class ObservableCoreArrayList<E> extends CoreArrayList<E> implements ListenableList<E> {

    /**
     * Copy-on-write lets a listener add or remove listeners while an event is being delivered,
     * without a ConcurrentModificationException.
     */
    private final List<ListChangedListenerWrapper<E>> mListenerList = new CopyOnWriteArrayList<>();

    private final ElementAddedCallback mElementAddedCallbackListener = new ElementAddedCallback() {
        @Override
        public void onAdded(long index, CoreElement item) {
            final Object object = JniValueConverter.toJavaObject(item);
            // The cache is updated before listeners run, so a listener that reads the list already
            // sees the new item.
            elements.add((int)index, (E) object);
            final List<E> items = new ArrayList<>();
            items.add((E) object);
            notifyAdded(index, items);
        }
    };

    private final ElementRemovedCallback mElementRemovedCallbackListener = new ElementRemovedCallback() {
        @Override
        public void onRemoved(long index, CoreElement item) {
            // toElement always returns null, so the element is always converted and item.dispose
            // is never reached.
            Object object = toElement(item);
            if (object == null) {
                object = JniValueConverter.toJavaObject(item);
            } else {
                item.dispose();
            }
            final List<E> items = new ArrayList<>();
            items.add((E) object);
            // The cache entry at index is removed before listeners run, so a listener that reads
            // the list no longer sees the removed item.
            elements.remove((int) index);
            notifyRemoved(index, items);
        }
    };

    private E toElement(CoreElement coreElement) {
        return null;
    }

    /**
     * List reported as the source of change events; this instance is reported when it is null.
     */
    private final ListenableList<E> mWrapper;

    private final CoreArrayObservable mCoreArrayObservable;

    /**
     * @param wrapper
     *            that will be used to listen for list changes from this instance, or null to listen to it directly.
     */
    public ObservableCoreArrayList(ListenableList<E> wrapper, CoreArrayObservable coreArray) {
        super(coreArray);
        // With a wrapper, events name the wrapper as their source so listeners see the public list
        // rather than this delegate.
        mWrapper = wrapper;
        mCoreArrayObservable = coreArray;

        // initialize [elements] with the corresponding Java objects for each CoreArray item
        for (int i = 0; i < mCoreArrayObservable.getSize(); i++) {
            final Object object = JniValueConverter.toJavaObject(mCoreArrayObservable.getElement(i));
            elements.set(i, (E) object);
        }

        // Callbacks are registered last, after the cache is filled, so an add or remove callback
        // never runs against a half-built cache.
        mCoreArrayObservable.setElementAddedCallback(mElementAddedCallbackListener);
        mCoreArrayObservable.setElementRemovedCallback(mElementRemovedCallbackListener);
    }

    /**
     * Send an event to all attached listeners.
     *
     * @param index
     *            index of first item added.
     * @param item
     *            the item added.
     */
    private void notifyAdded(long index, List<E> item) {
        // Events are built only when someone is listening, which avoids allocating them otherwise.
        if (!mListenerList.isEmpty()) {
            // only construct event if there are registered listeners to send it to
            final ListChangedEvent<E> changeEvent = new ListChangedEvent<>(
                    (mWrapper == null ? this : mWrapper), (int) index, Collections.unmodifiableList(item),
                    ListChangedEvent.Action.ADDED);
            // send change event.
            for (ListChangedListenerWrapper<E> changeListener : mListenerList) {
                changeListener.fireEvent(changeEvent);
            }
        }
    }

    /**
     * Send an event to all attached listeners.
     *
     * @param index
     *            index of first item removed.
     * @param item
     *            the item removed.
     */
    private void notifyRemoved(long index, List<E> item) {
        if (!mListenerList.isEmpty()) {
            // only construct event if there are registered listeners to send it to
            final ListChangedEvent<E> changeEvent =
                    new ListChangedEvent<>((mWrapper == null ? this : mWrapper), (int) index,
                            Collections.unmodifiableList(item), ListChangedEvent.Action.REMOVED);
            // send change event.
            for (ListChangedListenerWrapper<E> changeListener : mListenerList) {
                changeListener.fireEvent(changeEvent);
            }
        }
    }

    @Override
    public void addListChangedListener(ListChangedListener<E> listener) {
        ArgumentChecks.checkNotNull(listener, "listener");
        // Each listener is wrapped, and removal matches on the wrapped listener by identity, not
        // by equals.
        mListenerList.add(new HandlerListChangedListener<>(listener));
    }

    @Override
    public boolean removeListChangedListener(ListChangedListener<E> listener) {
        ArgumentChecks.checkNotNull(listener, "listener");
        for (ListChangedListenerWrapper<E> wrapper : mListenerList) {
            if (wrapper.getListener() == listener) {
                // Only the first wrapper whose listener is this instance is removed; if the same
                // listener was added twice, one registration remains.
                return mListenerList.remove(wrapper);
            }
        }
        // no listener was removed, the provided listener does not exist
        return false;
    }
}
