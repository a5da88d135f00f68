package com.esri.arcgisruntime.geometry;

import com.esri.arcgisruntime.internal.jni.CoreEllipticArcSegment;
import com.esri.arcgisruntime.internal.util.ArgumentChecks;

/**
 * An elliptic arc segment of a multipart section of Geometry. It can be defined
 * either by its center point, axes and angles, or by its start point, end point,
 * major axis, orientation flags, minor/major ratio and rotation angle.
 */
public class EllipticArcSegment extends Segment {
  
  /**
   * All angle, axis and orientation getters forward straight to this core segment and are not
   * cached.
   */
  private final CoreEllipticArcSegment mCoreEllipticArcSegment;

  /**
   * Only the center point is cached, because it is the one getter that builds a wrapper object.
   */
  private Point mCenterPoint;

  /**
   * Creates an instance of an EllipticArcSegment, defined by its center point.
   *
   * @param centerPoint the center point of the arc
   * @param semiMajorAxis the larger of the major and minor axes, expressed in
   *                      map units
   * @param semiMinorAxis the smaller of the major and minor axes, expressed in
   *                      map units
   * @param rotationAngle the angle by which the major axis of the ellipse is
   *                      rotated
   * @param startAngle the start angle of the arc
   * @param centralAngle the central angle of the arc
   * @param spatialReference the spatial reference to apply the specified points
   *                         to
   */
  public EllipticArcSegment(Point centerPoint,
                            double semiMajorAxis,
                            double semiMinorAxis,
                            double rotationAngle,
                            double startAngle,
                            double centralAngle,
                            SpatialReference spatialReference) {

    // Center-based form: the arc comes from a center, two semi-axes and angles rather than from
    // its endpoints.
    this(createCoreCenterSegment(centerPoint, semiMajorAxis, semiMinorAxis, rotationAngle, startAngle, centralAngle, spatialReference));
  }

  /**
   * Creates a CoreEllipticArcSegment using the start point, end point,
   * major axis, circular flag, counter clockwise flag, minor/major ratio,
   * rotation angle and spatial reference of the arcSegment.
   *
   * @param startPoint starting point of the arcSegment
   * @param endPoint ending point of the arcSegment
   * @param majorAxis first axis used as the major axis, expressed in map units
   * @param isCircular Indicates if the elliptic segment is circular; set to
   *                   true if the two axes are equal
   * @param isCounterClockwise Indicates if the angle is measured in the counter
   *                           clockwise direction
   * @param minorMajorRatio value, between 0 and 1, representing the ratio of
   *                        the minor axis divided by the major axis
   * @param rotationAngle the angle by which the major axis of the ellipse is
   *                      rotated
   * @param spatialReference the spatial reference to apply the specified points
   *                         to
   * @return a CoreEllipticArcSegment
   */
  private static CoreEllipticArcSegment createCoreEndpointSegment(Point startPoint,
                                                                  Point endPoint,
                                                                  double majorAxis,
                                                                  boolean isCircular,
                                                                  boolean isCounterClockwise,
                                                                  double minorMajorRatio,
                                                                  double rotationAngle,
                                                                  SpatialReference spatialReference) {

    // Only the two points are checked; the numeric arguments and flags go to the core unvalidated,
    // and the spatial reference may be null.
    ArgumentChecks.checkNotNull(startPoint, "startPoint");
    ArgumentChecks.checkNotNull(endPoint, "endPoint");

    return new CoreEllipticArcSegment(startPoint.getInternal(),
                                      endPoint.getInternal(),
                                      majorAxis,
                                      isCircular,
                                      isCounterClockwise,
                                      minorMajorRatio,
                                      rotationAngle,
                                      (spatialReference == null ? null : spatialReference.getInternal()));
  }

  /**
   * Creates a circular EllipticArcSegment defined by a start point, an end
   * point, and a point within the arc itself.
   *
   * @param startPoint the start point of the arcSegment
   * @param endPoint the end point of the arcSegment
   * @param interiorPoint an interior point of the segment
   * @param spatialReference the spatial reference to apply the specified points
   *                         to
   * @return a circular EllipticArcSegment with the specified coordinates
   */
  public static EllipticArcSegment createCircularEllipticArc(Point startPoint,
                                                             Point endPoint,
                                                             Point interiorPoint,
                                                             SpatialReference spatialReference) {

    // All three points are needed to fix a circle; the spatial reference alone may be null.
    ArgumentChecks.checkNotNull(startPoint, "startPoint");
    ArgumentChecks.checkNotNull(endPoint, "endPoint");
    ArgumentChecks.checkNotNull(interiorPoint, "interiorPoint");

    // The core factory derives the circle through the three points; the result goes through
    // createFromInternal, so a null core result becomes a null return.
    CoreEllipticArcSegment coreArcSegment = CoreEllipticArcSegment.fromStartEndAndInterior(startPoint.getInternal(), endPoint.getInternal(),
                                                                                           interiorPoint.getInternal(),
                                                                                           spatialReference == null ? null : spatialReference
                                                                                               .getInternal());
    // Goes through createFromInternal rather than the constructor so a null core result maps to
    // null.
    return createFromInternal(coreArcSegment);
  }

  /**
   * Creates a EllipticArcSegment from a CoreEllipticArcSegment.
   *
   * @param coreEllipticArcSegment the CoreEllipticArcSegment to create a
   *                               EllipticArcSegment from
   * @return an EllipticArcSegment, or null if the argument is null
   */
  public static EllipticArcSegment createFromInternal(CoreEllipticArcSegment coreEllipticArcSegment) {
    // A null core object yields null instead of an exception.
    if (coreEllipticArcSegment == null) {
      return null;
    }

    return new EllipticArcSegment(coreEllipticArcSegment);
  }

  // private constructor
  private EllipticArcSegment(CoreEllipticArcSegment coreEllipticArcSegment) {
    // The base class and this class share one core instance, so start and end points match the arc
    // values.
    super(coreEllipticArcSegment);
    mCoreEllipticArcSegment = coreEllipticArcSegment;
  }

  /**
   * Creates an EllipticArcSegment from start point, end point, major axis,
   * circular, counter clockwise, minor major ratio, rotation angle and spatial
   * reference.
   * 
   * @param startPoint the start point of the arcSegment
   * @param endPoint the end point of the arcSegment
   * @param majorAxis the larger of the "major" and "minor" axes, expressed in map units
   * @param isCircular indicates if the elliptic segment is circular; true if
   * the two axes are equal
   * @param isCounterClockwise indicates if the angle is measured in the counter
   *                           clockwise direction
   * @param minorMajorRatio value, between 0 and 1, representing the ratio of
   *                       the minor axis divided by the major axis
   * @param rotationAngle the angle by which the major axis of the ellipse is
   *                      rotated
   * @param spatialReference the spatial reference to apply the specified points
   */
  public EllipticArcSegment(Point startPoint,
                            Point endPoint,
                            double majorAxis,
                            boolean isCircular,
                            boolean isCounterClockwise,
                            double minorMajorRatio,
                            double rotationAngle,
                            SpatialReference spatialReference) {

    // Endpoint form: validation and core construction run in createCoreEndpointSegment because
    // this(...) must come first.
    this(createCoreEndpointSegment(startPoint, endPoint, majorAxis, isCircular, isCounterClockwise, minorMajorRatio, rotationAngle, spatialReference));
  }

  /**
   * Creates a CoreEllipticArcSegment from center point, semi major axis,
   * semi minor axis, rotation angle, start angle, central angle and spatial
   * reference.
   *
   * @param centerPoint the center point of the arc
   * @param semiMajorAxis the larger of the major and minor axes, expressed in
   *                      map units
   * @param semiMinorAxis the smaller of the major and minor axes, expressed in
   *                      map units
   * @param rotationAngle the angle by which the major axis of the ellipse is
   *                      rotated
   * @param startAngle the start angle of the arc
   * @param centralAngle the central angle of the arc
   * @param spatialReference the spatial reference to apply the specified points
   * @return a CoreEllipticArcSegment
   */
  private static CoreEllipticArcSegment createCoreCenterSegment(Point centerPoint,
                                                                double semiMajorAxis,
                                                                double semiMinorAxis,
                                                                double rotationAngle,
                                                                double startAngle,
                                                                double centralAngle,
                                                                SpatialReference spatialReference) {

    // Only the center is required; axis lengths and angles are forwarded without checks.
    ArgumentChecks.checkNotNull(centerPoint, "centerPoint");
    return new CoreEllipticArcSegment(centerPoint.getInternal(),
                                      semiMajorAxis,
                                      semiMinorAxis,
                                      rotationAngle,
                                      startAngle,
                                      centralAngle,
                                      (spatialReference == null ? null : spatialReference.getInternal()));
  }

  /**
   * Creates a circular arc segment defined by its center point, radius and
   * angles.
   *
   * @param centerPoint   the point defining the center of this arc
   * @param radius        the radius of the circular arc segment
   * @param startAngle    the start angle of the arc
   * @param endAngle      the end angle of the arc
   * @param spatialReference the spatial reference to apply the specified points
   * @return a circular EllipticArcSegment with the specified coordinates
   */
  public static EllipticArcSegment createCircularEllipticArc(Point centerPoint,
                                                             double radius,
                                                             double startAngle,
                                                             double endAngle,
                                                             SpatialReference spatialReference) {

    // Unlike the three-point variant, this one takes an end angle rather than a central angle; the
    // core factory works out the arc from them.
    ArgumentChecks.checkNotNull(centerPoint, "centerPoint");

    CoreEllipticArcSegment coreArcSegment = CoreEllipticArcSegment.fromCenterRadiusAndAngles(centerPoint.getInternal(),
                                                                                             radius,
                                                                                             startAngle,
                                                                                             endAngle,
                                                                                             spatialReference == null ? null : spatialReference
                                                                                                 .getInternal());
    // May return null when the core factory yields null.
    return createFromInternal(coreArcSegment);
  }

  /**
   * Gets the center point of this EllipticArcSegment.
   *
   * @return the Point representing the center point of
   *         this EllipticArcSegment
   */
  public Point getCenterPoint() {

    // Built once and reused; a null core center is looked up again on later calls.
    if (mCenterPoint == null) {
      mCenterPoint = Point.createFromInternal(mCoreEllipticArcSegment.getCenterPoint());
    }
    return mCenterPoint;
  }

  /**
   * Gets the central angle of the EllipticArcSegment.
   *
   * @return a double value representing the central angle of the
   *         EllipticArcSegment
   */
  public double getCentralAngle() {
    return mCoreEllipticArcSegment.getCentralAngle();
  }

  /**
   * Gets the end angle of the EllipticArcSegment.
   *
   * @return a double value representing the end angle of the
   *         EllipticArcSegment
   */
  public double getEndAngle() {
    return mCoreEllipticArcSegment.getEndAngle();
  }

  /**
   * Gets the minor/major ratio of the EllipticArcSegment.
   *
   * @return a double value representing the minor/major ratio of the
   *         EllipticArcSegment
   */
  public double getMinorMajorRatio() {
    return mCoreEllipticArcSegment.getMinorMajorRatio();
  }

  /**
   * Gets the rotation angle of the EllipticArcSegment.
   *
   * @return a double value representing the rotation angle of the
   *         EllipticArcSegment
   */
  public double getRotationAngle() {
    return mCoreEllipticArcSegment.getRotationAngle();
  }

  /**
   * Gets the semi major axis of the EllipticArcSegment.
   *
   * @return a double value representing the semi major axis of the
   *         EllipticArcSegment
   */
  public double getSemiMajorAxis() {
    return mCoreEllipticArcSegment.getSemiMajorAxis();
  }

  /**
   * Gets the semi minor axis of the EllipticArcSegment.
   *
   * @return a double value representing the semi minor axis of the
   *         EllipticArcSegment
   */
  public double getSemiMinorAxis() {
    return mCoreEllipticArcSegment.getSemiMinorAxis();
  }

  /**
   * Gets the start angle of the EllipticArcSegment.
   *
   * @return a double value representing the start angle of the
   *         EllipticArcSegment
   */
  public double getStartAngle() {
    return mCoreEllipticArcSegment.getStartAngle();
  }

  /**
   * Gets a boolean value indicating whether the EllipticArcSegment is circular
   * or not.
   *
   * @return {@code true} if the EllipticArcSegment is circular, or {@code false} if it is not
   */
  public boolean isCircular() {
    return mCoreEllipticArcSegment.isCircular();
  }

  /**
   * Gets a boolean value indicating whether the EllipticArcSegment is counter
   * clockwise.
   *
   * @return {@code true} if the EllipticArcSegment is counter clockwise, or {@code false} if it is not
   */
  public boolean isCounterClockwise() {
    return mCoreEllipticArcSegment.isCounterClockwise();
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public String toString() {

    Point startPoint = getStartPoint();
    Point endPoint = getEndPoint();

    // Guards against a missing start or end point before calling getX.
    if (startPoint == null || endPoint == null) {
      return "EllipticArc: invalid (null start or end point)";
    }

    // Only the endpoints and the circular flag are printed, for example "EllipticArc: [0.000000,
    // 0.000000], [2.000000, 0.000000], isCircular: true"; axes and angles are left out.
    return String.format("EllipticArc: [%f, %f], [%f, %f], isCircular: %b",
                         startPoint.getX(),
                         startPoint.getY(),
                         endPoint.getX(),
                         endPoint.getY(),
                         isCircular());
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public CoreEllipticArcSegment getInternal() {
    return mCoreEllipticArcSegment;
  }

}
