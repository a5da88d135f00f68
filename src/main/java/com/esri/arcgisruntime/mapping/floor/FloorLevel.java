package com.esri.arcgisruntime.mapping.floor;

import com.esri.arcgisruntime.geometry.Geometry;
import com.esri.arcgisruntime.internal.concurrent.j;
import com.esri.arcgisruntime.internal.jni.CoreFloorLevel;

import unnamed.NativeObjectConverter;

/**
 * Represents a level of a {@link FloorFacility}.
 */
public final class FloorLevel {

  /**
   * Shared cache that keeps one wrapper per native level, so identity comparisons between levels
   * hold.
   */
  private static final j.a<CoreFloorLevel, FloorLevel> WRAPPER_CALLBACK = new NativeObjectConverter(3);
  private static final j<CoreFloorLevel, FloorLevel> WRAPPER_CACHE = new j<>(WRAPPER_CALLBACK);
  private final CoreFloorLevel mCoreFloorLevel;
  private FloorFacility mFacility;
  private Geometry mGeometry;

  /**
   * FloorLevel constructor.
   *
   * @param coreFloorLevel is an instance of the CoreFloorLevel object.
   * @param cache is a boolean value to indicate whether the instance is cached or not.<br>
   */
  private FloorLevel(CoreFloorLevel coreFloorLevel, boolean cache) {
    mCoreFloorLevel = coreFloorLevel;
    if (cache) {
      WRAPPER_CACHE.a(this, coreFloorLevel);
    }
  }

  /**
   * Creates an uncached FloorLevel wrapping the given internal object.
   *
   * @param coreFloorLevel is an instance of the CoreFloorLevel object.
   * @return object is an instance of FloorLevel
   */
  private static FloorLevel newUncached(CoreFloorLevel coreFloorLevel) {
    return new FloorLevel(coreFloorLevel, false);
  }

  /**
   * Takes an instance of core floor level object and returns the FloorLevel object.
   *
   * @param coreFloorLevel is an instance of the CoreFloorLevel object.<br>
   * @return an object of FloorLevel, or null if coreFloorLevel is null.
   */
  public static FloorLevel createFromInternal(CoreFloorLevel coreFloorLevel) {

    if (coreFloorLevel == null) {
      return null;
    }
    // Returns the cached wrapper, creating and registering one only when none exists yet.
    return WRAPPER_CACHE.a(coreFloorLevel);
  }

  /**
   * Creates an uncached FloorLevel wrapping the given internal object.
   *
   * @param coreFloorLevel is an instance of the CoreFloorLevel object.<br>
   * @return an object of FloorLevel
   */
  public static FloorLevel wrapUncached(CoreFloorLevel coreFloorLevel) {
    return newUncached(coreFloorLevel);
  }

  /**
   * Gets the floor level {@code Facility} that this {@code FloorLevel} belongs to.
   *
   * @return the floor level {@code Facility} that this {@code FloorLevel} belongs to.
   */
  public FloorFacility getFacility() {
    // The parent facility is fetched through the facility cache and kept after the first call.
    if (mFacility == null) {
      mFacility = FloorFacility.createFromInternal(mCoreFloorLevel.getFacility());
    }
    return mFacility;
  }

  /**
   * Gets the geometry of the {@code FloorLevel}.
   *
   * @return the geometry of the {@code FloorLevel}.
   */
  public Geometry getGeometry() {
    // Wrapped once and cached; a null native geometry is asked for again on each call.
    if (mGeometry == null) {
      mGeometry = com.esri.arcgisruntime.internal.util.j.a(mCoreFloorLevel.getGeometry());
    }
    return mGeometry;
  }

  /**
   * Get the internal representation of the floor level.
   *
   * @return internal representation of the floor level.
   */
  public CoreFloorLevel getInternal() {
    return mCoreFloorLevel;
  }

  /**
   * Gets the ID of the {@code FloorLevel}.
   *
   * @return the ID of the {@code FloorLevel}.
   */
  public String getLevelId() {
    return mCoreFloorLevel.getLevelId();
  }

  /**
   * Gets the level number of the {@code FloorLevel}.
   *
   * @return the level number.
   */
  public int getLevelNumber() {
    return mCoreFloorLevel.getLevelNumber();
  }

  /**
   * Gets the long name of the {@code FloorLevel}.
   *
   * @return the long name of the {@code FloorLevel}.
   */
  public String getLongName() {
    return mCoreFloorLevel.getLongName();
  }

  /**
   * Gets the short name of the {@code FloorLevel}.
   *
   * @return the short name of the {@code FloorLevel}.
   */
  public String getShortName() {
    return mCoreFloorLevel.getShortName();
  }

  /**
   * Gets the vertical order of the level.
   *
   * @return Vertical order of the level.
   */
  public int getVerticalOrder() {
    return mCoreFloorLevel.getVerticalOrder();
  }

  /**
   * Gets whether the {@code FloorLevel} is visible.
   *
   * @return whether the {@code FloorLevel} is visible.
   */
  public boolean isVisible() {
    return mCoreFloorLevel.isVisible();
  }

  /**
   * Sets whether the {@code FloorLevel} is visible.
   *
   * @param visible whether visible.
   */
  public void setVisible(boolean visible) {
    mCoreFloorLevel.setVisible(visible);
  }
}
