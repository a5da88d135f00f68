package com.esri.arcgisruntime.mapping.floor;

import com.esri.arcgisruntime.internal.jni.CoreLevelLayerDefinition;
import com.esri.arcgisruntime.internal.util.ArgumentChecks;
import com.esri.arcgisruntime.internal.util.CoreDictionaryMap;
import com.esri.arcgisruntime.io.JsonSerializable;

import java.util.Collections;
import java.util.Map;

/**
 * LevelLayerDefinition is used to construct the complete definition by specifying the fields for the
 * level ID, level number, short name, long name, vertical order and facility ID.
 */
public final class LevelLayerDefinition implements JsonSerializable {

  // Creates the native object from the given layer ID and field names.
  private static CoreLevelLayerDefinition toCoreDefinition(String layerId, String levelIdField, String levelNumberField, String shortNameField, String longNameField, String verticalOrderField, String facilityIdField) {
    // All seven arguments are required. Each check names its argument so the exception shows which
    // one was null. Empty strings pass.
    ArgumentChecks.checkNotNull(layerId, "layerId");
    ArgumentChecks.checkNotNull(levelIdField, "levelIdField");
    ArgumentChecks.checkNotNull(levelNumberField, "levelNumberField");
    ArgumentChecks.checkNotNull(shortNameField, "shortNameField");
    ArgumentChecks.checkNotNull(longNameField, "longNameField");
    ArgumentChecks.checkNotNull(verticalOrderField, "verticalOrderField");
    ArgumentChecks.checkNotNull(facilityIdField, "facilityIdField");
    // All arguments are Strings, so the compiler will not catch a swap. The order must be layer
    // ID, then the level ID, level number, short name, long name, vertical order and facility ID
    // fields.
    return new CoreLevelLayerDefinition(
      layerId, levelIdField, levelNumberField, shortNameField, longNameField, verticalOrderField, facilityIdField
    );
  }

  // Cached Java-only wrappers.
  private Map<String, Object> mUnknownJson;
  private Map<String, Object> mUnsupportedJson;
  // The corresponding native object.
  private final CoreLevelLayerDefinition mCoreLevelLayerDefinition;

  /**
   * Creates an instance of a LevelLayerDefinition from the provided parameters.
   * @param layerId The layer ID of the layer, in string format. NotNull.
   * @param levelIdField The field name of the level ID field in the layer. NotNull.
   * @param levelNumberField The field name of the level number field in the layer. NotNull.
   * @param shortNameField The field name of the level short name field in the layer. NotNull.
   * @param longNameField The field name of the level long name field in the layer. NotNull.
   * @param verticalOrderField The field name of the vertical order field in the layer. NotNull.
   * @param facilityIdField The field name of the facility ID field in the layer. NotNull.
   */
  public LevelLayerDefinition(String layerId, String levelIdField, String levelNumberField, String shortNameField, String longNameField, String verticalOrderField, String facilityIdField) {
    // The checks run in the static helper because this(...) must be the first statement.
    this(toCoreDefinition(layerId, levelIdField, levelNumberField, shortNameField, longNameField, verticalOrderField, facilityIdField));
  }

  /**
   * Wraps an existing CoreLevelLayerDefinition.
   *
   * @param coreLevelLayerDefinition internal CoreLevelLayerDefinition to wrap
   * @return wrapper LevelLayerDefinition, or null if the argument is null
   */
  public static LevelLayerDefinition createFromInternal(CoreLevelLayerDefinition coreLevelLayerDefinition) {
    // A null input gives a null result, so fromJson passes a null native parse result straight
    // through.
    if (coreLevelLayerDefinition == null) {
      return null;
    }
    return new LevelLayerDefinition(coreLevelLayerDefinition);
  }

  /**
   * Creates a LevelLayerDefinition from the given JSON string.
   * @param json A well-formatted JSON string. NotNull.
   * @return A LevelLayerDefinition object.
   */
  public static LevelLayerDefinition fromJson(String json) {
    // Null or empty JSON is rejected before the native parser runs.
    ArgumentChecks.checkNotEmpty(json, "json");
    return createFromInternal(CoreLevelLayerDefinition.fromJSON(json));
  }

  /**
   * Gets the name of the field in the layer which contains the facility ID.
   */
  public String getFacilityIdField() {
    // The Java getters add a Field suffix to the native names, so getFacilityIdField reads
    // getFacilityId. Keep that pairing when adding fields.
    return mCoreLevelLayerDefinition.getFacilityId();
  }

  /**
   * Returns the internal CoreLevelLayerDefinition for a LevelLayerDefinition.
   *
   * @return the internal CoreLevelLayerDefinition
   */
  public CoreLevelLayerDefinition getInternal() {
    return mCoreLevelLayerDefinition;
  }

  /**
   * The layer ID associated with the level definition.
   */
  public String getLayerId() {
    // The field getters are not cached; each call reads the native object.
    return mCoreLevelLayerDefinition.getLayerId();
  }

  /**
   * Gets the name of the field in the layer which contains the level ID.
   */
  public String getLevelIdField() {
    return mCoreLevelLayerDefinition.getLevelId();
  }

  /**
   * Gets the name of the field in the layer which contains the level number.
   */
  public String getLevelNumberField() {
    return mCoreLevelLayerDefinition.getLevelNumber();
  }

  /**
   * Gets the name of the field in the layer which contains the level long name.
   */
  public String getLongNameField() {
    return mCoreLevelLayerDefinition.getLongName();
  }

  /**
   * Gets the name of the field in the layer which contains the level short name.
   */
  public String getShortNameField() {
    return mCoreLevelLayerDefinition.getShortName();
  }

  /**
   * Extra JSON keys found in a parsed JSON definition that are not recognized by the core.
   */
  @Override
  public Map<String, Object> getUnknownJson() {
    // The map is built on the first call and reused, and callers get a read-only view.
    if (mUnknownJson == null) {
      mUnknownJson = Collections.unmodifiableMap(new CoreDictionaryMap<>(
        mCoreLevelLayerDefinition.getUnknownJSON()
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
        mCoreLevelLayerDefinition.getUnsupportedJSON()
      ));
    }
    return mUnsupportedJson;
  }

  /**
   * Gets the name of the field in the layer which contains the vertical order.
   */
  public String getVerticalOrderField() {
    return mCoreLevelLayerDefinition.getVerticalOrder();
  }

  /**
   * Serializes the LevelLayerDefinition to a JSON string.
   * @return A JSON string
   */
  @Override
  public String toJson() {
    // Serialization is done entirely by the native object.
    return mCoreLevelLayerDefinition.toJSON();
  }

  // Private constructor.
  private LevelLayerDefinition(CoreLevelLayerDefinition coreLevelLayerDefinition) {
    mCoreLevelLayerDefinition = coreLevelLayerDefinition;
  }
}
