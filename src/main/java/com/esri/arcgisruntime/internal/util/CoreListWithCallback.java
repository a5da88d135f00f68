/*
 * Extends the native-backed list so that each mutation made through its add, addAll, clear, remove
 * and set overrides calls the subclass's onChanged() once, after the superclass has applied the
 * change and before the result is returned.
 */
package com.esri.arcgisruntime.internal.util;

import com.esri.arcgisruntime.internal.jni.CoreVector;

import java.util.Collection;

public abstract class CoreListWithCallback<E> extends ObservableCoreList<E> {

  public CoreListWithCallback(CoreVector coreVector) {
    super(coreVector);
  }

  /**
   * Runs after each mutating call whatever its result, so clear() on an empty list still triggers
   * it.
   */
  public abstract void onChanged();

  /* Modifications */

  @Override
  public boolean add(E object) {
    // If the superclass call throws, onChanged() is skipped.
    boolean result = super.add(object);
    onChanged();
    return result;
  }

  @Override
  public boolean addAll(Collection<? extends E> collection) {
    boolean result = super.addAll(collection);
    onChanged();
    return result;
  }

  @Override
  public void clear() {
    super.clear();
    onChanged();
  }

  @Override
  public E remove(int index) {
    E result = super.remove(index);
    onChanged();
    return result;
  }

  @Override
  public E set(int index, E object) {
    E result = super.set(index, object);
    onChanged();
    return result;
  }

  @Override
  public void add(int index, E object) {
    super.add(index, object);
    onChanged();
  }
}
