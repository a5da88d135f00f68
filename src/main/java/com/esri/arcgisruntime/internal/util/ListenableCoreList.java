/*
 * Adds listener support to the native-backed list. Changes made through this list, and elements
 * that the native vector reports as added by other code, become ADDED or REMOVED ListChangedEvents
 * whose source is the wrapper passed in. The optional internal listener is called synchronously
 * first, then each registered listener through its HandlerListChangedListener. The inherited
 * suppressDepth counter is raised during bulk operations and native calls, so each public call
 * fires one event and the native callback ignores the elements this list inserted itself.
 */
package com.esri.arcgisruntime.internal.util;

import com.esri.arcgisruntime.internal.jni.CoreElement;
import com.esri.arcgisruntime.internal.jni.CoreElementAddedCallbackListener;
import com.esri.arcgisruntime.internal.jni.CoreVector;
import com.esri.arcgisruntime.util.ListChangedEvent;
import com.esri.arcgisruntime.util.ListChangedListener;
import com.esri.arcgisruntime.util.ListenableList;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class ListenableCoreList<E> extends ObservableCoreList<E> implements ListenableList<E> {

  private final ListChangedListener<E> mInternalListChangedListener;
  private final ListenableList<E> mWrapper;

  /**
   * Copy-on-write iteration works on a snapshot, so listeners can be added or removed during a
   * dispatch without disturbing the loop.
   */
  private final List<ListChangedListenerWrapper<E>> mListenerList = new CopyOnWriteArrayList<>();
  private final CoreVector mCoreVector;

  public ListenableCoreList(ListenableList<E> wrapper, CoreVector coreVector) {
    this(wrapper, coreVector, null);
  }

  public ListenableCoreList(ListenableList<E> wrapper, CoreVector coreVector,
      ListChangedListener<E> internalListChangedListener) {
    super(coreVector);

    mWrapper = wrapper;
    mCoreVector = coreVector;
    // The callback sees every element added to the native vector, including those added by this
    // class, which is why it checks suppressDepth.
    mCoreVector.setElementAddedCallbackListener(mCoreElementAddedCallbackListener);

    mInternalListChangedListener = internalListChangedListener;
  }

  private void fireEvent(ListChangedEvent<E> event) {
    if (mInternalListChangedListener != null) {
      mInternalListChangedListener.listChanged(event);
    }

    if (!mListenerList.isEmpty()) {
      for (ListChangedListenerWrapper<E> listener : mListenerList) {
        listener.dispatchEvent(event);
      }
    }
  }

  /**
   * An event is built only when there is a listener to receive it, and the long index is cast to
   * int.
   */
  private void notifyRemoved(long index, final List<E> values) {
    if (mInternalListChangedListener != null || !mListenerList.isEmpty()) {
      final ListChangedEvent<E> event =
          new ListChangedEvent<>(mWrapper, (int) index, Collections.unmodifiableList(values), ListChangedEvent.Action.REMOVED);
      fireEvent(event);
    }
  }

  // notifies listeners that elements were added
  private void notifyAdded(long index, final List<E> elements) {
    if (mInternalListChangedListener != null || !mListenerList.isEmpty()) {
      final ListChangedEvent<E> event =
          new ListChangedEvent<>(mWrapper, (int) index, Collections.unmodifiableList(elements), ListChangedEvent.Action.ADDED);
      fireEvent(event);
    }
  }

  // intercepting callback- fired when element is added to the underlying vector
  private final CoreElementAddedCallbackListener mCoreElementAddedCallbackListener = new CoreElementAddedCallbackListener() {
    @SuppressWarnings("unchecked")
    @Override
    public void elementAdded(long index, CoreElement value) {
      // A non-zero depth means this list is inserting the element and will fire its own event.
      // Otherwise the element came from elsewhere, so it is converted, inserted into the cache at
      // the same index and reported.
      if (suppressDepth == 0) {
        E element = (E) JniValueConverter.toJavaObject(value);
        items.add((int) index, element);

        List<E> valueList = new ArrayList<>();
        valueList.add(element);

        notifyAdded(index, valueList);
      }
    }
  };

  @Override
  public boolean add(E object) {
    // The append index is read before the add, for example 3 for a list of three elements.
    int startIndex = size();
    boolean result = super.add(object);
    if (suppressDepth == 0) {
      List<E> elements = new ArrayList<>();
      elements.add(object);
      notifyAdded(startIndex, elements);
    }
    return result;
  }

  @Override
  public boolean addAll(Collection<? extends E> collection) {
    int startIndex = size();
    boolean result;
    try {
      // Raising the depth silences the per-element events of the inherited add calls, so a single
      // ADDED event at startIndex covers the whole collection.
      suppressDepth++;
      result = super.addAll(collection);
    } finally {
      suppressDepth--;
    }

    notifyAdded(startIndex, new ArrayList<>(collection));
    return result;
  }

  @Override
  public void addListChangedListener(ListChangedListener<E> listener) {
    ArgumentChecks.checkNotNull(listener, "listener");
    // Each listener is wrapped so that it receives events on the main thread if it was registered
    // there, and the same listener can be registered more than once.
    mListenerList.add(new HandlerListChangedListener<>(listener));
  }

  @Override
  public void clear() {
    List<E> removed = null;
    // The elements are copied through the iterator before clearing, which loads any uncached ones,
    // and an empty list is cleared without an event.
    if (size() > 0) {
      removed = new ArrayList<>(this);
    }
    super.clear();
    if (removed != null) {
      notifyRemoved(0, removed);
    }
  }

  @Override
  public E remove(int index) {
    E element = super.remove(index);
    if (suppressDepth == 0) {
      List<E> removed = new ArrayList<>();
      removed.add(element);
      notifyRemoved(index, removed);
    }
    return element;
  }

  @Override
  public boolean removeAll(Collection<?> c) {
    // getClass() throws NullPointerException for a null collection before anything is removed.
    c.getClass();
    if (c.isEmpty()) {
      return false;
    }

    List<E> removed = new ArrayList<>();
    boolean result = false;
    try {
      suppressDepth++;
      // Iterator removal goes through remove(int), which stays silent while the depth is raised,
      // and the matches are collected into a single REMOVED event.
      Iterator<E> itor = this.iterator();
      while (itor.hasNext()) {
        E next = itor.next();
        if (c.contains(next)) {
          itor.remove();
          removed.add(next);
          result = true;
        }
      }
    } finally {
      suppressDepth--;
    }

    if (result) {
      // The removed elements need not be contiguous, so the event carries -1 instead of a
      // position.
      notifyRemoved(-1, removed);
    }

    return result;
  }

  @Override
  public boolean removeListChangedListener(ListChangedListener<E> listener) {
    ArgumentChecks.checkNotNull(listener, "listener");
    for (ListChangedListenerWrapper<E> listenerWrapper : mListenerList) {
      // Matches on the identity of the original listener and removes only the first wrapper found.
      if (listenerWrapper.getListener() == listener) {
        return mListenerList.remove(listenerWrapper);
      }
    }
    return false;
  }

  @Override
  public void add(int index, E object) {
    super.add(index, object);
    if (suppressDepth == 0) {
      List<E> valueList = new ArrayList<>();
      valueList.add(object);
      notifyAdded(index, valueList);
    }
  }

  @Override
  public boolean addAll(int index, Collection<? extends E> collection) {
    boolean result;
    try {
      suppressDepth++;
      // As in addAll above, the per-element events are suppressed and one ADDED event at index
      // follows.
      result = super.addAll(index, collection);
    } finally {
      suppressDepth--;
    }

    notifyAdded(index, new ArrayList<>(collection));
    return result;
  }
}
