/*
 * Wraps a native stack-separator setting for labels, with a separator string, a break position, a
 * forced flag and a visible flag. It also converts to and from JSON and exposes the unknown and
 * unsupported JSON parts as dictionaries. Its no-argument constructor allocates a native object,
 * which wrap destroys before adopting the handle it is given. Strings come back from native code
 * as UTF-8 bytes and enums as int codes. The native object is freed once, from finalize through
 * dispose.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.io.UnsupportedEncodingException;
import java.util.concurrent.atomic.AtomicBoolean;

public class CoreLabelStackSeparator
{
  /**
   * Guards dispose so the native destroy happens at most once.
   */
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);
  /**
   * Native pointer; 0 after dispose.
   */
  protected long handle;
  
  static
  {
    ArcGISRuntimeEnvironment.initialize();
  }
  
  public CoreLabelStackSeparator()
  {
    // Allocates a new native object, so every instance made this way owns one.
    handle = nativeCreate();
  }
  
  private void dispose()
  {
    if (mDisposed.compareAndSet(false, true))
    {
      if (getHandle() != 0)
        nativeDestroy(getHandle());
      
      // Later getHandle calls then return 0 instead of a freed pointer.
      handle = 0;
    }
  }
  
  private static native long nativeCreate();
  
  private static native int nativeGetBreakPosition(long paramHandle);
  
  private static native boolean nativeGetForced(long paramHandle);
  
  private static native byte[] nativeGetSeparator(long paramHandle);
  
  private static native long nativeGetUnknownJSON(long paramHandle);
  
  private static native long nativeGetUnsupportedJSON(long paramHandle);
  
  private static native boolean nativeGetVisible(long paramHandle);
  
  private static native void nativeSetBreakPosition(long paramHandle, int paramBreakPosition);
  
  private static native void nativeSetForced(long paramHandle, boolean paramForced);
  
  private static native void nativeSetSeparator(long paramHandle, String paramSeparator);
  
  private static native void nativeSetVisible(long paramHandle, boolean paramVisible);
  
  public static native void nativeDestroy(long paramHandle);
  
  private static native long nativeFromJSON(String paramJson);
  
  private static native byte[] nativeToJSON(long paramHandle);
  
  public LabelBreakPosition getBreakPosition()
  {
    // The int code is mapped back to a LabelBreakPosition by fromValue.
    int val = nativeGetBreakPosition(getHandle());
    return LabelBreakPosition.fromValue(val);
  }
  
  public boolean isForced()
  {
    return nativeGetForced(getHandle());
  }
  
  public long getHandle()
  {
    return handle;
  }
  
  public String getSeparator()
  {
    // A null array gives a null separator; otherwise the bytes are decoded as UTF-8.
    byte[] _bytesValue = nativeGetSeparator(getHandle());
    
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
  
  public void finalize()
    throws Throwable
  {
    try
    {
      dispose();
    }
    catch (Exception ex)
    {
      // Exceptions from dispose are printed rather than thrown; super.finalize still runs.
      System.err.println("Error - exception thrown in finalizer of CoreLabelStackSeparator.\n" + ex.getMessage());
      ex.printStackTrace();
    }
    finally
    {
      super.finalize();
    }
  }
  
  public CoreDictionary getUnsupportedJSON()
  {
    return CoreDictionary.fromHandle(nativeGetUnsupportedJSON(getHandle()));
  }
  
  public boolean isVisible()
  {
    return nativeGetVisible(getHandle());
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
  
  public void setSeparator(String value)
  {
    // The string goes to native code unchanged, with no null check here.
    nativeSetSeparator(getHandle(), value);
  }
  
  public void setVisible(boolean value)
  {
    nativeSetVisible(getHandle(), value);
  }
  
  public static CoreLabelStackSeparator fromJSON(String jsonValue)
  {
    return wrap(nativeFromJSON(jsonValue));
  }
  
  public void setBreakPosition(LabelBreakPosition propValue)
  {
    // propValue must not be null, since getValue is called on it.
    nativeSetBreakPosition(getHandle(), propValue.getValue());
  }
  
  public void setForced(boolean propValue)
  {
    nativeSetForced(getHandle(), propValue);
  }
  
  public static CoreLabelStackSeparator wrap(long handle)
  {
    if (handle != 0L)
    {
      // This constructor has already called nativeCreate, so that new native object is destroyed
      // before the given handle replaces it; without the destroy it would never be released.
      CoreLabelStackSeparator result = new CoreLabelStackSeparator();
      
      if (result.handle != 0L)
        nativeDestroy(result.handle);
      result.handle = handle;
      return result;
    }
    // Handle 0 gives null, so fromJSON returns null when nativeFromJSON returns 0.
    return null;
  }
}
