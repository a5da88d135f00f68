package com.esri.arcgisruntime.internal.jni;

/**
 * A display filter definition made of scale filters.
 */
public class CoreScaleDisplayFilterDefinition extends CoreDisplayFilterDefinition
{
  /**
   * Creates a scale display filter definition with the provided scale filters.
   * 
   * @param filters the scale filters
   */
  public CoreScaleDisplayFilterDefinition(CoreVector filters) {
    super();
    // A null filter vector is sent as handle 0.
    handle = nativeCreateWithFilters(filters != null ? filters.f() : 0);
  }
  
  /**
   * Takes ownership of a non-zero handle, which is freed later through the base class
   * nativeDestroy. A handle of 0 returns null.
   */
  public static CoreScaleDisplayFilterDefinition fromHandle(long handle) {

    CoreScaleDisplayFilterDefinition ret = null;
    if (handle != 0)
    {
      ret = new CoreScaleDisplayFilterDefinition();
      if (ret.handle != 0)
        CoreDisplayFilterDefinition.nativeDestroy(ret.handle);

      ret.handle = handle;
    }

    return ret;
  }
  
  /**
   * Returns the set of scale filters.
   * 
   * @return the scale filters
   */
  public CoreVector getFilters()
  {
    // The handle comes from the base class accessor b().
    long result = nativeGetFilters(getHandle());
    
    return CoreVector.b(result);
  }

  private CoreScaleDisplayFilterDefinition() {}
  
  private static native long nativeCreateWithFilters(long filters);
  
  private static native long nativeGetFilters(long handle);
}
