package com.esri.arcgisruntime.mapping.floor;

import com.esri.arcgisruntime.geometry.Geometry;
import com.esri.arcgisruntime.internal.concurrent.j;
import com.esri.arcgisruntime.internal.jni.CoreFloorFacility;
import com.esri.arcgisruntime.internal.util.i0;

import java.util.List;


/**
 * Floor facility groups indoor information within a geographical region.
 * Individual indoor features are bundled into floor levels.
 */
public final class FloorFacility {

  /**
   * One shared cache per process maps each native facility to a single wrapper, so repeated
   * lookups return the same Java object.
   */
  private static final j.a<CoreFloorFacility, FloorFacility> WRAPPER_CALLBACK = FloorFacility::wrapUncached;
  private static final j<CoreFloorFacility, FloorFacility> WRAPPER_CACHE = new j<>(WRAPPER_CALLBACK);
  private final CoreFloorFacility mCoreFloorFacility;
  private Geometry mGeometry;
  private FloorSite mSite;

  /**
   * Only cached instances register themselves; wrapUncached builds a wrapper that the cache never
   * returns.
   */
  private FloorFacility(CoreFloorFacility coreFloorFacility, boolean cache) {
    mCoreFloorFacility = coreFloorFacility;
    if (cache) {
      WRAPPER_CACHE.a(this, coreFloorFacility);
    }
  }

  private static FloorFacility newUncached(CoreFloorFacility coreFloorFacility) {
    return new FloorFacility(coreFloorFacility, false);
  }

  /**
   * Obtains a wrapper for a native FloorFacility object.
   * @param coreFloorFacility native FloorFacility object to wrap
   * @return wrapped FloorFacility, or null if coreFloorFacility is null
   */
  public static FloorFacility createFromInternal(CoreFloorFacility coreFloorFacility) {
    if (coreFloorFacility == null) {
      return null;
    }
    // Goes through the cache, so two calls with the same native facility give the same wrapper.
    return WRAPPER_CACHE.a(coreFloorFacility);
  }

  public static FloorFacility wrapUncached(CoreFloorFacility coreFloorFacility) {
    return newUncached(coreFloorFacility);
  }

  /**
   * Gets the ID of the {@code Facility}.
   *
   * @return the ID of the {@code Facility}.
   */
  public String getFacilityId() {
    return mCoreFloorFacility.getFacilityId();
  }

  /**
   * Gets the geometry of the {@code Facility}.
   *
   * @return the geometry of the {@code Facility}.
   */
  public Geometry getGeometry() {
    if (mGeometry == null) {
      mGeometry = com.esri.arcgisruntime.internal.util.j.a(mCoreFloorFacility.getGeometry());
    }
    return mGeometry;
  }

  /**
   * Gets the internal {@code CoreFloorFacility} instance.
   *
   * @return the internal {@code CoreFloorFacility} instance
   */
  public CoreFloorFacility getInternal() {
    return mCoreFloorFacility;
  }

  /**
   * Gets the list of {@code FloorLevel}s of the {@code FloorFacility}.
   *
   * @return the list of {@code FloorLevel}s.
   */
  public List<FloorLevel> getLevels() {
    // Built from the native list on every call; levels themselves come from their own cache.
    return i0.a(mCoreFloorFacility.getLevels());
  }

  /**
   * Gets the name of the {@code Facility}.
   *
   * @return the name of the {@code Facility}.
   */
  public String getName() {
    return mCoreFloorFacility.getName();
  }

  /**
   * Gets the {@code Site} of the {@code Facility}.
   *
   * @return the {@code Site} of the {@code Facility}.
   */
  public FloorSite getSite() {
    // Cached after the first call; a facility with no site stays null and is looked up again each
    // time.
    if (mSite == null) {
      mSite = FloorSite.createFromInternal(mCoreFloorFacility.getSite());
    }
    return mSite;
  }
}
