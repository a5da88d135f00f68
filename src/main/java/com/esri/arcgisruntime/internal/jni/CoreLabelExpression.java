/*
 * Base wrapper for native label expressions, whose text is read and written as UTF-8. wrap asks
 * native code for the object's type code and hands the handle to the fromHandle of the matching
 * type, so callers receive the concrete kind. The native object is destroyed once, through
 * finalize and dispose.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.io.UnsupportedEncodingException;
import java.util.concurrent.atomic.AtomicBoolean;

import unnamed.ObjectTypeErrors;

public class CoreLabelExpression
{
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);
  protected long handle;
  
  static
  {
    ArcGISRuntimeEnvironment.initialize();
  }
  
  public static CoreLabelExpression wrap(long handle)
  {
    if (handle != 0L)
    {
      // The type is read from the raw handle before any wrapper exists, so the chosen class
      // depends only on the native object.
      LabelExpressionType _objectType = LabelExpressionType.fromValue(nativeGetObjectType(handle));
      
      switch (_objectType)
      {
      case ARCADELABELEXPRESSION: 
        return CoreArcadeLabelExpression.fromHandle(handle);
      case SIMPLELABELEXPRESSION: 
        return CoreSimpleLabelExpression.fromHandle(handle);
      case WEBMAPLABELEXPRESSION: 
        return CoreWebmapLabelExpression.fromHandle(handle);
      }
      // Reached only for a type with no case above; the type is passed to
      // ObjectTypeErrors.reportUnknownType, and if that returns, wrap yields null.
      ObjectTypeErrors.reportUnknownType(_objectType);
    }
    
    return null;
  }
  
  private void dispose()
  {
    // compareAndSet lets only the first caller destroy the native object.
    if (mDisposed.compareAndSet(false, true))
    {
      if (getHandle() != 0) {
        nativeDestroy(getHandle());
      }
      handle = 0L;
    }
  }
  
  private static native byte[] nativeGetExpression(long handle);
  
  private static native int nativeGetObjectType(long handle);
  
  private static native void nativeSetExpression(long handle, String value);
  
  public static native void nativeDestroy(long handle);
  
  public String getExpression()
  {
    // A null array from native code gives a null string; otherwise the bytes are decoded as UTF-8.
    byte[] _bytesValue = nativeGetExpression(getHandle());
    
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
  
  public LabelExpressionType getObjectType()
  {
    return LabelExpressionType.fromValue(nativeGetObjectType(getHandle()));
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
      System.err.println("Error - exception thrown in finalizer of CoreLabelExpression.\n" + ex.getMessage());
      ex.printStackTrace();
    }
    finally
    {
      super.finalize();
    }
  }
  
  public void setExpression(String value)
  {
    // The string is passed to native code unchanged, with no null check here.
    nativeSetExpression(getHandle(), value);
  }
}
