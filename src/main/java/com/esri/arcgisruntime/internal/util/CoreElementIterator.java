/*
 * Adapts a native CoreIterator to a Java Iterator, converting each native element into a feature,
 * statistic record or local feature edit according to its element type. After invalidate() has
 * run, the wrapped iterator is reset and disposed, and every later hasNext() or next() call is
 * rejected through checkNotInvalidated().
 */
package com.esri.arcgisruntime.internal.util;

import com.esri.arcgisruntime.data.LocalFeatureEdit;
import com.esri.arcgisruntime.data.StatisticRecord;
import com.esri.arcgisruntime.internal.jni.CoreElement;
import com.esri.arcgisruntime.internal.jni.CoreElementType;
import com.esri.arcgisruntime.internal.jni.CoreIterator;

import java.util.Iterator;

import unnamed.ExceptionThrower;

public final class CoreElementIterator<T> implements Iterator<T> {

  private final CoreIterator mCoreIterator;
  /**
   * Set only by invalidate(), and nothing clears it, so an invalidated iterator stays unusable.
   */
  private boolean mIsInvalid = false;

  public CoreElementIterator(CoreIterator coreIterator) {
    ArgumentChecks.checkNotNull(coreIterator, "coreIterator");
    mCoreIterator = coreIterator;
  }

  private void checkNotInvalidated() {
    if (mIsInvalid) {
      ExceptionThrower.throwIllegalState("This iterator cannot be used anymore because it has been " +
          "replaced by a new iterator returned from a call to iterator()");
    }
  }

  public void invalidate() {
    // The reset runs while the native handle is still live, before dispose releases it.
    mCoreIterator.reset();
    mIsInvalid = true;
    mCoreIterator.dispose();
  }

  @Override
  public boolean hasNext() {
    checkNotInvalidated();

    return mCoreIterator.hasNext();
  }

  @SuppressWarnings("unchecked")
  @Override
  public T next() {
    checkNotInvalidated();

    CoreElement coreElement = mCoreIterator.next();

    // A null native element is passed through as a null result rather than converted.
    if (coreElement != null) {
      CoreElementType elementType = coreElement.getType();

      switch (elementType) {
        case FEATURE:
          return (T) CoreEnumConverter.convertFeature(coreElement.getFeature());
        case STATISTICRECORD:
          return (T) StatisticRecord.createFromInternal(coreElement.getStatisticRecord());
        case LOCALFEATUREEDIT:
          return (T) LocalFeatureEdit.createFromInternal(coreElement.getLocalFeatureEdit());
        default:
          // Element types other than the three handled above are rejected rather than returned
          // unconverted.
          throw new UnsupportedOperationException(elementType + " is not supported yet.");
      }
    }

    return null;
  }

  @Override
  public void remove() {
    // Removal is not offered, because the native iterator is only read from.
    throw new UnsupportedOperationException("Not implemented");
  }
}
