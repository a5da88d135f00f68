package com.esri.arcgisruntime.mapping.floor;

import com.esri.arcgisruntime.geometry.Geometry;
import com.esri.arcgisruntime.internal.concurrent.j;
import com.esri.arcgisruntime.internal.jni.CoreFloorSite;
import com.esri.arcgisruntime.internal.util.i0;

import java.util.List;

import unnamed.SiteWrapperCallback;

/**
 * Encapsulates the name and boundary for a collection of {@code Facility} objects.
 * This object groups facilities by a name and a geographical area.
 */
public class FloorSite {

  /**
   * Cache keyed by native site, so each site has a single wrapper that facilities share.
   */
  private static final j.a<CoreFloorSite, FloorSite> WRAPPER_CALLBACK = new SiteWrapperCallback();
  private static final j<CoreFloorSite, FloorSite> WRAPPER_CACHE = new j<>(WRAPPER_CALLBACK);
  private final CoreFloorSite mCoreFloorSite;
  private Geometry mGeometry;

  /**
   * Floor Site Constructor
   *
   * @param coreFloorSite is an instance of the {@link CoreFloorSite}
   * @param cache boolean value to indicate whether caching the instance or not<br>
   */
  private FloorSite(CoreFloorSite coreFloorSite, boolean cache) {
    mCoreFloorSite = coreFloorSite;
    if (cache) {
      WRAPPER_CACHE.a(this, coreFloorSite);
    }
  }

  /**
   * Creates an uncached FloorSite wrapping the given {@link CoreFloorSite}.
   *
   * @param coreFloorSite is an instance of the {@link CoreFloorSite}
   * @return an instance of the FloorSite
   */
  private static FloorSite newUncached(CoreFloorSite coreFloorSite) {
    return new FloorSite(coreFloorSite, false);
  }

  /**
   * Creates an uncached FloorSite wrapping the given {@link CoreFloorSite}.
   *
   * @param coreFloorSite is an instance of the {@link CoreFloorSite}
   * @return object is an instance of the FloorSite
   */
  public static FloorSite wrapUncached(CoreFloorSite coreFloorSite) {
    return newUncached(coreFloorSite);
  }

  /**
   * Takes an instance of {@link CoreFloorSite} and returns the FloorSite object.
   *
   * @param coreFloorSite is an instance of the {@link CoreFloorSite}
   * @return object is an instance of the FloorSite, or null if coreFloorSite is null
   */
  public static FloorSite createFromInternal(CoreFloorSite coreFloorSite) {
    if (coreFloorSite == null) {
      return null;
    }
    // Returns the existing wrapper if there is one, so facilities of the same site share an
    // instance.
    return WRAPPER_CACHE.a(coreFloorSite);
  }

  /**
   * Gets the {@code FloorFacility} collection.
   *
   * @return the facility collection
   */
  public List<FloorFacility> getFacilities() {
    // Rebuilt from the native collection on each call rather than cached.
    return i0.a(mCoreFloorSite.getFacilities());
  }

  /**
   * Gets the geometry of the {@link FloorSite}.
   *
   * @return the geometry of the {@link FloorSite}.
   */
  public Geometry getGeometry() {
    // Wrapped once and reused; a null geometry is fetched again on each call.
    if (mGeometry == null) {
      mGeometry = com.esri.arcgisruntime.internal.util.j.a(mCoreFloorSite.getGeometry());
    }
    return mGeometry;
  }

  /**
   * Get the internal representation of the floor site.
   *
   * @return internal representation of the floor site
   */
  public CoreFloorSite getInternal() {
    return mCoreFloorSite;
  }

  /**
   * Gets the name of the {@link FloorSite}.
   *
   * @return the name of the {@link FloorSite}
   */
  public String getName() {
    return mCoreFloorSite.getName();
  }

  /**
   * Gets the identifier of the {@link FloorSite}.
   *
   * @return the identifier of the {@link FloorSite}.
   */
  public String getSiteId() {
    return mCoreFloorSite.getSiteId();
  }
}
