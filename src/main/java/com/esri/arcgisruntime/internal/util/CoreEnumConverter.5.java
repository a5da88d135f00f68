package com.esri.arcgisruntime.internal.util;
import com.esri.arcgisruntime.concurrent.Job;
import com.esri.arcgisruntime.geometry.ExtendOptions;
import com.esri.arcgisruntime.geometry.GeodeticCurveType;
import com.esri.arcgisruntime.geometry.GeometryBuilderType;
import com.esri.arcgisruntime.geometry.GeometryDimension;
import com.esri.arcgisruntime.geometry.GeometryOffsetType;
import com.esri.arcgisruntime.geometry.GeometryType;
import com.esri.arcgisruntime.geotriggers.FenceGeotrigger;
import com.esri.arcgisruntime.geotriggers.FenceGeotriggerNotificationInfo;
import com.esri.arcgisruntime.geotriggers.Geotrigger;
import com.esri.arcgisruntime.geotriggers.GeotriggerFeed;
import com.esri.arcgisruntime.geotriggers.GeotriggerMonitorStatus;
import com.esri.arcgisruntime.geotriggers.GeotriggerNotificationInfo;
import com.esri.arcgisruntime.geotriggers.LocationGeotriggerFeed;
import com.esri.arcgisruntime.internal.jni.CoreFenceGeotrigger;
import com.esri.arcgisruntime.internal.jni.CoreFenceGeotriggerNotificationInfo;
import com.esri.arcgisruntime.internal.jni.CoreGeotrigger;
import com.esri.arcgisruntime.internal.jni.CoreGeotriggerFeed;
import com.esri.arcgisruntime.internal.jni.CoreGeotriggerNotificationInfo;
import com.esri.arcgisruntime.internal.jni.CoreLocationGeotriggerFeed;
import com.esri.arcgisruntime.internal.jni.CoreGeometryOffsetType;
import com.esri.arcgisruntime.internal.jni.CoreGeometryType;
import com.esri.arcgisruntime.internal.jni.CoreGeoprocessingExecutionType;
import com.esri.arcgisruntime.internal.jni.CoreGeoprocessingLinearUnits;
import com.esri.arcgisruntime.internal.jni.CoreGeoprocessingParameterDirection;
import com.esri.arcgisruntime.internal.jni.CoreGeoprocessingParameterType;
import com.esri.arcgisruntime.internal.jni.CoreJobMessageSeverity;
import com.esri.arcgisruntime.internal.jni.CoreJobMessageSource;
import com.esri.arcgisruntime.internal.jni.CoreGeotriggerMonitorStatus;
import com.esri.arcgisruntime.internal.jni.CoreGraphicsRenderingMode;
import com.esri.arcgisruntime.internal.jni.CoreGridLabelPosition;
import com.esri.arcgisruntime.internal.jni.CoreGroupVisibilityMode;
import com.esri.arcgisruntime.internal.jni.CoreGenerateOfflineMapUpdateMode;
import com.esri.arcgisruntime.internal.jni.CoreHorizontalAlignment;
import com.esri.arcgisruntime.internal.jni.CoreGeodeticCurveType;
import com.esri.arcgisruntime.internal.jni.CoreGeometryBuilderType;
import com.esri.arcgisruntime.internal.jni.CoreGeometryDimension;
import com.esri.arcgisruntime.layers.GroupVisibilityMode;
import com.esri.arcgisruntime.mapping.view.GraphicsOverlay;
import com.esri.arcgisruntime.mapping.view.Grid;
import com.esri.arcgisruntime.symbology.TextSymbol;
import com.esri.arcgisruntime.tasks.geoprocessing.GeoprocessingLinearUnit;
import com.esri.arcgisruntime.tasks.geoprocessing.GeoprocessingParameter;
import com.esri.arcgisruntime.tasks.geoprocessing.GeoprocessingParameterInfo;
import com.esri.arcgisruntime.tasks.geoprocessing.GeoprocessingParameters;
import com.esri.arcgisruntime.tasks.offlinemap.GenerateOfflineMapUpdateMode;
import java.util.EnumSet;

import unnamed.ConversionErrors;

/**
 * Conversions between internal core types and public API types.
 */
public final class CoreEnumConverter {

  /**
   * Converts the core update mode to the public one. In all of the enum switches below, a null
   * argument throws a NullPointerException, because Java switches on an enum reference. An
   * unmatched constant is passed to ConversionErrors.reportUnsupported together with a message
   * split into a suffix and a prefix, and null is returned only if that call returns normally.
   */
  public static GenerateOfflineMapUpdateMode toGenerateOfflineMapUpdateMode(CoreGenerateOfflineMapUpdateMode coreMode) {
    switch (coreMode) {
      case NOUPDATES:
        return GenerateOfflineMapUpdateMode.NO_UPDATES;
      case SYNCWITHFEATURESERVICES:
        return GenerateOfflineMapUpdateMode.SYNC_WITH_FEATURE_SERVICES;
      default:
        // The first string argument is the message tail and the second is its head. This order is
        // used consistently by every call in this class.
        ConversionErrors.reportUnsupported(coreMode, " to GenerateOfflineMapUpdateMode not supported." ,
            "Conversion from CoreGenerateOfflineMapUpdateMode ");
        return null;
    }
  }

  /**
   * The inverse of toGenerateOfflineMapUpdateMode. The two switches must list the same pairs for a
   * value to round-trip.
   */
  public static CoreGenerateOfflineMapUpdateMode toCoreGenerateOfflineMapUpdateMode(GenerateOfflineMapUpdateMode mode) {
    switch (mode) {
      case NO_UPDATES:
        return CoreGenerateOfflineMapUpdateMode.NOUPDATES;
      case SYNC_WITH_FEATURE_SERVICES:
        return CoreGenerateOfflineMapUpdateMode.SYNCWITHFEATURESERVICES;
      default:
        ConversionErrors.reportUnsupported(mode, " to CoreGenerateOfflineMapUpdateMode not supported." ,
            "Conversion from GenerateOfflineMapUpdateMode ");
        return null;
    }
  }

  /**
   * One-way conversion to the core curve type. The public names use underscores where the core
   * names have none, for example GREAT_ELLIPTIC maps to GREATELLIPTIC.
   */
  public static CoreGeodeticCurveType toCoreGeodeticCurveType(GeodeticCurveType geodeticCurveType) {
    switch (geodeticCurveType) {
      case GEODESIC:
        return CoreGeodeticCurveType.GEODESIC;
      case LOXODROME:
        return CoreGeodeticCurveType.LOXODROME;
      case GREAT_ELLIPTIC:
        return CoreGeodeticCurveType.GREATELLIPTIC;
      case NORMAL_SECTION:
        return CoreGeodeticCurveType.NORMALSECTION;
      case SHAPE_PRESERVING:
        return CoreGeodeticCurveType.SHAPEPRESERVING;
      default:
        ConversionErrors.reportUnsupported(geodeticCurveType, " to CoreGeodeticCurveType not supported." ,
            "Conversion from GeodeticCurveType ");
        return null;
    }
  }

  /**
   * Maps the core builder kind to the public one. There is no UNKNOWN case, so any other core
   * constant is reported.
   */
  public static GeometryBuilderType toGeometryBuilderType(CoreGeometryBuilderType coreBuilderType) {
    switch(coreBuilderType) {
      case POINTBUILDER:
        return GeometryBuilderType.POINT_BUILDER;
      case ENVELOPEBUILDER:
        return GeometryBuilderType.ENVELOPE_BUILDER;
      case POLYLINEBUILDER:
        return GeometryBuilderType.POLYLINE_BUILDER;
      case POLYGONBUILDER:
        return GeometryBuilderType.POLYGON_BUILDER;
      case MULTIPOINTBUILDER:
        return GeometryBuilderType.MULTIPOINT_BUILDER;
      default:
        ConversionErrors.reportUnsupported(coreBuilderType, " to GeometryBuilderType not supported." ,
            "Conversion from CoreGeometryBuilderType ");
        return null;
    }
  }

  /**
   * UNKNOWN is mapped explicitly, so it is not treated as an unsupported value.
   */
  public static GeometryDimension toGeometryDimension(CoreGeometryDimension geometryDimension) {
    switch (geometryDimension) {
      case POINT:
        return GeometryDimension.POINT;
      case CURVE:
        return GeometryDimension.CURVE;
      case AREA:
        return GeometryDimension.AREA;
      case VOLUME:
        return GeometryDimension.VOLUME;
      case UNKNOWN:
        return GeometryDimension.UNKNOWN;
      default:
        ConversionErrors.reportUnsupported(geometryDimension, " to GeometryDimension not supported." ,
            "Conversion from CoreGeometryDimension ");
        return null;
    }
  }

  /**
   * Packs the set into one int by OR-ing each option's bit value. For example, RELOCATE_ENDS (1)
   * and DO_NOT_EXTEND_FROM_END_POINT (16) give 17. A null or empty set gives 0, the same value
   * DEFAULT maps to.
   */
  public static int toCoreExtendOptionsFlags(EnumSet<ExtendOptions> options) {
    int flags = 0;
    if (options == null) {
      return flags;
    }
    for (ExtendOptions extendOption: options) {
      // OR rather than addition, so the result stays a plain union of bits. Iteration order of the
      // EnumSet does not affect it.
      flags |= toCoreExtendOptions(extendOption);
    }
    return flags;
  }

  /**
   * Maps one option to its single bit value. The values are distinct powers of two, so several
   * options can be combined without clashing. DEFAULT and null both give 0, so they add no bits to
   * a combined mask.
   */
  public static int toCoreExtendOptions(ExtendOptions extendOptions) {
    if (extendOptions == null) {
      return 0;
    }
    switch (extendOptions) {
      case DEFAULT:
        return 0;
      case RELOCATE_ENDS:
        return 1;
      case KEEP_END_ATTRIBUTES:
        return 2;
      case NO_END_ATTRIBUTES:
        return 4;
      case DO_NOT_EXTEND_FROM_START_POINT:
        return 8;
      case DO_NOT_EXTEND_FROM_END_POINT:
        return 16;
      default:
        ConversionErrors.reportUnsupported(extendOptions, " to CoreGeometryExtendOptions not supported." ,
            "Conversion from ExtendOptions ");
        // Returns 0 rather than null because the result is a primitive int. An unsupported option
        // therefore contributes no bits instead of failing the whole mask.
        return 0;
    }
  }

  /**
   * One-way conversion to the core offset type.
   */
  public static CoreGeometryOffsetType toCoreGeometryOffsetType(GeometryOffsetType geometryOffsetType) {
    switch (geometryOffsetType) {
      case MITERED:
        return CoreGeometryOffsetType.MITERED;
      case BEVELLED:
        return CoreGeometryOffsetType.BEVELLED;
      case ROUNDED:
        return CoreGeometryOffsetType.ROUNDED;
      case SQUARED:
        return CoreGeometryOffsetType.SQUARED;
      default:
        ConversionErrors.reportUnsupported(geometryOffsetType, " to CoreGeometryOffsetType not supported." ,
            "Conversion from GeometryOffsetType ");
        return null;
    }
  }

  /**
   * UNKNOWN passes through as a real value in both directions. It is kept in step with
   * toCoreGeometryType.
   */
  public static GeometryType toGeometryType(CoreGeometryType coreGeometryType) {
    switch (coreGeometryType) {
      case POINT:
        return GeometryType.POINT;
      case ENVELOPE:
        return GeometryType.ENVELOPE;
      case POLYLINE:
        return GeometryType.POLYLINE;
      case POLYGON:
        return GeometryType.POLYGON;
      case MULTIPOINT:
        return GeometryType.MULTIPOINT;
      case UNKNOWN:
        return GeometryType.UNKNOWN;
      default:
        ConversionErrors.reportUnsupported(coreGeometryType, " to GeometryType not supported." ,
            "Conversion from CoreGeometryType ");
        return null;
    }
  }

  /**
   * The inverse of toGeometryType, and it must stay in step with it.
   */
  public static CoreGeometryType toCoreGeometryType(GeometryType geometryType) {
    switch (geometryType) {
      case POINT:
        return CoreGeometryType.POINT;
      case ENVELOPE:
        return CoreGeometryType.ENVELOPE;
      case POLYLINE:
        return CoreGeometryType.POLYLINE;
      case POLYGON:
        return CoreGeometryType.POLYGON;
      case MULTIPOINT:
        return CoreGeometryType.MULTIPOINT;
      case UNKNOWN:
        return CoreGeometryType.UNKNOWN;
      default:
        ConversionErrors.reportUnsupported(geometryType, " to CoreGeometryType not supported." ,
            "Conversion from GeometryType ");
        return null;
    }
  }

  /**
   * Picks the public subclass from the core object's kind, returned by h(). A null input gives
   * null before the switch is reached. Only the fence kind is mapped, and any other kind is
   * reported and yields null.
   */
  public static Geotrigger toGeotrigger(CoreGeotrigger coreGeotrigger) {
    if (coreGeotrigger == null) {
      return null;
    }
    switch (coreGeotrigger.h()) {
      case FENCEGEOTRIGGER:
        // The cast relies on the kind tag matching the runtime class of the core object. If the
        // two disagreed, a ClassCastException would be thrown here.
        return FenceGeotrigger.createFromInternal((CoreFenceGeotrigger) coreGeotrigger);
      default:
        ConversionErrors.reportUnsupported(coreGeotrigger, " to Geotrigger is not supported.",
            "Conversion from CoreGeotrigger ");
    }
    // Reached only after the default branch has reported an unsupported kind, since the fence case
    // returns directly.
    return null;
  }

  /**
   * Picks the public feed subclass from the kind returned by c(). A null input gives null. Only
   * location feeds are mapped, and any other kind is reported and yields null.
   */
  public static GeotriggerFeed toGeotriggerFeed(CoreGeotriggerFeed geotriggerFeed) {
    if (geotriggerFeed == null) {
      return null;
    }
    switch (geotriggerFeed.c()) {
      case LOCATIONGEOTRIGGERFEED:
        // The cast depends on the kind tag agreeing with the actual core class.
        return LocationGeotriggerFeed.createFromInternal((CoreLocationGeotriggerFeed) geotriggerFeed);
      default:
        ConversionErrors.reportUnsupported(geotriggerFeed, " to GeotriggerFeed is not supported.",
            "Conversion from CoreGeotriggerFeed ");
    }
    return null;
  }

  /**
   * Status names match apart from underscores. FAILEDTOSTART maps to FAILED_TO_START.
   */
  public static GeotriggerMonitorStatus toGeotriggerMonitorStatus(CoreGeotriggerMonitorStatus coreGeotriggerMonitorStatus) {
    switch (coreGeotriggerMonitorStatus) {
      case STOPPED:
        return GeotriggerMonitorStatus.STOPPED;
      case STARTING:
        return GeotriggerMonitorStatus.STARTING;
      case STARTED:
        return GeotriggerMonitorStatus.STARTED;
      case FAILEDTOSTART:
        return GeotriggerMonitorStatus.FAILED_TO_START;
      default:
        ConversionErrors.reportUnsupported(coreGeotriggerMonitorStatus, " to GeotriggerMonitoringStatus not supported." ,
            "Conversion from CoreGeotriggerMonitorStatus ");
        return null;
    }
  }

  /**
   * Unlike the other converters, this one has no null guard, so a null coreInfo throws a
   * NullPointerException from j(). An unrecognised kind is not reported. It falls back to the
   * generic notification info, so every non-null input yields an object.
   */
  public static GeotriggerNotificationInfo toGeotriggerNotificationInfo(CoreGeotriggerNotificationInfo coreInfo) {
    switch (coreInfo.j()) {
      case FENCEGEOTRIGGERNOTIFICATIONINFO:
        // Fence notifications get their own subclass so that fence-specific data is kept. The cast
        // requires j() to agree with the runtime class.
        return FenceGeotriggerNotificationInfo.createFromInternal((CoreFenceGeotriggerNotificationInfo) coreInfo);
      default:
        return GeotriggerNotificationInfo.createFromInternal(coreInfo);
    }
  } 

  /**
   * Maps the core execution type to the public nested enum. It mirrors
   * toCoreGeoprocessingExecutionType.
   */
  public static GeoprocessingParameters.ExecutionType toGeoprocessingExecutionType(
      CoreGeoprocessingExecutionType coreExecutionType) {
    switch (coreExecutionType) {
      case ASYNCHRONOUSSUBMIT:
        return GeoprocessingParameters.ExecutionType.ASYNCHRONOUS_SUBMIT;
      case SYNCHRONOUSEXECUTE:
        return GeoprocessingParameters.ExecutionType.SYNCHRONOUS_EXECUTE;
      default:
        ConversionErrors.reportUnsupported(coreExecutionType, " to GeoprocessingParameters.ExecutionType not supported." ,
            "Conversion from CoreGeoprocessingExecutionType ");
        return null;
    }
  }

  public static CoreGeoprocessingExecutionType toCoreGeoprocessingExecutionType(
      GeoprocessingParameters.ExecutionType executionType) {
    switch (executionType) {
      case ASYNCHRONOUS_SUBMIT:
        return CoreGeoprocessingExecutionType.ASYNCHRONOUSSUBMIT;
      case SYNCHRONOUS_EXECUTE:
        return CoreGeoprocessingExecutionType.SYNCHRONOUSEXECUTE;
      default:
        ConversionErrors.reportUnsupported(executionType, " to CoreGeoprocessingExecutionType not supported." ,
            "Conversion from GeoprocessingParameters.ExecutionType ");
        return null;
    }
  }

  /**
   * The singular public Unit maps to the plural core enum. Both directions list the same eleven
   * units and must stay in step.
   */
  public static GeoprocessingLinearUnit.Unit toGeoprocessingLinearUnit(CoreGeoprocessingLinearUnits coreUnit) {
    switch (coreUnit) {
      case CENTIMETER:
        return GeoprocessingLinearUnit.Unit.CENTIMETER;
      case DECIMETER:
        return GeoprocessingLinearUnit.Unit.DECIMETER;
      case KILOMETER:
        return GeoprocessingLinearUnit.Unit.KILOMETER;
      case METER:
        return GeoprocessingLinearUnit.Unit.METER;
      case MILLIMETER:
        return GeoprocessingLinearUnit.Unit.MILLIMETER;
      case POINT:
        return GeoprocessingLinearUnit.Unit.POINT;
      case USNAUTICALMILE:
        return GeoprocessingLinearUnit.Unit.US_NAUTICAL_MILE;
      case USSURVEYFOOT:
        return GeoprocessingLinearUnit.Unit.US_SURVEY_FOOT;
      case USSURVEYINCH:
        return GeoprocessingLinearUnit.Unit.US_SURVEY_INCH;
      case USSURVEYMILE:
        return GeoprocessingLinearUnit.Unit.US_SURVEY_MILE;
      case USSURVEYYARD:
        return GeoprocessingLinearUnit.Unit.US_SURVEY_YARD;
      default:
        ConversionErrors.reportUnsupported(coreUnit, " to GeoprocessingLinearUnit.Unit not supported." ,
            "Conversion from CoreGeoprocessingLinearUnits ");
        return null;
    }
  }

  /**
   * The inverse of toGeoprocessingLinearUnit.
   */
  public static CoreGeoprocessingLinearUnits toCoreGeoprocessingLinearUnit(GeoprocessingLinearUnit.Unit unit) {
    switch (unit) {
      case CENTIMETER:
        return CoreGeoprocessingLinearUnits.CENTIMETER;
      case DECIMETER:
        return CoreGeoprocessingLinearUnits.DECIMETER;
      case KILOMETER:
        return CoreGeoprocessingLinearUnits.KILOMETER;
      case METER:
        return CoreGeoprocessingLinearUnits.METER;
      case MILLIMETER:
        return CoreGeoprocessingLinearUnits.MILLIMETER;
      case POINT:
        return CoreGeoprocessingLinearUnits.POINT;
      case US_NAUTICAL_MILE:
        return CoreGeoprocessingLinearUnits.USNAUTICALMILE;
      case US_SURVEY_FOOT:
        return CoreGeoprocessingLinearUnits.USSURVEYFOOT;
      case US_SURVEY_INCH:
        return CoreGeoprocessingLinearUnits.USSURVEYINCH;
      case US_SURVEY_MILE:
        return CoreGeoprocessingLinearUnits.USSURVEYMILE;
      case US_SURVEY_YARD:
        return CoreGeoprocessingLinearUnits.USSURVEYYARD;
      default:
        ConversionErrors.reportUnsupported(unit, " to CoreGeoprocessingLinearUnits not supported." ,
            "Conversion from GeoprocessingLinearUnit.Unit ");
        return null;
    }
  }

  /**
   * One-way conversion. Only INPUT and OUTPUT are mapped.
   */
  public static GeoprocessingParameterInfo.Direction toGeoprocessingParameterDirection(
      CoreGeoprocessingParameterDirection coreParameterDirection) {
    switch (coreParameterDirection) {
      case INPUT:
        return GeoprocessingParameterInfo.Direction.INPUT;
      case OUTPUT:
        return GeoprocessingParameterInfo.Direction.OUTPUT;
      default:
        ConversionErrors.reportUnsupported(coreParameterDirection, " to GeoprocessingParameterInfo.Direction not supported." ,
            "Conversion from CoreGeoprocessingParameterDirection ");
        return null;
    }
  }

  /**
   * The unknown-parameter type is mapped as an ordinary value rather than being reported. It is
   * kept in step with toCoreGeoprocessingParameterType.
   */
  public static GeoprocessingParameter.Type toGeoprocessingParameterType(
      CoreGeoprocessingParameterType coreParameterType) {
    switch (coreParameterType) {
      case GEOPROCESSINGBOOLEAN:
        return GeoprocessingParameter.Type.GEOPROCESSING_BOOLEAN;
      case GEOPROCESSINGDATAFILE:
        return GeoprocessingParameter.Type.GEOPROCESSING_DATA_FILE;
      case GEOPROCESSINGDATE:
        return GeoprocessingParameter.Type.GEOPROCESSING_DATE;
      case GEOPROCESSINGDOUBLE:
        return GeoprocessingParameter.Type.GEOPROCESSING_DOUBLE;
      case GEOPROCESSINGFEATURES:
        return GeoprocessingParameter.Type.GEOPROCESSING_FEATURES;
      case GEOPROCESSINGLINEARUNIT:
        return GeoprocessingParameter.Type.GEOPROCESSING_LINEAR_UNIT;
      case GEOPROCESSINGLONG:
        return GeoprocessingParameter.Type.GEOPROCESSING_LONG;
      case GEOPROCESSINGMULTIVALUE:
        return GeoprocessingParameter.Type.GEOPROCESSING_MULTI_VALUE;
      case GEOPROCESSINGRASTER:
        return GeoprocessingParameter.Type.GEOPROCESSING_RASTER;
      case GEOPROCESSINGSTRING:
        return GeoprocessingParameter.Type.GEOPROCESSING_STRING;
      case GEOPROCESSINGUNKNOWNPARAMETER:
        return GeoprocessingParameter.Type.GEOPROCESSING_UNKNOWN_PARAMETER;
      default:
        ConversionErrors.reportUnsupported(coreParameterType, " to GeoprocessingParameter.Type not supported." ,
            "Conversion from CoreGeoprocessingParameterType ");
        return null;
    }
  }

  /**
   * The inverse of toGeoprocessingParameterType.
   */
  public static CoreGeoprocessingParameterType toCoreGeoprocessingParameterType(
      GeoprocessingParameter.Type parameterType) {
    switch (parameterType) {
      case GEOPROCESSING_BOOLEAN:
        return CoreGeoprocessingParameterType.GEOPROCESSINGBOOLEAN;
      case GEOPROCESSING_DATA_FILE:
        return CoreGeoprocessingParameterType.GEOPROCESSINGDATAFILE;
      case GEOPROCESSING_DATE:
        return CoreGeoprocessingParameterType.GEOPROCESSINGDATE;
      case GEOPROCESSING_DOUBLE:
        return CoreGeoprocessingParameterType.GEOPROCESSINGDOUBLE;
      case GEOPROCESSING_FEATURES:
        return CoreGeoprocessingParameterType.GEOPROCESSINGFEATURES;
      case GEOPROCESSING_LINEAR_UNIT:
        return CoreGeoprocessingParameterType.GEOPROCESSINGLINEARUNIT;
      case GEOPROCESSING_LONG:
        return CoreGeoprocessingParameterType.GEOPROCESSINGLONG;
      case GEOPROCESSING_MULTI_VALUE:
        return CoreGeoprocessingParameterType.GEOPROCESSINGMULTIVALUE;
      case GEOPROCESSING_RASTER:
        return CoreGeoprocessingParameterType.GEOPROCESSINGRASTER;
      case GEOPROCESSING_STRING:
        return CoreGeoprocessingParameterType.GEOPROCESSINGSTRING;
      case GEOPROCESSING_UNKNOWN_PARAMETER:
        return CoreGeoprocessingParameterType.GEOPROCESSINGUNKNOWNPARAMETER;
      default:
        ConversionErrors.reportUnsupported(parameterType, " to CoreGeoprocessingParameterType not supported." ,
            "Conversion from GeoprocessingParameter.Type ");
        return null;
    }
  }

  /**
   * Mirrors toCoreGraphicsRenderingMode.
   */
  public static GraphicsOverlay.RenderingMode toGraphicsOverlayRenderingMode(
      CoreGraphicsRenderingMode coreRenderingMode) {
    switch (coreRenderingMode) {
      case DYNAMIC:
        return GraphicsOverlay.RenderingMode.DYNAMIC;
      case STATIC:
        return GraphicsOverlay.RenderingMode.STATIC;
      default:
        ConversionErrors.reportUnsupported(coreRenderingMode, " to GraphicsOverlay.RenderingMode not supported." ,
            "Conversion from CoreGraphicsRenderingMode ");
        return null;
    }
  }

  public static CoreGraphicsRenderingMode toCoreGraphicsRenderingMode(
      GraphicsOverlay.RenderingMode renderingMode) {
    switch (renderingMode) {
      case DYNAMIC:
        return CoreGraphicsRenderingMode.DYNAMIC;
      case STATIC:
        return CoreGraphicsRenderingMode.STATIC;
      default:
        ConversionErrors.reportUnsupported(renderingMode, " to CoreGraphicsRenderingMode not supported." ,
            "Conversion from GraphicsOverlay.RenderingMode ");
        return null;
    }
  }

  /**
   * The seven positions are kept in step with toCoreGridLabelPosition. Multi-word names drop their
   * underscore on the core side.
   */
  public static Grid.LabelPosition toGridLabelPosition(CoreGridLabelPosition coreLabelPosition) {
    switch (coreLabelPosition) {
      case GEOGRAPHIC:
        return Grid.LabelPosition.GEOGRAPHIC;
      case BOTTOMLEFT:
        return Grid.LabelPosition.BOTTOM_LEFT;
      case BOTTOMRIGHT:
        return Grid.LabelPosition.BOTTOM_RIGHT;
      case TOPLEFT:
        return Grid.LabelPosition.TOP_LEFT;
      case TOPRIGHT:
        return Grid.LabelPosition.TOP_RIGHT;
      case CENTER:
        return Grid.LabelPosition.CENTER;
      case ALLSIDES:
        return Grid.LabelPosition.ALL_SIDES;
      default:
        ConversionErrors.reportUnsupported(coreLabelPosition, " to Grid.LabelPosition not supported." ,
            "Conversion from CoreGridLabelPosition ");
        return null;
    }
  }

  /**
   * The inverse of toGridLabelPosition.
   */
  public static CoreGridLabelPosition toCoreGridLabelPosition(Grid.LabelPosition labelPosition) {
    switch (labelPosition) {
      case GEOGRAPHIC:
        return CoreGridLabelPosition.GEOGRAPHIC;
      case BOTTOM_LEFT:
        return CoreGridLabelPosition.BOTTOMLEFT;
      case BOTTOM_RIGHT:
        return CoreGridLabelPosition.BOTTOMRIGHT;
      case TOP_LEFT:
        return CoreGridLabelPosition.TOPLEFT;
      case TOP_RIGHT:
        return CoreGridLabelPosition.TOPRIGHT;
      case CENTER:
        return CoreGridLabelPosition.CENTER;
      case ALL_SIDES:
        return CoreGridLabelPosition.ALLSIDES;
      default:
        ConversionErrors.reportUnsupported(labelPosition, " to CoreGridLabelPosition not supported." ,
            "Conversion from Grid.LabelPosition ");
        return null;
    }
  }

  /**
   * Mirrors toCoreGroupVisibilityMode, and both directions have the same three modes.
   */
  public static GroupVisibilityMode toGroupVisibilityMode(CoreGroupVisibilityMode coreGroupVisibilityMode) {
    switch (coreGroupVisibilityMode) {
      case INDEPENDENT:
        return GroupVisibilityMode.INDEPENDENT;
      case INHERITED:
        return GroupVisibilityMode.INHERITED;
      case EXCLUSIVE:
        return GroupVisibilityMode.EXCLUSIVE;
      default:
        ConversionErrors.reportUnsupported(coreGroupVisibilityMode, " to GroupVisibilityMode not supported." ,
            "Conversion from CoreGroupVisibilityMode ");
        return null;
    }
  }

  public static CoreGroupVisibilityMode toCoreGroupVisibilityMode(GroupVisibilityMode groupVisibilityMode) {
    switch (groupVisibilityMode) {
      case INDEPENDENT:
        return CoreGroupVisibilityMode.INDEPENDENT;
      case INHERITED:
        return CoreGroupVisibilityMode.INHERITED;
      case EXCLUSIVE:
        return CoreGroupVisibilityMode.EXCLUSIVE;
      default:
        ConversionErrors.reportUnsupported(groupVisibilityMode, " to CoreGroupVisibilityMode not supported." ,
            "Conversion from GroupVisibilityMode ");
        return null;
    }
  }

  /**
   * Mirrors toCoreHorizontalAlignment.
   */
  public static TextSymbol.HorizontalAlignment toTextSymbolHorizontalAlignment(CoreHorizontalAlignment
      coreHorizontalAlignment) {
    switch (coreHorizontalAlignment) {
      case CENTER:
        return TextSymbol.HorizontalAlignment.CENTER;
      case LEFT:
        return TextSymbol.HorizontalAlignment.LEFT;
      case RIGHT:
        return TextSymbol.HorizontalAlignment.RIGHT;
      default:
        ConversionErrors.reportUnsupported(coreHorizontalAlignment, " to TextSymbol.HorizontalAlignment not supported." ,
            "Conversion from CoreHorizontalAlignment ");
        return null;
    }
  }

  public static CoreHorizontalAlignment toCoreHorizontalAlignment(TextSymbol.HorizontalAlignment horizontalAlignment) {
    switch (horizontalAlignment) {
      case CENTER:
        return CoreHorizontalAlignment.CENTER;
      case LEFT:
        return CoreHorizontalAlignment.LEFT;
      case RIGHT:
        return CoreHorizontalAlignment.RIGHT;
      default:
        ConversionErrors.reportUnsupported(horizontalAlignment, " to CoreHorizontalAlignment not supported." ,
            "Conversion from TextSymbol.HorizontalAlignment ");
        return null;
    }
  }

  /**
   * UNKNOWN severity is mapped as a value, not reported as unsupported.
   */
  public static Job.MessageSeverity toJobMessageSeverity(CoreJobMessageSeverity coreSeverity) {
    switch (coreSeverity) {
      case INFO:
        return Job.MessageSeverity.INFO;
      case WARNING:
        return Job.MessageSeverity.WARNING;
      case ERROR:
        return Job.MessageSeverity.ERROR;
      case UNKNOWN:
        return Job.MessageSeverity.UNKNOWN;
      default:
        ConversionErrors.reportUnsupported(coreSeverity, " to Job.MessageSeverity not supported." ,
            "Conversion from CoreJobMessageSeverity ");
        return null;
    }
  }

  /**
   * Only client and service sources are mapped. Any other source is reported and yields null.
   */
  public static Job.MessageSource toJobMessageSource(CoreJobMessageSource source) {
    switch (source) {
      case CLIENT:
        return Job.MessageSource.CLIENT;
      case SERVICE:
        return Job.MessageSource.SERVICE;
      default:
        ConversionErrors.reportUnsupported(source, " to Job.MessageSource not supported." ,
            "Conversion from CoreJobMessageSource ");
        return null;
    }
  }
}
