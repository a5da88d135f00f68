package com.esri.arcgisruntime.mapping.floor;

import com.esri.arcgisruntime.internal.jni.CoreGeoModelFloorDefinition;
import com.esri.arcgisruntime.internal.util.ArgumentChecks;
import com.esri.arcgisruntime.internal.util.CoreDictionaryMap;
import com.esri.arcgisruntime.io.JsonSerializable;

import java.util.Collections;
import java.util.Map;

/**
 * GeoModelFloorDefinition is used to construct the complete definition by specifying the
 * FacilityLayerDefinition, LevelLayerDefinition and SiteLayerDefinition.
 */
public final class GeoModelFloorDefinition implements JsonSerializable {

  // Creates the native object from the given layer definitions.
  private static CoreGeoModelFloorDefinition toCoreDefinition(FacilityLayerDefinition facilityLayerDefinition, LevelLayerDefinition levelLayerDefinition, SiteLayerDefinition siteLayerDefinition) {
    // Facility and level definitions are required, but the site may be null. A null site reaches
    // the native constructor as null.
    ArgumentChecks.checkNotNull(facilityLayerDefinition, "facilityLayerDefinition");
    ArgumentChecks.checkNotNull(levelLayerDefinition, "levelLayerDefinition");
    return new CoreGeoModelFloorDefinition(
      facilityLayerDefinition.getInternal(), levelLayerDefinition.getInternal(),
      (siteLayerDefinition == null) ? null : siteLayerDefinition.getInternal()
    );
  }

  // Cached Java-only wrappers.
  private FacilityLayerDefinition mFacilityLayerDefinition;
  private LevelLayerDefinition mLevelLayerDefinition;
  private SiteLayerDefinition mSiteLayerDefinition;
  private Map<String, Object> mUnknownJson;
  private Map<String, Object> mUnsupportedJson;
  // The corresponding native object.
  private final CoreGeoModelFloorDefinition mCoreGeoModelFloorDefinition;

  /**
   * Creates an instance of a GeoModelFloorDefinition from the provided parameters.
   * @param facilityLayerDefinition the facility layer definition. NotNull.
   * @param levelLayerDefinition the level layer definition. NotNull.
   * @param siteLayerDefinition the site layer definition. Nullable.
   */
  public GeoModelFloorDefinition(FacilityLayerDefinition facilityLayerDefinition, LevelLayerDefinition levelLayerDefinition, SiteLayerDefinition siteLayerDefinition) {
    // The checks sit in a static helper because this(...) must be the first statement. Bad
    // arguments therefore throw before any native object is built.
    this(toCoreDefinition(facilityLayerDefinition, levelLayerDefinition, siteLayerDefinition));
    // Keeping the caller's wrappers means the getters return these same instances instead of
    // wrapping the native children again.
    mFacilityLayerDefinition = facilityLayerDefinition;
    mLevelLayerDefinition = levelLayerDefinition;
    mSiteLayerDefinition = siteLayerDefinition;
  }

  /**
   * Wraps an existing CoreGeoModelFloorDefinition.
   *
   * @param coreGeoModelFloorDefinition internal CoreGeoModelFloorDefinition to wrap
   * @return wrapper GeoModelFloorDefinition, or null if the argument is null
   */
  public static GeoModelFloorDefinition createFromInternal(CoreGeoModelFloorDefinition coreGeoModelFloorDefinition) {
    // A null input gives a null result, so fromJson can pass a null native parse result straight
    // through.
    if (coreGeoModelFloorDefinition == null) {
      return null;
    }
    return new GeoModelFloorDefinition(coreGeoModelFloorDefinition);
  }

  /**
   * Creates a GeoModelFloorDefinition from the given JSON string.
   * @param json A well-formatted JSON string. NotNull.
   * @return A GeoModelFloorDefinition object.
   */
  public static GeoModelFloorDefinition fromJson(String json) {
    // Null or empty JSON is rejected here, before the native parser runs.
    ArgumentChecks.checkNotEmpty(json, "json");
    return createFromInternal(CoreGeoModelFloorDefinition.fromJSON(json));
  }

  /**
   * The FacilityLayerDefinition of this floor definition.
   */
  public FacilityLayerDefinition getFacilityLayerDefinition() {
    // This wrapper is built on first request and then reused. If the native getter yields null,
    // the field stays null and the lookup repeats on the next call.
    if (mFacilityLayerDefinition == null) {
      mFacilityLayerDefinition = FacilityLayerDefinition.createFromInternal(mCoreGeoModelFloorDefinition.getFacilityLayerDefinition());
    }
    return mFacilityLayerDefinition;
  }

  /**
   * Returns the internal CoreGeoModelFloorDefinition for a GeoModelFloorDefinition.
   *
   * @return the internal CoreGeoModelFloorDefinition
   */
  public CoreGeoModelFloorDefinition getInternal() {
    return mCoreGeoModelFloorDefinition;
  }

  /**
   * The LevelLayerDefinition of this floor definition.
   */
  public LevelLayerDefinition getLevelLayerDefinition() {
    if (mLevelLayerDefinition == null) {
      mLevelLayerDefinition = LevelLayerDefinition.createFromInternal(mCoreGeoModelFloorDefinition.getLevelLayerDefinition());
    }
    return mLevelLayerDefinition;
  }

  /**
   * The SiteLayerDefinition of this floor definition.
   */
  public SiteLayerDefinition getSiteLayerDefinition() {
    // A definition built without a site keeps this field null, so each call goes back to the
    // native object.
    if (mSiteLayerDefinition == null) {
      mSiteLayerDefinition = SiteLayerDefinition.createFromInternal(mCoreGeoModelFloorDefinition.getSiteLayerDefinition());
    }
    return mSiteLayerDefinition;
  }

  /**
   * Extra JSON keys found in a parsed JSON definition that are not recognized by the core.
   */
  @Override
  public Map<String, Object> getUnknownJson() {
    // The map is wrapped once and cached. The read-only view stops callers from changing entries
    // through it.
    if (mUnknownJson == null) {
      mUnknownJson = Collections.unmodifiableMap(new CoreDictionaryMap<>(
        mCoreGeoModelFloorDefinition.getUnknownJSON()
      ));
    }
    return mUnknownJson;
  }

  /**
   * JSON keys found in a parsed JSON definition that are not supported by the core.
   */
  @Override
  public Map<String, Object> getUnsupportedJson() {
    if (mUnsupportedJson == null) {
      mUnsupportedJson = Collections.unmodifiableMap(new CoreDictionaryMap<>(
        mCoreGeoModelFloorDefinition.getUnsupportedJSON()
      ));
    }
    return mUnsupportedJson;
  }

  /**
   * Serializes the GeoModelFloorDefinition to a JSON string.
   * @return A JSON string
   */
  @Override
  public String toJson() {
    // The output comes only from the native object; the cached Java wrappers are not consulted.
    return mCoreGeoModelFloorDefinition.toJSON();
  }

  // Private constructor.
  private GeoModelFloorDefinition(CoreGeoModelFloorDefinition coreGeoModelFloorDefinition) {
    mCoreGeoModelFloorDefinition = coreGeoModelFloorDefinition;
  }
}
