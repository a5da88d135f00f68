/*
 * Builds and wraps native fence parameters whose fences come from a feature table, optionally
 * widened by a buffer distance. Each constructor turns the table into its native handle and stores
 * the handle that the native create call returns, while wrap adopts an existing handle instead.
 * The accessors read and write the area of interest and the where clause on that handle. The
 * finalizer inherited from CoreFenceParameters releases the handle.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.io.UnsupportedEncodingException;

public class CoreFeatureFenceParameters extends CoreFenceParameters {
  /**
   * Create a feature fence using a feature table.
   */
  public CoreFeatureFenceParameters(CoreFeatureTable featureTable) {
    super();

    // A null table is passed to the native call as handle 0 instead of being rejected in Java.
    long featureTableHandle = 0;
    if (featureTable != null) {
      featureTableHandle = featureTable.getHandle();
    }

    handle = nativeCreateWithFeatureTable(featureTableHandle);
  }

  /**
   * Create a feature fence using a feature table and buffer distance.
   * Members of this feature table are used as region of interests used to fire geotriggers.
   */
  public CoreFeatureFenceParameters(CoreFeatureTable featureTable, double bufferDistance) {
    super();

    long featureTableHandle = 0;
    if (featureTable != null) {
      featureTableHandle = featureTable.getHandle();
    }

    // The buffer distance is passed through unchanged, with no range or sign check made in Java.
    handle = nativeCreateWithFeatureTableAndBufferDistance(featureTableHandle, bufferDistance);
  }

  /**
   * Creates and returns a CoreFeatureFenceParameters instance wrapping the provided peer handle
   */
  public static CoreFeatureFenceParameters wrap(long nativeHandle) {
    // A zero handle yields null rather than an empty wrapper. A nonzero handle is adopted, and the
    // inherited finalizer later destroys it.
    if (nativeHandle != 0) {
      CoreFeatureFenceParameters instance = new CoreFeatureFenceParameters();
      if(instance.handle != 0) {
        CoreFenceParameters.nativeDestroy(instance.handle);
      }
      instance.handle = nativeHandle;
      return instance;
    }
    else return null;
  }

  public void setAreaOfInterest(CoreGeometry geometry) {
    // A null geometry is sent as handle 0.
    nativeSetAreaOfInterest(getHandle(), geometry != null ? geometry.getHandle() : 0);
  }

  public CoreGeometry getAreaOfInterest() {
    return CoreGeometry.fromHandle(nativeGetAreaOfInterest(getHandle()));
  }

  public CoreFeatureTable getFeatureTable() {
    return CoreFeatureTable.fromHandle(nativeGetFeatureTable(getHandle()));
  }

  public String getWhereClause() {
    String returnValue = null;
    // The clause arrives as raw bytes and is decoded as UTF-8. A null array gives back null, not
    // an empty string, and the checked charset exception is rethrown as an ArcGISRuntimeException
    // with the user-defined-failure code.
    byte[] returnValueBytes = nativeGetWhereClause(getHandle());
    if(returnValueBytes != null)
    {
      try {
        return new String(returnValueBytes, "UTF-8");
      } catch (UnsupportedEncodingException ex) {
        throw new ArcGISRuntimeException(
            ErrorCode.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null,
            null, ex);
      }
    }
    else
    {
      return returnValue;
    }
  }

  public void setWhereClause(String whereClause) {
    nativeSetWhereClause(getHandle(), whereClause);
  }

  private static native long nativeCreateWithFeatureTable(long handle);

  private static native long nativeCreateWithFeatureTableAndBufferDistance(long featureTableHandle, double bufferDistance);

  private static native long nativeGetAreaOfInterest(long handle);

  private static native long nativeGetFeatureTable(long handle);

  private static native byte[] nativeGetWhereClause(long handle);

  private static native void nativeSetAreaOfInterest(long handle, long geometryHandle);

  private static native void nativeSetWhereClause(long handle, String whereClause);

  /***
   * Constructor disabled
   */
  private CoreFeatureFenceParameters() {
  }

}
