package com.esri.arcgisruntime.utilitynetworks;

import com.esri.arcgisruntime.geometry.Multipoint;
import com.esri.arcgisruntime.geometry.Polygon;
import com.esri.arcgisruntime.geometry.Polyline;
import com.esri.arcgisruntime.internal.jni.CoreUtilityGeometryTraceResult;

/**
 * The result object for the geometry trace. It contains the geometry of a utility trace result object.
 *
 * @see UtilityTraceParameters
 */
public final class UtilityGeometryTraceResult extends UtilityTraceResult {

  private final CoreUtilityGeometryTraceResult mCoreUtilityGeometryTraceResult;

  //client caches
  private Multipoint mMultipoint;
  private Polygon mPolygon;
  private Polyline mPolyline;

  private UtilityGeometryTraceResult(CoreUtilityGeometryTraceResult coreUtilityGeometryTraceResult) {
    super(coreUtilityGeometryTraceResult);
    this.mCoreUtilityGeometryTraceResult = coreUtilityGeometryTraceResult;
  }

  /**
   * A null core result becomes null rather than a wrapper with no geometry.
   */
  public static UtilityGeometryTraceResult createFromInternal(CoreUtilityGeometryTraceResult coreUtilityGeometryTraceResult) {
    if (coreUtilityGeometryTraceResult != null) {
      return new UtilityGeometryTraceResult(coreUtilityGeometryTraceResult);
    }

    return null;
  }

  /**
   * Gets the multipoint.
   *
   * @return a multipoint
   */
  public Multipoint getMultipoint() {
    if (mMultipoint == null) {
      mMultipoint = Multipoint.createFromInternal(mCoreUtilityGeometryTraceResult.getMultipoint());
    }

    return mMultipoint;
  }

  /**
   * Gets the polygon.
   *
   * @return a polygon
   */
  public Polygon getPolygon() {
    if (mPolygon == null) {
      mPolygon = Polygon.createFromInternal(mCoreUtilityGeometryTraceResult.getPolygon());
    }

    return mPolygon;
  }

  /**
   * Gets the polyline.
   *
   * @return a polyline
   */
  public Polyline getPolyline() {
    if (mPolyline == null) {
      mPolyline = Polyline.createFromInternal(mCoreUtilityGeometryTraceResult.getPolyline());
    }

    return mPolyline;
  }

  @Override
  public CoreUtilityGeometryTraceResult getInternal() {
    return mCoreUtilityGeometryTraceResult;
  }
}
