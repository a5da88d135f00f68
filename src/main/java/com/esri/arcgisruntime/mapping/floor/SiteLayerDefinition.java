package com.esri.arcgisruntime.mapping.floor;

import com.esri.arcgisruntime.internal.jni.CoreSiteLayerDefinition;
import com.esri.arcgisruntime.internal.util.ArgumentChecks;
import com.esri.arcgisruntime.internal.util.CoreDictionaryMap;
import com.esri.arcgisruntime.io.JsonSerializable;

import java.util.Collections;
import java.util.Map;

/**
 * SiteLayerDefinition is used to identify the site when the facilities are grouped by site.
 */
public final class SiteLayerDefinition implements JsonSerializable {

  // Creates the native object from the given layer ID and field names.
  private static CoreSiteLayerDefinition toCoreDefinition(String layerId, String nameField, String siteIdField) {
    // All three arguments are required; empty strings pass these checks.
    ArgumentChecks.checkNotNull(layerId, "layerId");
    ArgumentChecks.checkNotNull(nameField, "nameField");
    ArgumentChecks.checkNotNull(siteIdField, "siteIdField");
    // All arguments are Strings, so swapping the name and site ID fields would still compile. The
    // order must be layer ID, name field, site ID field.
    return new CoreSiteLayerDefinition(
      layerId, nameField, siteIdField
    );
  }

  // Cached Java-only wrappers.
  private Map<String, Object> mUnknownJson;
  private Map<String, Object> mUnsupportedJson;
  // The corresponding native object.
  private final CoreSiteLayerDefinition mCoreSiteLayerDefinition;

  /**
   * Creates an instance of a SiteLayerDefinition from the provided parameters.
   * @param layerId The layer ID of the layer, in string format. NotNull.
   * @param nameField The field name of the name field in the layer. NotNull.
   * @param siteIdField The field name of the site ID field in the layer. NotNull.
   */
  public SiteLayerDefinition(String layerId, String nameField, String siteIdField) {
    this(toCoreDefinition(layerId, nameField, siteIdField));
  }

  /**
   * Wraps an existing CoreSiteLayerDefinition.
   *
   * @param coreSiteLayerDefinition internal CoreSiteLayerDefinition to wrap
   * @return wrapper SiteLayerDefinition, or null if the argument is null
   */
  public static SiteLayerDefinition createFromInternal(CoreSiteLayerDefinition coreSiteLayerDefinition) {
    // A null input gives a null result, so fromJson passes a null native parse result straight
    // through.
    if (coreSiteLayerDefinition == null) {
      return null;
    }
    return new SiteLayerDefinition(coreSiteLayerDefinition);
  }

  /**
   * Creates a SiteLayerDefinition from the given JSON string.
   * @param json A well-formatted JSON string. NotNull.
   * @return An instance of SiteLayerDefinition.
   */
  public static SiteLayerDefinition fromJson(String json) {
    ArgumentChecks.checkNotEmpty(json, "json");
    // This native class spells its JSON methods fromJson, toJson and getUnknownJson, unlike the
    // fromJSON style used by the other definition classes.
    return createFromInternal(CoreSiteLayerDefinition.fromJson(json));
  }

  /**
   * Returns the internal CoreSiteLayerDefinition for a SiteLayerDefinition.
   *
   * @return the internal CoreSiteLayerDefinition
   */
  public CoreSiteLayerDefinition getInternal() {
    return mCoreSiteLayerDefinition;
  }

  /**
   * Gets the layer ID associated with the site definition.
   */
  public String getLayerId() {
    return mCoreSiteLayerDefinition.getLayerId();
  }

  /**
   * Gets the name of the field in the layer which contains the site name.
   */
  public String getNameField() {
    // This value is not cached and is read from the native object on every call.
    return mCoreSiteLayerDefinition.getNameField();
  }

  /**
   * Gets the name of the field in the layer which contains the site ID.
   */
  public String getSiteIdField() {
    return mCoreSiteLayerDefinition.getSiteIdField();
  }

  /**
   * Extra JSON keys found in a parsed JSON definition that are not recognized by the core.
   */
  @Override
  public Map<String, Object> getUnknownJson() {
    // The map is built on the first call and reused, and callers get a read-only view.
    if (mUnknownJson == null) {
      mUnknownJson = Collections.unmodifiableMap(new CoreDictionaryMap<>(
        mCoreSiteLayerDefinition.getUnknownJson()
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
        mCoreSiteLayerDefinition.getUnsupportedJson()
      ));
    }
    return mUnsupportedJson;
  }

  /**
   * Serializes the SiteLayerDefinition to a JSON string.
   * @return A JSON string
   */
  @Override
  public String toJson() {
    return mCoreSiteLayerDefinition.toJson();
  }

  // Private constructor.
  private SiteLayerDefinition(CoreSiteLayerDefinition coreSiteLayerDefinition) {
    mCoreSiteLayerDefinition = coreSiteLayerDefinition;
  }
}
