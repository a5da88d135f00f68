/*
 * Location data source whose native object is built from a route tracker and an underlying
 * location data source. The handle is kept in the inherited handle field.
 */
package com.esri.arcgisruntime.internal.jni;

/**
 * A route tracker location data source.
 */
public class CoreRouteTrackerLocationDataSource extends CoreLocationDataSource
{
  public CoreRouteTrackerLocationDataSource(CoreRouteTracker routeTracker, CoreLocationDataSource locationDataSource) {
    super();
    // Null arguments are sent as handle 0; the handle returned is stored in the inherited field.
    handle = nativeCreateWithRouteTracker(
        routeTracker != null ? routeTracker.k() : 0,
        locationDataSource != null ? locationDataSource.k() : 0);
  }

  public static CoreRouteTrackerLocationDataSource fromHandle(long handle) {

    CoreRouteTrackerLocationDataSource ret = null;
    // Returns null for 0; otherwise it returns a wrapper that holds the handle in the inherited
    // field.
    if (handle != 0)
    {
      ret = new CoreRouteTrackerLocationDataSource();
      if (ret.handle != 0)
        CoreLocationDataSource.nativeDestroy(ret.handle);

      ret.handle = handle;
    }

    return ret;
  }
  
  private CoreRouteTrackerLocationDataSource() {}
  
  private static native long nativeCreateWithRouteTracker(long routeTracker, long locationDataSource);
}
