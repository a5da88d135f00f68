package com.esri.arcgisruntime.geometry;

import com.esri.arcgisruntime.internal.jni.CoreCubicBezierSegment;
import com.esri.arcgisruntime.internal.util.ArgumentChecks;

/**
 * A segment of a multipart section of Geometry that can be defined by points
 * and followed by a Curve instance. Bezier curves are defined by two points
 * specified for a start point and an end point, and two control points. The
 * points are connected with a straight line, and the control points form a line
 * tangent to the ends of the curve. The curve is represented as a parametric
 * function.
 */
public class CubicBezierSegment extends Segment {
  
  /**
   * The core segment is the single source of truth; every getter reads from it, and the base class
   * is handed the same instance.
   */
  private final CoreCubicBezierSegment mCoreCubicBezierSegment;
  /**
   * Lazily built wrapper for the first control point; stays null until getControlPoint1 is first
   * called.
   */
  private Point mControlPoint1;
  private Point mControlPoint2;

  /**
   * Creates an instance of a CubicBezierSegment with the specified starting
   * point, a pair of control points and an end point. The specified starting
   * point and end point will become the start and end points for the segment
   * once constructed.
   *
   * @param startPoint the starting point of the interpolation curve
   * @param controlPoint1 the first control point
   * @param controlPoint2 the second control point
   * @param endPoint the end point of the interpolation curve
   * @param spatialReference the spatial reference to apply the specified points
   *                         to
   */
  public CubicBezierSegment(Point startPoint, Point controlPoint1, Point controlPoint2,
      Point endPoint, SpatialReference spatialReference) {

    // Null checks run inside createCoreSegment because a this(...) call must be the first
    // statement, so validation cannot precede it here.
    this(createCoreSegment(startPoint, controlPoint1, controlPoint2, endPoint, spatialReference));
  }

  /**
   * Creates a {@link CoreCubicBezierSegment} using the specified starting point,
   * control points, end point and spatial reference.
   *
   * @param startPoint the starting point of the interpolation curve
   * @param controlPoint1 the first control point
   * @param controlPoint2 the second control point
   * @param endPoint the end point of the interpolation curve
   * @param spatialReference the spatial reference to apply the specified points
   *                         to
   * @return a CoreCubicBezierSegment
   */
  private static CoreCubicBezierSegment createCoreSegment(Point startPoint,
                                                          Point controlPoint1,
                                                          Point controlPoint2,
                                                          Point endPoint,
                                                          SpatialReference spatialReference) {

    // The four points are required, but the spatial reference may be null and is passed to the
    // core as null.
    ArgumentChecks.checkNotNull(startPoint, "startPoint");
    ArgumentChecks.checkNotNull(controlPoint1, "controlPoint1");
    ArgumentChecks.checkNotNull(controlPoint2, "controlPoint2");
    ArgumentChecks.checkNotNull(endPoint, "endPoint");

    return new CoreCubicBezierSegment(startPoint.getInternal(),
                                      controlPoint1.getInternal(),
                                      controlPoint2.getInternal(),
                                      endPoint.getInternal(),
                                      (spatialReference == null ? null : spatialReference.getInternal()));
  }

  /**
   * Creates a CubicBezierSegment from a CoreCubicBezierSegment.
   *
   * @param coreCubicBezierSegment the CoreCubicBezierSegment to create a
   *                               CubicBezierSegment from
   * @return a CubicBezierSegment, or null if the argument is null
   */
  public static CubicBezierSegment createFromInternal(CoreCubicBezierSegment coreCubicBezierSegment) {

    // A null core object yields a null wrapper rather than an exception, so callers converting
    // core results must handle null.
    if (coreCubicBezierSegment == null) {
      return null;
    }

    return new CubicBezierSegment(coreCubicBezierSegment);
  }

  // private constructor
  private CubicBezierSegment(CoreCubicBezierSegment coreCubicBezierSegment) {
    // The same core instance is given to the base class so start and end points come from the same
    // native object.
    super(coreCubicBezierSegment);
    mCoreCubicBezierSegment = coreCubicBezierSegment;
  }

  /**
   * Gets the first control Point of the CubicBezierSegment.
   *
   * @return the Point representing the first control point
   */
  public Point getControlPoint1() {

    // The wrapper is created once and reused, so repeated calls return the same Point instance; if
    // the core returns null, the lookup repeats on each call.
    if (mControlPoint1 == null) {
      mControlPoint1 = Point.createFromInternal(mCoreCubicBezierSegment.getControlPoint1());
    }
    return mControlPoint1;
  }

  /**
   * Gets the second control Point of
   * the CubicBezierSegment.
   *
   * @return the Point representing the second control point
   */
  public Point getControlPoint2() {

    if (mControlPoint2 == null) {
      mControlPoint2 = Point.createFromInternal(mCoreCubicBezierSegment.getControlPoint2());
    }
    return mControlPoint2;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public String toString() {

    Point startPoint = getStartPoint();
    Point endPoint = getEndPoint();

    // Start or end may be null, so this guard prevents a NullPointerException from getX.
    if (startPoint == null || endPoint == null) {
      return "CubicBezier: invalid (null start or end point)";
    }

    String simpleString =
        String.format("CubicBezier: [%f, %f], [%f, %f]", startPoint.getX(), startPoint.getY(), endPoint.getX(), endPoint.getY());

    Point controlPoint1 = getControlPoint1();
    Point controlPoint2 = getControlPoint2();

    // Control points are optional in the text; when either is missing only the start and end
    // coordinates are printed.
    if (controlPoint1 == null || controlPoint2 == null) {
      return simpleString;
    }

    // Example output: "CubicBezier: [0.000000, 0.000000], [1.000000, 1.000000] {[0.500000,
    // 0.000000], [0.500000, 1.000000]}".
    return simpleString +
        String.format(" {[%f, %f], [%f, %f]}", controlPoint1.getX(), controlPoint1.getY(), controlPoint2.getX(), controlPoint2.getY());
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public CoreCubicBezierSegment getInternal() {
    return mCoreCubicBezierSegment;
  }

}
