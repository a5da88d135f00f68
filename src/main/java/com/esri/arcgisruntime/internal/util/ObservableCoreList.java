/*
 * Presents a native CoreVector as a java.util.List, backed by a parallel Java cache in items whose
 * slots start as null and are filled lazily by get(). Writes go to both the cache and the vector:
 * each value is converted to a native element of the vector's element type, and every temporary
 * native element is disposed afterwards. size() always comes from the native vector. suppressDepth
 * is raised around native writes so that subclasses can tell their own changes apart from ones the
 * vector reports.
 */
package com.esri.arcgisruntime.internal.util;

import com.esri.arcgisruntime.internal.jni.CoreElement;
import com.esri.arcgisruntime.internal.jni.CoreElementType;
import com.esri.arcgisruntime.internal.jni.CoreVector;

import java.security.InvalidParameterException;
import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class ObservableCoreList<E> extends AbstractList<E> {

  private final CoreVector mCoreVector;
  private final CoreElementType mCoreElementType;
  protected final List<E> items = new ArrayList<>();
  /**
   * A counter rather than a flag, so nested operations such as addAll calling add return to the
   * outer level when they finish.
   */
  protected int suppressDepth;

  public ObservableCoreList(CoreVector coreVector) {
    if (coreVector == null) {
      throw new InvalidParameterException();
    }

    mCoreVector = coreVector;
    mCoreElementType = coreVector.getElementType();

    ensureSized();
  }

  private void ensureSized() {
    // Only an empty cache is padded, so a vector of 5 elements gives five null slots and a partly
    // filled cache is left unchanged.
    if (items.size() == 0) {
      for (int i = 0; i < mCoreVector.getSize(); i++) {
        items.add(null);
      }
    }
  }

  public CoreVector getCoreVector() {
    return mCoreVector;
  }

  @Override
  public void add(int index, E object) {
    // An index equal to size() is allowed and appends the element.
    if (index < 0 || index > this.size()) {
      throw new IndexOutOfBoundsException();
    }

    ensureSized();

    CoreElement coreElement = null;

    suppressDepth++;

    try {
      coreElement = JniValueConverter.toCoreElementOfType(object, mCoreElementType);
      items.add(index, object);

      // size() reads the native vector, which has not grown yet, so index == size means the new
      // element goes at the end.
      int size = this.size();
      CoreVector coreVector = mCoreVector;

      if (index == size) {
        coreVector.add(coreElement);
      } else {
        coreVector.insert(index, coreElement);
      }
    } finally {
      suppressDepth--;
      if (coreElement != null) {
        coreElement.dispose();
      }
    }
  }

  @Override
  public boolean addAll(Collection<? extends E> collection) {
    ensureSized();

    // The other list's native vector is appended in one native call, and a return value above -1
    // counts as success.
    if (collection instanceof ObservableCoreList) {
      items.addAll(collection);
      try {
        suppressDepth++;
        return mCoreVector.addAll(((ObservableCoreList<? extends E>) collection).getCoreVector()) > -1;
      } finally {
        suppressDepth--;
      }
    } else {
      // Other collections go through AbstractList, which calls add(E) once per element.
      return super.addAll(collection);
    }
  }

  @Override
  public void clear() {
    items.clear();
    try {
      suppressDepth++;
      mCoreVector.removeAll();
    } finally {
      suppressDepth--;
    }
  }

  @SuppressWarnings("unchecked")
  @Override
  public E get(int index) {
    ensureSized();

    E item = items.get(index);

    // A null slot is loaded from the vector on first access and cached; a value that really is
    // null is loaded again on every access.
    if (item == null) {
      CoreElement coreElement = null;

      try {
        coreElement = mCoreVector.getElement(index);
        item = (E) JniValueConverter.toJavaObject(coreElement);
        items.set(index, item);
      } finally {
        if (coreElement != null) {
          coreElement.dispose();
        }
      }
      return item;
    }

    return item;
  }

  @SuppressWarnings("unchecked")
  @Override
  public E remove(int index) {
    ensureSized();
    E item = null;

    CoreElement coreElement = null;

    try {
      item = items.remove(index);
      // The native element is fetched before removeAt, so an item that was never cached can still
      // be converted from it.
      coreElement = mCoreVector.getElement(index);
      try {
        suppressDepth++;
        mCoreVector.removeAt(index);
      } finally {
        suppressDepth--;
      }

      if (item == null) {
        item = (E) JniValueConverter.toJavaObject(coreElement);
      }
    } finally {
      if (coreElement != null) {
        coreElement.dispose();
      }
    }

    return item;
  }

  @Override
  public E set(int index, E object) {
    // get method will lazy load items list
    E previousItem;
    // Reading the old value through get() loads it from the vector if it is not cached yet.
    if (index >= 0 && index < size()) {
      previousItem = get(index);
    } else {
      throw new IndexOutOfBoundsException();
    }

    CoreElement coreElementSet = null;

    suppressDepth++;
    try {
      coreElementSet = JniValueConverter.toCoreElementOfType(object, mCoreElementType);
      items.set(index, object);
      // The native slot is replaced by removing and then inserting at the same index.
      mCoreVector.removeAt(index);
      mCoreVector.insert(index, coreElementSet);
    } finally {
      suppressDepth--;
      if (coreElementSet != null) {
        coreElementSet.dispose();
      }
    }

    return previousItem;
  }

  @Override
  public int size() {
    return (int) mCoreVector.getSize();
  }

  /* Modifications */

  @Override
  public boolean add(E object) {
    ensureSized();

    // Conversion happens before items changes, so a failed conversion leaves both lists unchanged.
    // The created coreElement is disposed once the native add is done.
    CoreElement coreElement = JniValueConverter.toCoreElementOfType(object, mCoreElementType);
    boolean result = items.add(object);

    try {
      // Raising the depth makes a listening subclass's native added callback ignore this element.
      suppressDepth++;
      mCoreVector.add(coreElement);
    } finally {
      suppressDepth--;
      if (coreElement != null) {
        coreElement.dispose();
      }
    }
    return result;
  }

}
