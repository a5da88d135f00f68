package com.esri.arcgisruntime.internal.geometry;

import com.esri.arcgisruntime.geometry.Point;
import com.esri.arcgisruntime.geometry.Segment;
import com.esri.arcgisruntime.geometry.SpatialReference;

import java.util.Collection;

/**
 * Provides methods to compare geometries.
 */
public class GeometryComparisons {

  /**
   * Determines if two points are equal.
   * 
   * @param p1 Point 1
   * @param p2 Point 2
   * @return True if they are equal, false otherwise.
   */
  public static boolean pointsEqual(Point p1, Point p2) {
    // Double.compare makes two NaN coordinates equal to each other and keeps 0.0 and -0.0 apart,
    // which == would not do.
    return Double.compare(p1.getX(), p2.getX()) == 0
        && Double.compare(p1.getY(), p2.getY()) == 0
        && Double.compare(p1.getZ(), p2.getZ()) == 0
        && Double.compare(p1.getM(), p2.getM()) == 0
        && spatialReferencesCompatible(p1.getSpatialReference(), p2.getSpatialReference());
  }

  /**
   * Determines if two segments are equal.
   * 
   * @param s1 Segment 1
   * @param s2 Segment 2
   * @return True if they are equal, false otherwise.
   */
  public static boolean segmentsEqual(Segment s1, Segment s2) {
    // Start is compared with start and end with end, so the same segment in reverse direction is
    // not equal.
    if (!pointsEqual(s1.getStartPoint(), s2.getStartPoint())) {
      return false;
    }

    if (!pointsEqual(s1.getEndPoint(), s2.getEndPoint())) {
      return false;
    }

    if (!spatialReferencesCompatible(s1.getSpatialReference(), s2.getSpatialReference())) {
      return false;
    }

    return true;
  }

  /**
   * Determines if two spatial references are compatible, based on whether they are unknown or have the same WKID.
   * 
   * @param sr1 Spatial reference 1
   * @param sr2 Spatial reference 2
   * @return True if compatible, false otherwise.
   */
  public static boolean spatialReferencesCompatible(SpatialReference sr1, SpatialReference sr2) {

    // A null or unknown (-1) reference on either side matches anything, so the relation is not
    // transitive: an unknown reference matches both 4326 and 3857, which do not match each other.
    if (sr1 == null || sr1.getWkid() == -1) {
      return true;
    }

    if (sr2 == null || sr2.getWkid() == -1) {
      return true;
    }

    if (sr1.getWkid() != sr2.getWkid()) {
      return false;
    }

    return true;
  }

  /**
   * Determines if a collection contains a segment.
   * 
   * @param collection Collection
   * @param segment Segment
   * @return True if contained, false otherwise.
   */
  public static boolean containsSegment(Collection<?> collection, Segment segment) {

    // Unchecked cast: an element that is not a Segment throws ClassCastException when reached. An
    // empty collection gives false.
    for (Segment s : (Collection<Segment>) collection) {
      if (segmentsEqual(s, segment)) {
        return true;
      }
    }

    return false;
  }
}
