/*
 * Base wrapper for native popup element objects, plus a factory that chooses the concrete Java
 * subclass from the native object's type code. fromHandle asks the native layer for the type,
 * converts it with u7.a, and delegates to the matching class's own fromHandle. Callers therefore
 * receive an attachments, expression, fields, media or text element wrapper typed as
 * CorePopupElement. dispose runs once from finalize and destroys the native object through
 * nativeHandle.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;

import java.util.concurrent.atomic.AtomicBoolean;

import unnamed.ObjectTypeErrors;

public class CorePopupElement
{
  public static CorePopupElement fromHandle(long handle) {
    CorePopupElement ret = null;
    if(handle != 0) {
      
      // The type is read from the raw handle before any wrapper exists, so the static native call
      // is used here rather than getObjectType.
      u7 subtype = u7.a(nativeGetObjectType(handle));
      switch(subtype)
      {                                                                                                           
        case ATTACHMENTSPOPUPELEMENT:                                                                           
          ret = CoreAttachmentsPopupElement.fromHandle(handle);                                                     
          break;                                                                                                  
        case EXPRESSIONPOPUPELEMENT:                                                                            
          ret = CoreExpressionPopupElement.fromHandle(handle);                                                      
          break;                                                                                                  
        case FIELDSPOPUPELEMENT:                                                                                
          ret = CoreFieldsPopupElement.fromHandle(handle);                                                                
          break;                                                                                                  
        case MEDIAPOPUPELEMENT:                                                                                 
          ret = CoreMediaPopupElement.fromHandle(handle);                                                           
          break;                                                                                                  
        case TEXTPOPUPELEMENT:                                                                                  
          ret = CoreTextPopupElement.fromHandle(handle);                                                           
          break;                                                                                                  
        default:                                                                                                  
          // A type code that has no case here is reported through ObjectTypeErrors.unhandled. If
          // that call returns, ret stays null and the method returns null.
          ObjectTypeErrors.unhandled(subtype);                                                                      
          break;                                                                                                  
      }                        
      
    }

    // Also returns null for a handle of 0.
    return ret;
  }
  
  public long getHandle()
  {
    return nativeHandle;
  }
  
  public u7 getObjectType()
  {
    // Asks the native layer on every call; the type is not cached.
    int result = CorePopupElement.nativeGetObjectType(getHandle());
    
    return u7.a(result);
  }
  
  @Override
  public void finalize() throws Throwable
  {
    try
    {
      dispose();
    }
    catch(Exception e)
    {
      System.err.println("Error - exception thrown in finalizer of CorePopupElement.\n" + e.getMessage());
      e.printStackTrace();
    }
    finally
    {
      super.finalize();
    }
  }
  
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);
  
  private void dispose()
  {
    // compareAndSet lets only the first caller through, so nativeDestroy runs at most once even if
    // dispose is reached again.
    if (mDisposed.compareAndSet(false, true))
    {
      if(getHandle() != 0) 
        CorePopupElement.nativeDestroy(getHandle());

      // After this, getHandle and getObjectType pass 0 to the native layer.
      nativeHandle = 0;
    }
  }
  
  protected long nativeHandle;

  private static native int nativeGetObjectType(long handle);

  public static native void nativeDestroy(long handle);


  /**
   * Initializes the runtime environment when the class is first initialized.
   */
  static
  {
    ArcGISRuntimeEnvironment.initialize();
  }
}
