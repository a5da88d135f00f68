package com.esri.arcgisruntime.mapping.floor;

import com.esri.arcgisruntime.internal.jni.CoreFacilityLayerDefinition;
import com.esri.arcgisruntime.internal.util.f;
import com.esri.arcgisruntime.internal.util.m;
import com.esri.arcgisruntime.io.JsonSerializable;

import java.util.Collections;
import java.util.Map;

/**
 * Identifies the facility layer and the names of its facility id, name and site id fields.
 */
public final class FacilityLayerDefinition implements JsonSerializable {

  /**
   * Immutable handle to the native definition; every getter reads through it.
   */
  private final CoreFacilityLayerDefinition mCoreFacilityLayerDefinition;
  /**
   * Both JSON maps start null and are wrapped on first request, then reused.
   */
  private Map<String, Object> mUnsupportedJson;
  private Map<String, Object> mUnknownJson;

  /**
   * Creates a new instance of FacilityLayerDefinition
   *
   * @param layerId         the id of the facility layer
   * @param facilityIdField the name of the field which contains facility identifiers
   * @param nameField       the name of the field which contains facility names
   * @param siteIdField     the name of the field which contains site identifiers for the parent site of the
   *                        facilities, if applicable
   */
  public FacilityLayerDefinition(String layerId, String facilityIdField, String nameField, String siteIdField) {
    // Field checks run in createCoreLayerDefinition before the native object exists, so bad
    // arguments never create one.
    this(createCoreLayerDefinition(layerId, facilityIdField, nameField, siteIdField));
  }

  /**
   * Creates a new instance of FacilityLayerDefinition using an internal object
   * @param coreFacilityLayerDefinition the internal object used to create the facility layer definition
   */
  private FacilityLayerDefinition(CoreFacilityLayerDefinition coreFacilityLayerDefinition) {
    mCoreFacilityLayerDefinition = coreFacilityLayerDefinition;
  }

  /**
   * Create the internal representation to generate an instance of FacilityLayerDefinition
   *
   * @param layerId         the id of the facility layer
   * @param facilityIdField the name of the field which contains facility identifiers
   * @param nameField       the name of the field which contains facility names
   * @param siteIdField     the name of the field which contains site identifiers for the parent site of the
   *                        facilities, if applicable
   * @return the internal representation used to generate an instance of FacilityLayerDefinition
   */
  private static CoreFacilityLayerDefinition createCoreLayerDefinition(String layerId, String facilityIdField,
                                                                      String nameField, String siteIdField) {
    // layerId, facilityIdField and nameField go through a check; siteIdField alone does not,
    // because a facility need not belong to a site.
    f.b(layerId, "layerId");
    f.b(facilityIdField, "facilityIdField");
    f.b(nameField, "nameField");
    // siteIdField is passed on unchanged, null included.
    String nativeChildRolePropertyName = siteIdField == null ? null : siteIdField;
    return new CoreFacilityLayerDefinition(layerId, facilityIdField, nameField, nativeChildRolePropertyName);
  }

  /**
   * Create a FacilityLayerDefinition object from an internal representation.
   *
   * @param coreFacilityLayerDefinition an internal object from which to create a FacilityLayerDefinition object
   * @return FacilityLayerDefinition object, or null if coreFacilityLayerDefinition is null
   */
  public static FacilityLayerDefinition createFromInternal(CoreFacilityLayerDefinition coreFacilityLayerDefinition) {

    // A null native object gives null rather than a wrapper around nothing.
    if (coreFacilityLayerDefinition == null) {
      return null;
    }
    return new FacilityLayerDefinition(coreFacilityLayerDefinition);
  }

  /**
   * Creates an instance of this class from JSON
   *
   * @param json a string serialized using the toJson method
   * @return an instance of this class described by the json parameter
   */
  public static FacilityLayerDefinition fromJson(String json) {
    // The string is checked before it is handed to the native parser; a parse that yields no
    // object returns null through createFromInternal.
    f.a(json, "json");
    return createFromInternal(CoreFacilityLayerDefinition.fromJSON(json));
  }

  /**
   * Get the name of the field which contains facility identifiers
   *
   * @return the name of the field which contains facility identifiers
   */
  public String getFacilityIdField() {
    return mCoreFacilityLayerDefinition.getFacilityIdField();
  }

  /**
   * Get the internal representation of the facility layer definition.
   *
   * @return internal representation of the facility layer definition.
   */
  public CoreFacilityLayerDefinition getInternal() {
    return mCoreFacilityLayerDefinition;
  }

  /**
   * Get the id of the facility layer
   *
   * @return the id of the facility layer
   */
  public String getLayerId() {
    return mCoreFacilityLayerDefinition.getLayerId();
  }

  /**
   * Get the name of the field which contains facility names
   *
   * @return the name of the field which contains facility names
   */
  public String getNameField() {
    return mCoreFacilityLayerDefinition.getNameField();
  }

  /**
   * Get the name of the field which contains site identifiers for the parent site of the
   * facilities, if applicable
   *
   * @return the name of the field which contains site identifiers for the parent site of
   * the
   * facilities, if applicable
   */
  public String getSiteIdField() {
    return mCoreFacilityLayerDefinition.getSiteIdField();
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public Map<String, Object> getUnknownJson() {

    if (mUnknownJson == null) {
      // Exposed as read-only so callers cannot edit the cached view of the native data.
      mUnknownJson = Collections.unmodifiableMap(new m<>(mCoreFacilityLayerDefinition.getUnknownJSON()));
    }
    return mUnknownJson;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public Map<String, Object> getUnsupportedJson() {

    if (mUnsupportedJson == null) {
      // Cached the same way as getUnknownJson, and likewise read-only.
      mUnsupportedJson = Collections.unmodifiableMap(new m<>(mCoreFacilityLayerDefinition.getUnsupportedJSON()));
    }
    return mUnsupportedJson;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public String toJson() {
    return mCoreFacilityLayerDefinition.toJSON();
  }
}
