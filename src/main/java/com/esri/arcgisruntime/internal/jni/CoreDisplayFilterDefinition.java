/*
 * Base wrapper for a native display filter definition handle that declares no constructor of its
 * own. fromHandle reads the native object type and passes the handle to the scale or manual
 * subclass wrapper, and finalize releases the handle once through dispose.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;

import java.util.concurrent.atomic.AtomicBoolean;

import unnamed.ObjectTypeErrors;

public class CoreDisplayFilterDefinition {
  
  /**
   * Ensures nativeDestroy runs at most once for this wrapper, even if dispose is reached again.
   */
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);
  
  static{
    ArcGISRuntimeEnvironment.initialize();
  }

  protected long handle;
  
  private void dispose () {
    if (mDisposed.compareAndSet(false, true)) {
      if (getHandle()!= 0) {
        CoreDisplayFilterDefinition.nativeDestroy(getHandle());
      }
      handle = 0;
    }
  }
  public static native void nativeDestroy ( long handle) ;
  
  public static CoreDisplayFilterDefinition fromHandle ( long handle) {
    if (handle!= 0) {
      DisplayFilterDefinitionType objectType = DisplayFilterDefinitionType.fromValue(CoreDisplayFilterDefinition.nativeGetObjectType(handle));
      switch (objectType) {
        // Types other than the scale and manual definitions reach handleUnknownType and yield
        // null, because no case wraps the base type itself.
        default: ObjectTypeErrors.handleUnknownType(objectType); return null;
        case SCALEDISPLAYFILTERDEFINITION: return CoreScaleDisplayFilterDefinition.fromHandle(handle);
        case MANUALDISPLAYFILTERDEFINITION: return CoreManualDisplayFilterDefinition.fromHandle(handle);
      }
    }
    else return null;
  }
  
  public long getHandle () {
    return handle;
  }
  
  public DisplayFilterDefinitionType getObjectType () {
    return DisplayFilterDefinitionType.fromValue(CoreDisplayFilterDefinition.nativeGetObjectType(getHandle()));
  }
  private static native int nativeGetObjectType ( long handle) ;
  
  public  void finalize () throws Throwable {
    try {
      dispose();
    }
    catch(Exception e) {
        System.err.println("Error - exception thrown in finalizer of CoreDisplayFilterDefinition.\n" + e.getMessage());
        e.printStackTrace();
    }
    finally {
      super.finalize();
    }
  }
  
}
