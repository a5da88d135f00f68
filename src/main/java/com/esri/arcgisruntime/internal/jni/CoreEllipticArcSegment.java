package com.esri.arcgisruntime.internal.jni;

/**
 * Wrapper over a native elliptic arc; the handle is owned and freed by CoreSegment.
 */
public class CoreEllipticArcSegment extends CoreSegment {
  
  /**
   * generate a circular elliptic arc segment given the startpoint and the endpoint of the segment
   * 
   *  @param startPoint - start point of the arc  
   *  @param endPoint - end point of the arc  
   *  @param interiorPoint - coordinates of a point on the arc that follows the start point on the segment and precedes the end point
   *  @param coreSpatialReference - spatial reference for this arc. May be null
   *   @return a circular elliptic arc segment
   */
  public static CoreEllipticArcSegment fromStartEndAndInterior ( CorePoint startPoint, CorePoint endPoint, CorePoint interiorPoint, CoreSpatialReference coreSpatialReference) {
    // The factory returns null when the native side returns handle 0; null points are passed as 0.
    return CoreEllipticArcSegment.fromHandle(CoreEllipticArcSegment.nativeCreateCircularEllipticArcWithStartEndAndInterior(( startPoint!=null? startPoint.getHandle() : 0), ( endPoint!=null? endPoint.getHandle() : 0), ( interiorPoint!=null? interiorPoint.getHandle() : 0), ( coreSpatialReference!=null? coreSpatialReference.getHandle() : 0)));
  }
  
  private static native long nativeCreateCircularEllipticArcWithStartEndAndInterior ( long startPoint, long endPoint, long interiorPoint, long coreSpatialReference) ;
  
  /**
   * generate a circular elliptic arc segment given the center, the radius and the angles of the segment
   * 
   *  @param center - elliptic arc center  
   *  @param radius - elliptic arc radius  
   *  @param startAngle - start angle (radians)  
   *  @param endAngle - end angle (radians)   
   *  @param spatialReference - spatial reference for this arc. May be null
   *   @return a circular elliptic arc segment
   */
  public static CoreEllipticArcSegment fromCenterRadiusAndAngles ( CorePoint center, double radius, double startAngle, double endAngle, CoreSpatialReference spatialReference) {
    // Angles are in radians; for example startAngle 0 and endAngle Math.PI describe a half circle
    // of the given radius.
    return CoreEllipticArcSegment.fromHandle(CoreEllipticArcSegment.nativeCreateCircularEllipticArcWithCenterRadiusAndAngles(( center!=null? center.getHandle() : 0), radius, startAngle, endAngle, ( spatialReference!=null? spatialReference.getHandle() : 0)));
  }
  
  private static native long nativeCreateCircularEllipticArcWithCenterRadiusAndAngles ( long center, double radius, double startAngle, double endAngle, long spatialReference) ;
  
  /**
   * instantiates a new instance of the elliptic arc for given start and stop angles.
   * 
   *  @param startPoint - start point of the arc  
   *  @param endPoint - end point of the arc  
   *  @param minorMajorAxisRatio - minor (double)/major axis ratio   
   *  @param isCircular - true if arc is circular  
   *  @param isCounterClockwise - true if arc rotates counter clock wise 
   *  @param startAngle - start angle (radians)  
   *  @param endAngle - end angle (radians)   
   *  @param coreSpatialReference - spatial reference for this arc. May be null
   */
  public CoreEllipticArcSegment ( CorePoint startPoint, CorePoint endPoint, double minorMajorAxisRatio, boolean isCircular, boolean isCounterClockwise, double startAngle, double endAngle, CoreSpatialReference coreSpatialReference) {
    // All angles are in radians; a null spatial reference is passed as 0.
    handle = nativeCreateWithStartAndEndpoints(( startPoint!=null? startPoint.getHandle() : 0), ( endPoint!=null? endPoint.getHandle() : 0), minorMajorAxisRatio, isCircular, isCounterClockwise, startAngle, endAngle, ( coreSpatialReference!=null? coreSpatialReference.getHandle() : 0));
  }
  
  private static native long nativeCreateWithStartAndEndpoints ( long startPoint, long endPoint, double minorMajorAxisRatio, boolean isCircular, boolean isCounterClockwise, double startAngle, double endAngle, long coreSpatialReference) ;
  
  /**
   * Adopts an existing native handle; handle 0 gives null.
   */
  public static CoreEllipticArcSegment fromHandle ( long handle) {
    if (handle!= 0) {
      CoreEllipticArcSegment r = new CoreEllipticArcSegment();
      if (r.handle!=0) {
        // Frees anything the empty constructor might have allocated before the handle is replaced.
        CoreSegment.nativeDestroy(r.handle);
      }
      r.handle = handle;
      
      return r;
    }
    else return null;
  }
  
  /**
   * Returns the center point of this elliptic arc
   * 
   *   @return center pointOf the elliptic arc
   */
  public CorePoint getCenterPoint () {
    // Each call wraps a fresh handle from native code, or gives null.
    return CorePoint.fromHandle(nativeGetCenterPoint(getHandle()));
  }
  private static native long nativeGetCenterPoint ( long handle) ;
  
  /**
   * Returns the central angle of the elliptic arc
   * 
   *   @return the difference between the arc's start and end angles (radians)
   */
  public double getCentralAngle () {
    // Per its doc, this is end angle minus start angle; for example start 0 and end Math.PI/2 give
    // about 1.5708.
    return nativeGetCentralAngle(getHandle());
  }
  private static native double nativeGetCentralAngle ( long handle) ;
  
  /**
   * Returns the ending angle of the elliptic arc
   * 
   *   @return ending angle (in radians)
   */
  public double getEndAngle () {
    return nativeGetEndAngle(getHandle());
  }
  private static native double nativeGetEndAngle ( long handle) ;
  
  /**
   * tests if two major and minor axes have the same length
   * 
   *   @return if true, the length of the two axes are the same
   */
  public boolean isCircular () {
    return nativeGetIsCircular(getHandle());
  }
  private static native boolean nativeGetIsCircular ( long handle) ;
  
  /**
   * tests if the arc rotates counter clockwise between the start point and the end point
   * 
   *   @return true  if the arc rotates counter clockwise between the start point and the end point
   */
  public boolean isCounterClockwise () {
    return nativeGetIsCounterClockwise(getHandle());
  }
  private static native boolean nativeGetIsCounterClockwise ( long handle) ;
  
  /**
   * Returns the ratio of the minor to major axis
   * 
   *   @return ratio of the minor to major axis
   */
  public double getMinorMajorRatio () {
    // For example, semi-axes of 2 and 4 give a ratio of 0.5; a value of 1 corresponds to a
    // circular arc.
    return nativeGetMinorMajorRatio(getHandle());
  }
  private static native double nativeGetMinorMajorRatio ( long handle) ;
  
  /**
   * Returns rotation angle measured from the positive x-axis to the direction of the semi-major axis
   * 
   *   @return the rotation angle in radians
   */
  public double getRotationAngle () {
    return nativeGetRotationAngle(getHandle());
  }
  private static native double nativeGetRotationAngle ( long handle) ;
  
  /**
   * Returns the length of the semi-major axis
   * 
   *   @return length of semi major axis
   */
  public double getSemiMajorAxis () {
    return nativeGetSemiMajorAxis(getHandle());
  }
  private static native double nativeGetSemiMajorAxis ( long handle) ;
  
  /**
   * Returns the length of the semi-minor axis
   * 
   *   @return length of semi minor axis
   */
  public double getSemiMinorAxis () {
    return nativeGetSemiMinorAxis(getHandle());
  }
  private static native double nativeGetSemiMinorAxis ( long handle) ;
  
  /**
   * Returns the starting angle of the elliptic arc
   * 
   *   @return starting angle (in radians)
   */
  public double getStartAngle () {
    return nativeGetStartAngle(getHandle());
  }
  private static native double nativeGetStartAngle ( long handle) ;
  
  /**
   * instantiates a new instance of the elliptic arc for given start and stop angles.
   * 
   *  @param centerPoint - center of the arc  
   *  @param semiMajorAxis - semi major axis of the arc  
   *  @param semiMinorAxis - semi minor axis of the arc  
   *  @param rotationAngle - rotation angle of the semi major axis in relation to the x axis (radians)  
   *  @param startAngle - start angle (radians)  
   *  @param endAngle - end angle (radians)
   *  @param spatialReference - spatial reference for this arc. May be null
   */
  public CoreEllipticArcSegment ( CorePoint centerPoint, double semiMajorAxis, double semiMinorAxis, double rotationAngle, double startAngle, double endAngle, CoreSpatialReference spatialReference) {
    // Semi-axes and rotation are passed unchecked, so validating them is left to native code.
    handle = nativeCreateWithCenter(( centerPoint!=null? centerPoint.getHandle() : 0), semiMajorAxis, semiMinorAxis, rotationAngle, startAngle, endAngle, ( spatialReference!=null? spatialReference.getHandle() : 0));
  }
  
  private static native long nativeCreateWithCenter ( long centerPoint, double semiMajorAxis, double semiMinorAxis, double rotationAngle, double startAngle, double endAngle, long spatialReference) ;
  
  /**
   * Allocates nothing; used only by fromHandle.
   */
  private CoreEllipticArcSegment(){
  }
  
}
