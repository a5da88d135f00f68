/*
 * Wraps a native domain description handle and reads and writes its name and field type through
 * static native functions keyed by that handle. Field types cross the boundary as ints, converted
 * with FieldType.fromValue and getValue, and names come back as UTF-8 bytes. The handle is
 * released at most once when the object is finalized.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.io.UnsupportedEncodingException;
import java.util.concurrent.atomic.AtomicBoolean;

public class CoreDomainDescription {
  
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);
  
  static{
    ArcGISRuntimeEnvironment.initialize();
  }

  protected long handle;
  
  /**
   * compareAndSet makes the destroy run once, and zeroing the handle afterwards means any later
   * call passes 0.
   */
  private void dispose () {
    if (mDisposed.compareAndSet(false, true)) {
      if (getHandle()!= 0) {
        CoreDomainDescription.nativeDestroy(getHandle());
      }
      handle = 0;
    }
  }
  public static native void nativeDestroy ( long handle) ;
  
  /**
   * The domain field type.
   * 
   *  @return FieldType field type.
   */
  public FieldType getFieldType () {
    return FieldType.fromValue(nativeGetFieldType(getHandle()));
  }
  private static native int nativeGetFieldType ( long handle) ;
  
  public long getHandle () {
    return handle;
  }
  
  /**
   * The domain name.
   * 
   *  @return a domain name
   */
  public String getName () {
    // Null bytes from native code give a null name, and a decoding failure is rethrown as
    // ArcGISRuntimeException.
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
  
  /**
   * Dispose errors are printed to standard error instead of propagating, and super.finalize still
   * runs.
   */
  public  void finalize () throws Throwable {
    try {
      dispose();
    }
    catch(Exception e) {
        System.err.println("Error - exception thrown in finalizer of CoreDomainDescription.\n" + e.getMessage());
        e.printStackTrace();
    }
    finally {
      super.finalize();
    }
  }
  
  
  public  void setName ( String name) {
    nativeSetName(getHandle(), name);
  }
  private static native void nativeSetName ( long handle, String name) ;
  
  public  void setFieldType ( FieldType fieldType) {
    // fieldType must not be null, because its int value is read before the native call.
    nativeSetFieldType(getHandle(), fieldType.getValue());
  }
  private static native void nativeSetFieldType ( long handle, int fieldType) ;
  
}
