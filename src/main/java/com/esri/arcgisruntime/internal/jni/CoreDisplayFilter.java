/*
 * Owns a native display filter through a long handle and reads or writes its name, where clause,
 * filter id, object type and instance id through static native functions keyed by that handle.
 * Objects come from the where-clause constructor or from fromHandle, which reads the native object
 * type and either wraps the handle here or passes it to the scale range subclass. String getters
 * decode UTF-8 bytes returned by native code, and finalize releases the handle once through
 * dispose.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.io.UnsupportedEncodingException;
import java.util.concurrent.atomic.AtomicBoolean;

import unnamed.ObjectTypeErrors;

public class CoreDisplayFilter implements InstanceIdentifiable {
  
  /**
   * Set by the first dispose so that later calls skip the native destroy.
   */
  private final AtomicBoolean mDisposed;
  /**
   * Cached instance id, filled lazily by getInstanceId; volatile so a value written by one thread
   * is visible to others.
   */
  private volatile Long mInstanceId;
  
  static{
    // Runs when the class is initialized, so runtime initialization happens before any constructor
    // or static native method of this class is used.
    ArcGISRuntimeEnvironment.initialize();
  }

  /**
   * Native handle; 0 means no native object, either before wrapHandle assigns one or after
   * dispose.
   */
  protected long handle;
  
  /**
   * creates a display filter using a where clause
   * 
   *  @param name - Name of the display filter as a string  
   *  @param definitionExpression - Definition expression as a where clause in string  
   */
  public CoreDisplayFilter ( String name, String definitionExpression) {
    mDisposed = new AtomicBoolean(false);
    handle = nativeCreateWithWhereClause(name, definitionExpression);
  }
  
  private static native long nativeCreateWithWhereClause ( String name, String definitionExpression) ;
  
  private void dispose () {
    // compareAndSet lets only the first caller through, and the handle is zeroed afterwards so
    // later getters pass 0 instead of a destroyed handle.
    if (mDisposed.compareAndSet(false, true)) {
      if (getHandle()!= 0) {
        CoreDisplayFilter.nativeDestroy(getHandle());
      }
      handle = 0;
    }
  }
  public static native void nativeDestroy ( long handle) ;
  
  public static CoreDisplayFilter fromHandle ( long handle) {
    if (handle!= 0) {
      // The native object type decides which wrapper adopts the handle, so a scale range filter
      // handle comes back as a CoreScaleRangeDisplayFilter that callers can downcast.
      DisplayFilterType objectType = DisplayFilterType.fromValue(CoreDisplayFilter.nativeGetObjectType(handle));
      switch (objectType) {
        // Any type without its own case goes to handleUnknownType and the handle is left
        // unwrapped, so null is returned.
        default: ObjectTypeErrors.handleUnknownType(objectType); return null;
        case SCALERANGEDISPLAYFILTER: return CoreScaleRangeDisplayFilter.fromHandle(handle);
        case DISPLAYFILTER: return wrapHandle(handle);
      }
    }
    else return null;
  }
  
  public long getHandle () {
    return handle;
  }
  
  @Override
  public Long getInstanceId () {
    // The first call asks native code for the id and caches it as a Long, and later calls return
    // the cached object without a native call.
    if (mInstanceId== null) {
      mInstanceId = new Long(nativeGetInstanceId(getHandle()));
    }
    return mInstanceId;
  }
  private static native long nativeGetInstanceId ( long handle) ;
  
  public String getName () {
    // Native code returns UTF-8 bytes and null bytes give a null name. An unsupported charset is
    // rethrown as ArcGISRuntimeException with the COMMONUSERDEFINEDFAILURE code.
    byte[] tmp = nativeGetName(getHandle());
    if (tmp!=null) {
      try {
        return new String(tmp, "UTF-8");
      } catch(UnsupportedEncodingException e) {
        throw new ArcGISRuntimeException( ErrorCode.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME,null, null,  e);
      }
    }
    else {
      return null;
    }
  }
  private static native byte[] nativeGetName ( long handle) ;
  
  public DisplayFilterType getObjectType () {
    return DisplayFilterType.fromValue(CoreDisplayFilter.nativeGetObjectType(getHandle()));
  }
  private static native int nativeGetObjectType ( long handle) ;
  
  /**
   * Releases the native object when the wrapper is collected. Exceptions from dispose are printed
   * instead of thrown, and super.finalize runs in every case.
   */
  public  void finalize () throws Throwable {
    try {
      dispose();
    }
    catch(Exception e) {
        System.err.println("Error - exception thrown in finalizer of CoreDisplayFilter.\n" + e.getMessage());
        e.printStackTrace();
    }
    finally {
      super.finalize();
    }
  }
  
  /**
   * the expression that will be applied to filter the features
   * 
   *   @return the where clause expression
   */
  public String getWhereClause () {
    // Same UTF-8 decoding and null rule as getName; getFilterId below follows it too.
    byte[] tmp = nativeGetWhereClause(getHandle());
    if (tmp!=null) {
      try {
        return new String(tmp, "UTF-8");
      } catch(UnsupportedEncodingException e) {
        throw new ArcGISRuntimeException( ErrorCode.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME,null, null,  e);
      }
    }
    else {
      return null;
    }
  }
  private static native byte[] nativeGetWhereClause ( long handle) ;
  
  /**
   * Leaves handle at 0 so wrapHandle can create an empty wrapper and then assign the handle.
   */
  public CoreDisplayFilter(){
    mDisposed = new AtomicBoolean(false);
  }
  
  public  void setName ( String name) {
    nativeSetName(getHandle(), name);
  }
  private static native void nativeSetName ( long handle, String name) ;
  
  public static CoreDisplayFilter wrapHandle ( long handle) {
    if (handle!= 0) {
      CoreDisplayFilter r = new CoreDisplayFilter();
      // A fresh wrapper has handle 0, so this destroy only matters if construction ever assigned
      // one. The given handle then belongs to this wrapper and is freed by its dispose.
      if (r.handle!=0) {
        CoreDisplayFilter.nativeDestroy(r.handle);
      }
      r.handle = handle;
      
      return r;
    }
    else return null;
  }
  
  /**
   * id associated with each display filter
   * 
   *   @return the filter id
   */
  public String getFilterId () {
    byte[] tmp = nativeGetFilterId(getHandle());
    if (tmp!=null) {
      try {
        return new String(tmp, "UTF-8");
      } catch(UnsupportedEncodingException e) {
        throw new ArcGISRuntimeException( ErrorCode.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME,null, null,  e);
      }
    }
    else {
      return null;
    }
  }
  private static native byte[] nativeGetFilterId ( long handle) ;
  
  public  void setWhereClause ( String whereClause) {
    nativeSetWhereClause(getHandle(), whereClause);
  }
  private static native void nativeSetWhereClause ( long handle, String whereClause) ;
  
}
