/*
 * Extends CoreGeotriggerFeed to link a feed to a location data source and an optional Arcade
 * filter expression, storing its native pointer in the inherited handle field. Both properties are
 * read and written through static native methods, and a null object is sent as handle 0.
 */
package com.esri.arcgisruntime.internal.jni;

public class CoreLocationGeotriggerFeed
  extends CoreGeotriggerFeed
{
  private static native long nativeCreate();
  
  private static native long nativeCreateWithLocationDataSource(long paramLocationDataSourceHandle);
  
  private static native long nativeGetFilter(long paramHandle);
  
  private static native long nativeGetLocationDataSource(long paramHandle);
  
  private static native void nativeSetFilter(long paramHandle, long paramFilterHandle);
  
  private static native void nativeSetLocationDataSource(long paramHandle, long paramLocationDataSourceHandle);
  
  public CoreLocationGeotriggerFeed(CoreLocationDataSource locationDataSource)
  {
    // A null data source is passed to native code as handle 0.
    long _locationDataSourceHandle = (locationDataSource != null) ? locationDataSource.getHandle() : 0;
    
    handle = nativeCreateWithLocationDataSource(_locationDataSourceHandle);
  }
  
  public static CoreLocationGeotriggerFeed wrap(long handle)
  {
    if (handle != 0L)
    {
      CoreLocationGeotriggerFeed result = new CoreLocationGeotriggerFeed();
      
      // The no-argument constructor has already called nativeCreate, so wrap frees that object
      // with the base class's nativeDestroy before taking the given handle.
      if (result.handle != 0L)
        CoreGeotriggerFeed.nativeDestroy(result.handle);
      result.handle = handle;
      return result;
    }
    return null;
  }
  
  public void setFilter(CoreArcadeExpression value)
  {
    // A null filter is passed to native code as handle 0.
    nativeSetFilter(getHandle(), (value != null) ? value.getHandle() : 0L);
  }
  
  public CoreArcadeExpression getFilter()
  {
    return CoreArcadeExpression.fromHandle(nativeGetFilter(getHandle()));
  }
  
  public CoreLocationDataSource getLocationDataSource()
  {
    return CoreLocationDataSource.fromHandle(nativeGetLocationDataSource(getHandle()));
  }
  
  public void setLocationDataSource(CoreLocationDataSource propValue)
  {
    // A null data source is sent as handle 0.
    nativeSetLocationDataSource(getHandle(), (propValue != null) ? propValue.getHandle() : 0L);
  }
  
  public CoreLocationGeotriggerFeed()
  {
    // Allocates a native feed without passing a location data source.
    handle = nativeCreate();
  }
}
