package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * A cell in a raster.
 */
public class CoreRasterCell
{
  /**
   * Computes the callout location for this raster cell from the given point and map view.
   * 
   * @param point the location of interest on the map
   * @param mapView the map view in which the point will be displayed
   * @return the callout location
   */
  public CorePoint computeCalloutLocation(CorePoint point, CoreMapView mapView)
  {
    // A null point or map view is sent as handle 0, and the native side decides the result.
    long result = nativeComputeCalloutLocation(getHandle(), point != null ? point.d() : 0, 
        mapView != null ? mapView.p() : 0);
    
    return CorePoint.b(result);
  }

  /**
   * Gets the cell attributes
   */
  public CoreDictionary getAttributes()
  {
    long result = nativeGetAttributes(getHandle());
    
    return CoreDictionary.a(result);
  }

  public CoreGeometry getGeometry()
  {
    long result = nativeGetGeometry(getHandle());
    
    return CoreGeometry.a(result);
  }

  public long getHandle() {
    return nativeHandle;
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
      System.err.println("Error - exception thrown in finalizer of CoreRasterCell.\n" + e.getMessage());
      e.printStackTrace();
    }
    finally
    {
      super.finalize();
    }
  }
  
  public void setGeometry(CoreGeometry value)
  {
    // A null geometry is passed as handle 0.
    nativeSetGeometry(getHandle(), value != null ? value.d() : 0);
  }

  /**
   * Wraps and takes ownership of a non-zero handle. A 0 handle returns null.
   */
  public static CoreRasterCell fromHandle(long handle) {

    CoreRasterCell ret = null;
    if (handle != 0)
    {
      ret = new CoreRasterCell();
      if (ret.nativeHandle != 0)
        nativeDestroy(ret.nativeHandle);

      ret.nativeHandle = handle;
    }

    return ret;
  }
  
  protected long nativeHandle;

  private final AtomicBoolean mDisposed = new AtomicBoolean(false);

  private void dispose()
  {
    // The atomic flag keeps the finalizer and any other caller from freeing the handle twice.
    if (mDisposed.compareAndSet(false, true))
    {
      if(getHandle() != 0) 
        CoreRasterCell.nativeDestroy(getHandle());

      nativeHandle = 0;
    }
  }

  private static native long nativeComputeCalloutLocation(long handle, long point, long mapView);

  public static native void nativeDestroy(long handle);
  
  private static native long nativeGetAttributes(long handle);
  
  private static native long nativeGetGeometry(long handle);

  private static native void nativeSetGeometry(long handle, long value);

  static
  {
    ArcGISRuntimeEnvironment.initialize();
  }
}
