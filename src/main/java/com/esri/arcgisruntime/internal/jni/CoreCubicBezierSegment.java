/*
 * Wraps a native cubic Bezier segment behind a long handle. The public constructor passes four
 * point handles and a spatial reference handle to native creation, and fromHandle adopts an
 * existing handle. Both getters wrap the control point handle returned by native code in a
 * CorePoint.
 */
package com.esri.arcgisruntime.internal.jni;

public class CoreCubicBezierSegment extends CoreSegment {
  
  public CoreCubicBezierSegment ( CorePoint startPoint, CorePoint controlPoint1, CorePoint controlPoint2, CorePoint endPoint, CoreSpatialReference spatialReference) {
    // Each null argument is sent as handle 0, so a null point or spatial reference reaches native
    // creation as zero instead of throwing here.
    handle = nativeCreate(( startPoint!=null? startPoint.getHandle() : 0), ( controlPoint1!=null? controlPoint1.getHandle() : 0), ( controlPoint2!=null? controlPoint2.getHandle() : 0), ( endPoint!=null? endPoint.getHandle() : 0), ( spatialReference!=null? spatialReference.getHandle() : 0));
  }
  
  private static native long nativeCreate ( long startPoint, long controlPoint1, long controlPoint2, long endPoint, long spatialReference) ;
  
  /**
   * Returns null for handle 0. Otherwise it builds an empty wrapper and destroys any handle that
   * construction left behind, so the wrapper then holds only the given handle.
   */
  public static CoreCubicBezierSegment fromHandle ( long handle) {
    if (handle!= 0) {
      CoreCubicBezierSegment r = new CoreCubicBezierSegment();
      if (r.handle!=0) {
        CoreSegment.nativeDestroy(r.handle);
      }
      r.handle = handle;
      
      return r;
    }
    else return null;
  }
  
  public CorePoint getControlPoint1 () {
    return CorePoint.fromHandle(nativeGetControlPoint1(getHandle()));
  }
  private static native long nativeGetControlPoint1 ( long handle) ;
  
  public CorePoint getControlPoint2 () {
    return CorePoint.fromHandle(nativeGetControlPoint2(getHandle()));
  }
  private static native long nativeGetControlPoint2 ( long handle) ;
  
  private CoreCubicBezierSegment(){
  }
  
}
