package com.esri.arcgisruntime.data;

import com.esri.arcgisruntime.geometry.GeometryType;
import com.esri.arcgisruntime.geometry.SpatialReference;
import com.esri.arcgisruntime.internal.jni.CoreTableDescription;
import com.esri.arcgisruntime.internal.util.ArgumentChecks;
import com.esri.arcgisruntime.internal.util.CoreEnumConverter;
import com.esri.arcgisruntime.internal.util.ObservableCoreList;

import java.util.List;

/**
 * Wraps a native table description; the spatial reference and field list wrappers are cached here,
 * while other properties are read from the native object on every call.
 */
public final class TableDescription {

  private final CoreTableDescription mCoreTableDescription;
  private SpatialReference mSpatialReference;
  private List<FieldDescription> mFieldDescriptions;

  /**
   * Creates a TableDescription with given table name, spatial reference, and geometry type.
   * 
   * @param tableName the name of the table
   * @param spatialReference spatial reference of the table
   * @param geometryTypes GeometryType representing the type of geometry
   */
  public TableDescription(String tableName, SpatialReference spatialReference,
      GeometryType geometryTypes) {
    this(createCoreDescription(tableName, spatialReference, geometryTypes));
    // Keeps the caller's instance so getSpatialReference returns it without converting back from
    // the native value.
    mSpatialReference = spatialReference;
  }

  /**
   * Creates a TableDescription with the given table name.
   * 
   * @param tableName the name of the table
   */
  public TableDescription(String tableName) {
    this(createCoreDescriptionByName(tableName));
  }

  private TableDescription(CoreTableDescription coreTableDescription) {
    super();
    mCoreTableDescription = coreTableDescription;
  }

  private static CoreTableDescription createCoreDescription(String tableName,
      SpatialReference spatialReference, GeometryType geometryTypes) {
    ArgumentChecks.checkNotNull(tableName, "name");
    ArgumentChecks.checkNotNull(spatialReference, "spatialReference");
    ArgumentChecks.checkNotNull(geometryTypes, "geometryType");
    return new CoreTableDescription(tableName, spatialReference.getInternal(),
        CoreEnumConverter.toCoreGeometryType(geometryTypes));
  }

  private static CoreTableDescription createCoreDescriptionByName(String tableName) {
    ArgumentChecks.checkNotNull(tableName, "name");
    return new CoreTableDescription(tableName);
  }

  public static TableDescription createFromInternal(
      CoreTableDescription coreTableDescription) {
    // A wrapper made here starts with no cached spatial reference; it is converted lazily on first
    // read.
    return (coreTableDescription == null) ? null : new TableDescription(coreTableDescription);
  }

  /**
   * Gets the current list of field descriptions.
   * 
   * @return the current list of fields descriptions
   */
  public List<FieldDescription> getFieldDescriptions() {
    // Created once; edits through the returned list reach the native field descriptions, and the
    // same list is returned on later calls.
    if (mFieldDescriptions == null) {
      mFieldDescriptions = new ObservableCoreList<>(
          mCoreTableDescription.getFieldDescriptions());
    }
    return mFieldDescriptions;
  }

  /**
   * Gets the geometry type of the table.
   * 
   * @return a GeometryType representing the type of geometry
   */
  public GeometryType getGeometryType() {
    return CoreEnumConverter.toGeometryType(mCoreTableDescription.getGeometryType());
  }

  public CoreTableDescription getInternal() {
    return mCoreTableDescription;
  }

  /**
   * Gets the spatial reference of the table.
   * 
   * @return a spatial reference of the table
   */
  public SpatialReference getSpatialReference() {
    // A null cache means not yet read, so a table with no spatial reference re-queries the native
    // object on every call.
    if (mSpatialReference == null) {
      mSpatialReference = SpatialReference
          .createFromInternal(mCoreTableDescription.getSpatialReference());
    }
    return mSpatialReference;
  }

  /**
   * Gets the current name of the table.
   * 
   * @return the name assigned to the table
   */
  public String getTableName() {
    return mCoreTableDescription.getTableName();
  }

  /**
   * Determines whether or not the table has attachments.
   * 
   * @return true if attachments are enabled in the table, otherwise false
   */
  public boolean hasAttachments() {
    return mCoreTableDescription.hasAttachments();
  }

  /**
   * Determines whether or not the table has M values.
   * 
   * @return true if M coordinates are enabled in the table, otherwise false
   */
  public boolean hasM() {
    return mCoreTableDescription.hasM();
  }

  /**
   * Determines whether or not the table has Z values.
   * 
   * @return true if Z coordinates are enabled in the table, otherwise false
   */
  public boolean hasZ() {
    return mCoreTableDescription.hasZ();
  }

  /**
   * Sets the geometry type for the table.
   * 
   * @param geometryType the GeometryType to be assigned for the table
   */
  public void setGeometryType(GeometryType geometryType) {
    ArgumentChecks.checkNotNull(geometryType, "geometryType");
    mCoreTableDescription.setGeometryType(CoreEnumConverter.toCoreGeometryType(geometryType));
  }

  /**
   * Enables or disables attachments support for the table.
   * 
   * @param enable true or false to enable or disable attachment support
   */
  public void setHasAttachments(boolean enable) {
    mCoreTableDescription.setHasAttachments(enable);
  }

  /**
   * Enables or disables m dimension support for the table.
   * 
   * @param enable true or false to enable or disable m dimension support
   */
  public void setHasM(boolean enable) {
    mCoreTableDescription.setHasM(enable);
  }

  /**
   * Enables or disables z dimension support for the table.
   * 
   * @param enable true or false to enable or disable z dimension support
   */
  public void setHasZ(boolean enable) {
    mCoreTableDescription.setHasZ(enable);
  }

  /**
   * Sets the spatial reference for the table.
   * 
   * @param spatialReference spatial reference to be assigned for the table, may be null
   */
  public void setSpatialReference(SpatialReference spatialReference) {
    // The cache is updated together with the native value so getSpatialReference stays consistent;
    // null clears both.
    mSpatialReference = spatialReference;
    mCoreTableDescription
        .setSpatialReference(spatialReference == null ? null : spatialReference.getInternal());
  }

  /**
   * Sets the name of the table.
   * 
   * @param tableName the name to assign to the table
   */
  public void setTableName(String tableName) {
    ArgumentChecks.checkNotNull(tableName, "tableName");
    mCoreTableDescription.setTableName(tableName);
  }
}
