/*
 * Wraps a native floor definition for a layer, whose one readable property is the floor field
 * name, returned as UTF-8 text. It is made from a properties string, from JSON through fromJSON,
 * or by wrap around a native handle. The unknown and unsupported JSON parts are exposed as
 * CoreDictionary objects. The native object is destroyed once, through finalize and dispose.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.io.UnsupportedEncodingException;
import java.util.concurrent.atomic.AtomicBoolean;

public class CoreLayerFloorDefinition
{
  /**
   * Ensures the native destroy in dispose runs at most once.
   */
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);
  protected long handle;
  
  static
  {
    ArcGISRuntimeEnvironment.initialize();
  }
  
  public CoreLayerFloorDefinition(String properties)
  {
    // The string goes to native code unchanged, with no null check here.
    handle = nativeCreateWithProperties(properties);
  }
  
  private void dispose()
  {
    if (mDisposed.compareAndSet(false, true))
    {
      if (getHandle() != 0)
        nativeDestroy(getHandle());
      
      // Zeroing the handle makes later getHandle calls return 0, not a freed pointer.
      handle = 0;
    }
  }
  
  private static native long nativeCreateWithProperties(String paramProperties);
  
  public static native void nativeDestroy(long paramHandle);
  
  private static native long nativeFromJSON(String paramJson);
  
  private static native byte[] nativeGetFloorField(long paramHandle);
  
  private static native long nativeGetUnknownJSON(long paramHandle);
  
  private static native long nativeGetUnsupportedJSON(long paramHandle);
  
  private static native byte[] nativeToJSON(long paramHandle);
  
  public String getFloorField()
  {
    // A null array gives null; otherwise the field name is decoded as UTF-8.
    byte[] _bytesValue = nativeGetFloorField(getHandle());
    
    if (_bytesValue != null) {
      try
      {
        return new String(_bytesValue, "UTF-8");
      }
      catch (UnsupportedEncodingException e)
      {
        throw new ArcGISRuntimeException(ErrorCode.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
      }
    }
    return null;
  }
  
  public long getHandle()
  {
    return handle;
  }
  
  public CoreDictionary getUnknownJSON()
  {
    return CoreDictionary.fromHandle(nativeGetUnknownJSON(getHandle()));
  }
  
  public CoreDictionary getUnsupportedJSON()
  {
    return CoreDictionary.fromHandle(nativeGetUnsupportedJSON(getHandle()));
  }
  
  public String toJSON()
  {
    byte[] _bytesValue = nativeToJSON(getHandle());
    
    if (_bytesValue != null) {
      try
      {
        return new String(_bytesValue, "UTF-8");
      }
      catch (UnsupportedEncodingException e)
      {
        // The checked encoding exception is wrapped with the user-defined-failure code.
        throw new ArcGISRuntimeException(ErrorCode.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
      }
    }
    return null;
  }
  
  public void finalize()
    throws Throwable
  {
    try
    {
      dispose();
    }
    catch (Exception ex)
    {
      // Exceptions from dispose are printed, not thrown, and super.finalize runs regardless.
      System.err.println("Error - exception thrown in finalizer of CoreLayerFloorDefinition.\n" + ex.getMessage());
      ex.printStackTrace();
    }
    finally
    {
      super.finalize();
    }
  }
  
  public static CoreLayerFloorDefinition fromJSON(String jsonValue)
  {
    // Returns null when nativeFromJSON gives 0, since wrap maps 0 to null.
    return wrap(nativeFromJSON(jsonValue));
  }
  
  public static CoreLayerFloorDefinition wrap(long handle)
  {
    if (handle != 0L)
    {
      // The no-argument constructor leaves handle at 0, so the destroy is skipped and the given
      // handle is adopted.
      CoreLayerFloorDefinition result = new CoreLayerFloorDefinition();
      
      if (result.handle != 0L)
        nativeDestroy(result.handle);
      result.handle = handle;
      return result;
    }
    return null;
  }
  
  public CoreLayerFloorDefinition() {}
}
