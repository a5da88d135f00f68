/*
 * Wraps a native level-layer definition built from a layer id and six field names: facility id,
 * level id, level number, long name, short name and vertical order. Each getter reads one of these
 * back from native code as UTF-8 bytes and returns null when native code returns no bytes.
 * Instances come from the seven-argument constructor, from fromJSON, or from wrap around an
 * existing handle. Each instance releases its native object once, through finalize and dispose.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.io.UnsupportedEncodingException;
import java.util.concurrent.atomic.AtomicBoolean;

public class CoreLevelLayerDefinition
{
  /**
   * Set by the first dispose so the native destroy runs at most once, even across threads.
   */
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);
  /**
   * Native pointer; 0 means no native object.
   */
  protected long handle;
  
  static
  {
    // Runs before the first instance or static call, so the runtime is set up before any native
    // method is used.
    ArcGISRuntimeEnvironment.initialize();
  }
  
  public CoreLevelLayerDefinition(String facilityIdField, String layerId, String levelIdField, String levelNumberField, String longNameField, String shortNameField, String verticalOrderField)
  {
    // The seven strings go to native code in parameter order; since all share type String,
    // swapping two would silently swap what the matching getters return.
    handle = nativeCreateWithProperties(facilityIdField, layerId, levelIdField, levelNumberField, longNameField, shortNameField, verticalOrderField);
  }
  
  private void dispose()
  {
    if (mDisposed.compareAndSet(false, true))
    {
      if (getHandle() != 0)
        nativeDestroy(getHandle());
      
      // Later getHandle calls return 0 rather than a freed pointer.
      handle = 0;
    }
  }
  
  private static native long nativeCreateWithProperties(String paramFacilityIdField, String paramLayerId, String paramLevelIdField, String paramLevelNumberField, String paramLongNameField, String paramShortNameField, String paramVerticalOrderField);
  
  public static native void nativeDestroy(long paramHandle);
  
  private static native long nativeFromJSON(String paramJson);
  
  private static native byte[] nativeGetFacilityIdField(long paramHandle);
  
  private static native byte[] nativeGetLayerId(long paramHandle);
  
  private static native byte[] nativeGetLevelIdField(long paramHandle);
  
  private static native byte[] nativeGetLevelNumberField(long paramHandle);
  
  private static native byte[] nativeGetLongNameField(long paramHandle);
  
  private static native byte[] nativeGetShortNameField(long paramHandle);
  
  private static native long nativeGetUnknownJSON(long paramHandle);
  
  private static native long nativeGetUnsupportedJSON(long paramHandle);
  
  private static native byte[] nativeGetVerticalOrderField(long paramHandle);
  
  private static native byte[] nativeToJSON(long paramHandle);
  
  public String getFacilityId()
  {
    // Reads the facility id field through nativeGetFacilityIdField; the method name drops the
    // Field suffix that the native call carries.
    byte[] _bytesValue = nativeGetFacilityIdField(getHandle());
    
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
  
  public long getHandle()
  {
    return handle;
  }
  
  public String getLayerId()
  {
    // The layer id is read directly, while the other getters read field names.
    byte[] _bytesValue = nativeGetLayerId(getHandle());
    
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
  
  public String getLevelId()
  {
    // Reads the level id field through nativeGetLevelIdField.
    byte[] _bytesValue = nativeGetLevelIdField(getHandle());
    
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
  
  public String getLevelNumber()
  {
    // Reads the level number field, which comes back as text, not as a number.
    byte[] _bytesValue = nativeGetLevelNumberField(getHandle());
    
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
  
  public void finalize()
    throws Throwable
  {
    try
    {
      dispose();
    }
    catch (Exception ex)
    {
      // Exceptions from dispose are printed rather than thrown, and super.finalize still runs.
      System.err.println("Error - exception thrown in finalizer of CoreLevelLayerDefinition.\n" + ex.getMessage());
      ex.printStackTrace();
    }
    finally
    {
      super.finalize();
    }
  }
  
  public String getLongName()
  {
    // Reads the long name field through nativeGetLongNameField.
    byte[] _bytesValue = nativeGetLongNameField(getHandle());
    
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
  
  public String getShortName()
  {
    // Reads the short name field through nativeGetShortNameField.
    byte[] _bytesValue = nativeGetShortNameField(getHandle());
    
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
  
  public CoreDictionary getUnknownJSON()
  {
    return CoreDictionary.fromHandle(nativeGetUnknownJSON(getHandle()));
  }
  
  public CoreDictionary getUnsupportedJSON()
  {
    return CoreDictionary.fromHandle(nativeGetUnsupportedJSON(getHandle()));
  }
  
  public String getVerticalOrder()
  {
    // Reads the vertical order field, which is also returned as text.
    byte[] _bytesValue = nativeGetVerticalOrderField(getHandle());
    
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
  
  public String toJSON()
  {
    // A null array gives null; otherwise the JSON is decoded as UTF-8.
    byte[] _bytesValue = nativeToJSON(getHandle());
    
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
  
  public static CoreLevelLayerDefinition fromJSON(String jsonValue)
  {
    // Returns null when nativeFromJSON gives 0, because wrap maps 0 to null.
    return wrap(nativeFromJSON(jsonValue));
  }
  
  public static CoreLevelLayerDefinition wrap(long handle)
  {
    if (handle != 0L)
    {
      // The no-argument constructor leaves handle at 0, so no destroy runs and the given handle is
      // adopted.
      CoreLevelLayerDefinition result = new CoreLevelLayerDefinition();
      
      if (result.handle != 0L)
        nativeDestroy(result.handle);
      result.handle = handle;
      return result;
    }
    return null;
  }
  
  /**
   * Leaves handle at 0; used by wrap.
   */
  public CoreLevelLayerDefinition() {}
}
