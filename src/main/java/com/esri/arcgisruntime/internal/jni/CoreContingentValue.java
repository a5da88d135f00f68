/*
 * Base wrapper for native contingent values. fromHandle asks native for the object type of a raw
 * handle and hands the handle to the matching subclass factory, so callers get a coded, range, any
 * or null value wrapper. The class also caches the native instance id and destroys the handle once
 * when finalized.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;

import java.util.concurrent.atomic.AtomicBoolean;

import unnamed.ObjectTypeErrors;

public class CoreContingentValue implements InstanceIdentifiable {

  static {
    ArcGISRuntimeEnvironment.initialize();
  }

  protected long nativeHandle;
  /**
   * Cached native instance id; volatile so a value stored by one thread is seen by the others.
   */
  private volatile Long mInstanceId;
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);

  public static CoreContingentValue fromHandle(long handle) {

    if (handle != 0) {
      // The type is read from the raw handle before any wrapper exists.
      int objectTypeValue = nativeGetObjectType(handle);
      ContingentObjectType objectType = ContingentObjectType.fromValue(objectTypeValue);

      switch (objectType) {
      case CONTINGENTANYVALUE:
        return ContingentAnyValue2.fromHandle(handle);
      case CONTINGENTCODEDVALUE:
        return CoreContingentCodedValue.fromHandle(handle);
      case CONTINGENTNULLVALUE:
        return ContingentNullValue2.fromHandle(handle);
      case CONTINGENTRANGEVALUE:
        return CoreContingentRangeValue.fromHandle(handle);
      default:
        // An object type with no case here is reported through ObjectTypeErrors.report and gives
        // null.
        ObjectTypeErrors.report(objectType);
        return null;
      }
    } else {
      return null;
    }
  }

  public long getHandle() {
    return nativeHandle;
  }

  public ContingentObjectType getObjectType() {

    int enumValue = nativeGetObjectType(getHandle());
    return ContingentObjectType.fromValue(enumValue);
  }

  @Override
  public Long getInstanceId() {

    // The check is not locked, so two threads making the first call may both query native, and
    // each stores what native returned.
    if (mInstanceId == null) {
      long nativeId = nativeGetInstanceId(getHandle());
      mInstanceId = new Long(nativeId);
    }
    return mInstanceId;
  }

  @Override
  public void finalize() throws Throwable {

    try {
      dispose();
    } catch (Exception ex) {
      System.err.println("Error - exception thrown in finalizer of CoreContingentValue.\n" + ex.getMessage());
      ex.printStackTrace();
    } finally {
      super.finalize();
    }
  }

  private void dispose() {

    if (mDisposed.compareAndSet(false, true)) {
      if (getHandle() != 0) {
        nativeDestroy(getHandle());
      }
      nativeHandle = 0;
    }
  }

  // Static native methods
  private static native int nativeGetObjectType(long handle);

  private static native long nativeGetInstanceId(long handle);

  public static native void nativeDestroy(long handle);

}
