package com.esri.arcgisruntime.mapping.floor;

import com.esri.arcgisruntime.internal.jni.CoreLayerFloorDefinition;
import com.esri.arcgisruntime.internal.util.ArgumentChecks;
import com.esri.arcgisruntime.internal.util.CoreDictionaryMap;
import com.esri.arcgisruntime.io.JsonSerializable;

import java.util.Collections;
import java.util.Map;

/**
 * LayerFloorDefinition is used to construct the complete definition using a floor field.
 */
public final class LayerFloorDefinition implements JsonSerializable {

  // Creates the native object from the given floor field.
  private static CoreLayerFloorDefinition toCoreDefinition(String floorField) {
    // Only null is rejected here; an empty field name passes this check.
    ArgumentChecks.checkNotNull(floorField, "floorField");
    return new CoreLayerFloorDefinition(
      floorField
    );
  }

  // Cached Java-only wrappers.
  private Map<String, Object> mUnknownJson;
  private Map<String, Object> mUnsupportedJson;
  // The corresponding native object.
  private final CoreLayerFloorDefinition mCoreLayerFloorDefinition;

  /**
   * Creates a LayerFloorDefinition, using the floor field information.
   * @param floorField The field that is used to assign features to floors. NotNull.
   */
  public LayerFloorDefinition(String floorField) {
    // The check runs in the static helper because this(...) must come first.
    this(toCoreDefinition(floorField));
  }

  /**
   * Wraps an existing CoreLayerFloorDefinition.
   *
   * @param coreLayerFloorDefinition internal CoreLayerFloorDefinition to wrap
   * @return wrapper LayerFloorDefinition, or null if the argument is null
   */
  public static LayerFloorDefinition createFromInternal(CoreLayerFloorDefinition coreLayerFloorDefinition) {
    // A null input gives a null result, so fromJson returns null when the native parse yields
    // nothing.
    if (coreLayerFloorDefinition == null) {
      return null;
    }
    return new LayerFloorDefinition(coreLayerFloorDefinition);
  }

  /**
   * Creates a LayerFloorDefinition from the given JSON string.
   * @param json A well-formatted JSON string. NotNull.
   * @return A LayerFloorDefinition object.
   */
  public static LayerFloorDefinition fromJson(String json) {
    // Null or empty JSON is rejected before the native parser is called.
    ArgumentChecks.checkNotEmpty(json, "json");
    return createFromInternal(CoreLayerFloorDefinition.fromJSON(json));
  }

  /**
   * Gets the field that is used to assign features to floors.
   */
  public String getFloorField() {
    // This value is not cached and is read from the native object on every call.
    return mCoreLayerFloorDefinition.getFloorField();
  }

  /**
   * Returns the internal CoreLayerFloorDefinition for a LayerFloorDefinition.
   *
   * @return the internal CoreLayerFloorDefinition
   */
  public CoreLayerFloorDefinition getInternal() {
    return mCoreLayerFloorDefinition;
  }

  /**
   * Extra JSON keys found in a parsed JSON definition that are not recognized by the core.
   */
  @Override
  public Map<String, Object> getUnknownJson() {
    // The map is built on the first call and reused, and callers get a read-only view.
    if (mUnknownJson == null) {
      mUnknownJson = Collections.unmodifiableMap(new CoreDictionaryMap<>(
        mCoreLayerFloorDefinition.getUnknownJSON()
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
        mCoreLayerFloorDefinition.getUnsupportedJSON()
      ));
    }
    return mUnsupportedJson;
  }

  /**
   * Serializes the LayerFloorDefinition to a JSON string.
   * @return A JSON string
   */
  @Override
  public String toJson() {
    // Serialization is done entirely by the native object.
    return mCoreLayerFloorDefinition.toJSON();
  }

  // Private constructor.
  private LayerFloorDefinition(CoreLayerFloorDefinition coreLayerFloorDefinition) {
    mCoreLayerFloorDefinition = coreLayerFloorDefinition;
  }
}
