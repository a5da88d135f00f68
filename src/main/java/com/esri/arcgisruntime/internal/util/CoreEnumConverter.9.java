package com.esri.arcgisruntime.internal.util;
import com.esri.arcgisruntime.arcgisservices.RelationshipCardinality;
import com.esri.arcgisruntime.arcgisservices.RelationshipRole;
import com.esri.arcgisruntime.data.RelationshipConstraintViolation;
import com.esri.arcgisruntime.data.ServiceFeatureTable;
import com.esri.arcgisruntime.internal.jni.CorePortalItemType;
import com.esri.arcgisruntime.internal.jni.CorePreplannedPackagingStatus;
import com.esri.arcgisruntime.internal.jni.CorePreplannedScheduledUpdatesOption;
import com.esri.arcgisruntime.internal.jni.CorePreplannedUpdateMode;
import com.esri.arcgisruntime.internal.jni.CorePresetColorRampType;
import com.esri.arcgisruntime.internal.jni.CoreQueryFeatureFields;
import com.esri.arcgisruntime.internal.jni.CoreRelationshipCardinality;
import com.esri.arcgisruntime.internal.jni.CoreRelationshipConstraintViolationType;
import com.esri.arcgisruntime.internal.jni.CoreRelationshipRole;
import com.esri.arcgisruntime.internal.jni.CoreRendererClassificationMethod;
import com.esri.arcgisruntime.internal.jni.CoreRendererNormalizationType;
import com.esri.arcgisruntime.portal.PortalItem;
import com.esri.arcgisruntime.raster.ColorRamp;
import com.esri.arcgisruntime.symbology.ClassBreaksRenderer;
import com.esri.arcgisruntime.tasks.offlinemap.PreplannedPackagingStatus;
import com.esri.arcgisruntime.tasks.offlinemap.PreplannedScheduledUpdatesOption;
import com.esri.arcgisruntime.tasks.offlinemap.PreplannedUpdateMode;

import unnamed.ConversionErrors;

/**
 * Static converters between the public API enums and the Core* enums, one method per direction.
 * Each switch lists its constants with no default branch. A constant added to a source enum but
 * not handled here compiles fine and only shows up at run time, on the path after the switch. When
 * adding a constant, update both directions where both exist.
 */
public final class CoreEnumConverter {

  /**
   * Only the public-to-Core direction exists for portal item types. The case labels follow the
   * public enum's names, and each Core name is the same words with underscores dropped, e.g.
   * VR_360_EXPERIENCE maps to VR360EXPERIENCE. A null type throws NullPointerException at the
   * switch, because switching on an enum reads its ordinal, so the report call below is never
   * reached for null.
   */
  public static CorePortalItemType toCorePortalItemType(PortalItem.Type type) {
    switch (type) {
      case UNKNOWN:
        return CorePortalItemType.UNKNOWN;
      case ARCGIS_PRO_ADD_IN:
        return CorePortalItemType.ARCGISPROADDIN;
      case ARCPAD_PACKAGE:
        return CorePortalItemType.ARCPADPACKAGE;
      case CAD_DRAWING:
        return CorePortalItemType.CADDRAWING;
      case CSV:
        return CorePortalItemType.CSV;
      case CITY_ENGINE_WEB_SCENE:
        return CorePortalItemType.CITYENGINEWEBSCENE;
      case CODE_ATTACHMENT:
        return CorePortalItemType.CODEATTACHMENT;
      case CODE_SAMPLE:
        return CorePortalItemType.CODESAMPLE;
      case COLOR_SET:
        return CorePortalItemType.COLORSET;
      case DESKTOP_ADD_IN:
        return CorePortalItemType.DESKTOPADDIN;
      case DESKTOP_APPLICATION:
        return CorePortalItemType.DESKTOPAPPLICATION;
      case DESKTOP_APPLICATION_TEMPLATE:
        return CorePortalItemType.DESKTOPAPPLICATIONTEMPLATE;
      case DESKTOP_STYLE:
        return CorePortalItemType.DESKTOPSTYLE;
      case DOCUMENT_LINK:
        return CorePortalItemType.DOCUMENTLINK;
      case EXPLORER_ADD_IN:
        return CorePortalItemType.EXPLORERADDIN;
      case EXPLORER_LAYER:
        return CorePortalItemType.EXPLORERLAYER;
      case EXPLORER_MAP:
        return CorePortalItemType.EXPLORERMAP;
      case FEATURE_COLLECTION:
        return CorePortalItemType.FEATURECOLLECTION;
      case FEATURE_COLLECTION_TEMPLATE:
        return CorePortalItemType.FEATURECOLLECTIONTEMPLATE;
      case FEATURE_SERVICE:
        return CorePortalItemType.FEATURESERVICE;
      case FILE_GEODATABASE:
        return CorePortalItemType.FILEGEODATABASE;
      case FORM:
        return CorePortalItemType.FORM;
      case GEOCODING_SERVICE:
        return CorePortalItemType.GEOCODINGSERVICE;
      case GEODATA_SERVICE:
        return CorePortalItemType.GEODATASERVICE;
      case GEOMETRY_SERVICE:
        return CorePortalItemType.GEOMETRYSERVICE;
      case GEOPROCESSING_PACKAGE:
        return CorePortalItemType.GEOPROCESSINGPACKAGE;
      case GEOPROCESSING_PACKAGE_PRO_VERSION:
        return CorePortalItemType.GEOPROCESSINGPACKAGEPROVERSION;
      case GEOPROCESSING_SAMPLE:
        return CorePortalItemType.GEOPROCESSINGSAMPLE;
      case GEOPROCESSING_SERVICE:
        return CorePortalItemType.GEOPROCESSINGSERVICE;
      case GLOBE_DOCUMENT:
        return CorePortalItemType.GLOBEDOCUMENT;
      case GLOBE_SERVICE:
        return CorePortalItemType.GLOBESERVICE;
      case IMAGE:
        return CorePortalItemType.IMAGE;
      case IMAGE_COLLECTION:
        return CorePortalItemType.IMAGECOLLECTION;
      case IMAGE_SERVICE:
        return CorePortalItemType.IMAGESERVICE;
      case INSIGHTS_MODEL:
        return CorePortalItemType.INSIGHTSMODEL;
      case INSIGHTS_PAGE:
        return CorePortalItemType.INSIGHTSPAGE;
      case INSIGHTS_WORKBOOK:
        return CorePortalItemType.INSIGHTSWORKBOOK;
      case IWORK_KEYNOTE:
        return CorePortalItemType.IWORKKEYNOTE;
      case IWORK_NUMBERS:
        return CorePortalItemType.IWORKNUMBERS;
      case IWORK_PAGES:
        return CorePortalItemType.IWORKPAGES;
      case KML:
        return CorePortalItemType.KML;
      case KML_COLLECTION:
        return CorePortalItemType.KMLCOLLECTION;
      case LAYER:
        return CorePortalItemType.LAYER;
      case LAYER_PACKAGE:
        return CorePortalItemType.LAYERPACKAGE;
      case LAYOUT:
        return CorePortalItemType.LAYOUT;
      case LOCATOR_PACKAGE:
        return CorePortalItemType.LOCATORPACKAGE;
      case MAP_DOCUMENT:
        return CorePortalItemType.MAPDOCUMENT;
      case MAP_PACKAGE:
        return CorePortalItemType.MAPPACKAGE;
      case MAP_SERVICE:
        return CorePortalItemType.MAPSERVICE;
      case MAP_TEMPLATE:
        return CorePortalItemType.MAPTEMPLATE;
      case MICROSOFT_EXCEL:
        return CorePortalItemType.MICROSOFTEXCEL;
      case MICROSOFT_POWERPOINT:
        return CorePortalItemType.MICROSOFTPOWERPOINT;
      case MICROSOFT_WORD:
        return CorePortalItemType.MICROSOFTWORD;
      case MOBILE_APPLICATION:
        return CorePortalItemType.MOBILEAPPLICATION;
      case MOBILE_BASEMAP_PACKAGE:
        return CorePortalItemType.MOBILEBASEMAPPACKAGE;
      case MOBILE_MAP_PACKAGE:
        return CorePortalItemType.MOBILEMAPPACKAGE;
      case NATIVE_APPLICATION:
        return CorePortalItemType.NATIVEAPPLICATION;
      case NATIVE_APPLICATION_INSTALLER:
        return CorePortalItemType.NATIVEAPPLICATIONINSTALLER;
      case NATIVE_APPLICATION_TEMPLATE:
        return CorePortalItemType.NATIVEAPPLICATIONTEMPLATE;
      case NET_CDF:
        return CorePortalItemType.NETCDF;
      case NETWORK_ANALYSIS_SERVICE:
        return CorePortalItemType.NETWORKANALYSISSERVICE;
      case OPERATION_VIEW:
        return CorePortalItemType.OPERATIONVIEW;
      case OPERATIONS_DASHBOARD_ADDIN:
        return CorePortalItemType.OPERATIONSDASHBOARDADDIN;
      case OPERATIONS_DASHBOARD_EXTENSION:
        return CorePortalItemType.OPERATIONSDASHBOARDEXTENSION;
      case PDF:
        return CorePortalItemType.PDF;
      case PROJECT_PACKAGE:
        return CorePortalItemType.PROJECTPACKAGE;
      case PROJECT_TEMPLATE:
        return CorePortalItemType.PROJECTTEMPLATE;
      case PRO_MAP:
        return CorePortalItemType.PROMAP;
      case PUBLISHED_MAP:
        return CorePortalItemType.PUBLISHEDMAP;
      case RASTER_FUNCTION_TEMPLATE:
        return CorePortalItemType.RASTERFUNCTIONTEMPLATE;
      case RELATIONAL_DATABASE_CONNECTION:
        return CorePortalItemType.RELATIONALDATABASECONNECTION;
      case REPORT_TEMPLATE:
        return CorePortalItemType.REPORTTEMPLATE;
      case RULE_PACKAGE:
        return CorePortalItemType.RULEPACKAGE;
      case SCENE_DOCUMENT:
        return CorePortalItemType.SCENEDOCUMENT;
      case SCENE_PACKAGE:
        return CorePortalItemType.SCENEPACKAGE;
      case SCENE_SERVICE:
        return CorePortalItemType.SCENESERVICE;
      case SERVICE_DEFINITION:
        return CorePortalItemType.SERVICEDEFINITION;
      case SHAPEFILE:
        return CorePortalItemType.SHAPEFILE;
      case STATISTICAL_DATA_COLLECTION:
        return CorePortalItemType.STATISTICALDATACOLLECTION;
      case SYMBOL_SET:
        return CorePortalItemType.SYMBOLSET;
      case TASK_FILE:
        return CorePortalItemType.TASKFILE;
      case TILE_PACKAGE:
        return CorePortalItemType.TILEPACKAGE;
      case VECTOR_TILE_PACKAGE:
        return CorePortalItemType.VECTORTILEPACKAGE;
      case VECTOR_TILE_SERVICE:
        return CorePortalItemType.VECTORTILESERVICE;
      case VISIO_DOCUMENT:
        return CorePortalItemType.VISIODOCUMENT;
      case VR_360_EXPERIENCE:
        return CorePortalItemType.VR360EXPERIENCE;
      case WFS:
        return CorePortalItemType.WFS;
      case WMS:
        return CorePortalItemType.WMS;
      case WMTS:
        return CorePortalItemType.WMTS;
      case WEBMAP:
        return CorePortalItemType.WEBMAP;
      case WEB_MAPPING_APPLICATION:
        return CorePortalItemType.WEBMAPPINGAPPLICATION;
      case WEB_SCENE:
        return CorePortalItemType.WEBSCENE;
      case WINDOWS_MOBILE_PACKAGE:
        return CorePortalItemType.WINDOWSMOBILEPACKAGE;
      case WORKFLOW_MANAGER_PACKAGE:
        return CorePortalItemType.WORKFLOWMANAGERPACKAGE;
      case WORKFLOW_MANAGER_SERVICE:
        return CorePortalItemType.WORKFLOWMANAGERSERVICE;
      case WORKFORCE_PROJECT:
        return CorePortalItemType.WORKFORCEPROJECT;
      case SQLITE_GEODATABASE:
        return CorePortalItemType.SQLITEGEODATABASE;
      case MAP_AREA:
        return CorePortalItemType.MAPAREA;
      case HUB_INITIATIVE:
        return CorePortalItemType.HUBINITIATIVE;
      case HUB_SITE_APPLICATION:
        return CorePortalItemType.HUBSITEAPPLICATION;
      case HUB_PAGE:
        return CorePortalItemType.HUBPAGE;
      case APP_BUILDER_EXTENSION:
        return CorePortalItemType.APPBUILDEREXTENSION;
      case APP_BUILDER_WIDGET_PACKAGE:
        return CorePortalItemType.APPBUILDERWIDGETPACKAGE;
      case DASHBOARD:
        return CorePortalItemType.DASHBOARD;
      case ARCGIS_PRO_CONFIGURATION:
        return CorePortalItemType.ARCGISPROCONFIGURATION;
      case CONTENT_CATEGORY_SET:
        return CorePortalItemType.CONTENTCATEGORYSET;
      case INSIGHTS_THEME:
        return CorePortalItemType.INSIGHTSTHEME;
      case MOBILE_SCENE_PACKAGE:
        return CorePortalItemType.MOBILESCENEPACKAGE;
      case ORIENTED_IMAGERY_CATALOG:
        return CorePortalItemType.ORIENTEDIMAGERYCATALOG;
      case ORTHO_MAPPING_PROJECT:
        return CorePortalItemType.ORTHOMAPPINGPROJECT;
      case ORTHO_MAPPING_TEMPLATE:
        return CorePortalItemType.ORTHOMAPPINGTEMPLATE;
      case SOLUTION:
        return CorePortalItemType.SOLUTION;
      case BUILDING_SCENE_LAYER:
        return CorePortalItemType.BUILDINGSCENELAYER;
      case COMPACT_TILE_PACKAGE:
        return CorePortalItemType.COMPACTTILEPACKAGE;
      case DATA_STORE:
        return CorePortalItemType.DATASTORE;
      case DEEP_LEARNING_PACKAGE:
        return CorePortalItemType.DEEPLEARNINGPACKAGE;
      case EXCALIBUR_IMAGERY_PROJECT:
        return CorePortalItemType.EXCALIBURIMAGERYPROJECT;
      case GEOPACKAGE:
        return CorePortalItemType.GEOPACKAGE;
      case MISSION:
        return CorePortalItemType.MISSION;
      case SITE_APPLICATION:
        return CorePortalItemType.SITEAPPLICATION;
      case SITE_PAGE:
        return CorePortalItemType.SITEPAGE;
      case BIG_DATA_ANALYTIC:
        return CorePortalItemType.BIGDATAANALYTIC;
      case FEED:
        return CorePortalItemType.FEED;
      case REAL_TIME_ANALYTIC:
        return CorePortalItemType.REALTIMEANALYTIC;
      case PRO_REPORT:
        return CorePortalItemType.PROREPORT;
      case QUICK_CAPTURE_PROJECT:
        return CorePortalItemType.QUICKCAPTUREPROJECT;
      case SURVEY123_ADD_IN:
        return CorePortalItemType.SURVEY123ADDIN;
      case URBAN_MODEL:
        return CorePortalItemType.URBANMODEL;
      case WEB_EXPERIENCE:
        return CorePortalItemType.WEBEXPERIENCE;
      case WEB_EXPERIENCE_TEMPLATE:
        return CorePortalItemType.WEBEXPERIENCETEMPLATE;
      case STORY_MAP:
        return CorePortalItemType.STORYMAP;
      case WORKFLOW:
        return CorePortalItemType.WORKFLOW;
      case INSIGHTS_SCRIPT:
        return CorePortalItemType.INSIGHTSSCRIPT;
      case KERNEL_GATEWAY_CONNECTION:
        return CorePortalItemType.KERNELGATEWAYCONNECTION;
      case KNOWLEDGE_GRAPH:
        return CorePortalItemType.KNOWLEDGEGRAPH;
      case LINK_CHART:
        return CorePortalItemType.LINKCHART;
      case STYLE:
        return CorePortalItemType.STYLE;
      case ADMINISTRATIVE_REPORT:
        return CorePortalItemType.ADMINISTRATIVEREPORT;
      case EXPORT_PACKAGE:
        return CorePortalItemType.EXPORTPACKAGE;
      case GEO_JSON:
        return CorePortalItemType.GEOJSON;
      case GML:
        return CorePortalItemType.GML;
      case HUB_EVENT:
        return CorePortalItemType.HUBEVENT;
      case HUB_INITIATIVE_TEMPLATE:
        return CorePortalItemType.HUBINITIATIVETEMPLATE;
      case STORY_MAP_THEME:
        return CorePortalItemType.STORYMAPTHEME;
      case WEB_APP_BUILDER_WIDGET:
        return CorePortalItemType.WEBAPPBUILDERWIDGET;
      case EARTH_CONFIGURATION:
        return CorePortalItemType.EARTHCONFIGURATION;  
      case OGC_FEATURE_SERVER:
        return CorePortalItemType.OGCFEATURESERVER;
    }

    // Reached only for a constant without a case above. The two message pieces are passed as
    // suffix then prefix, and that order must stay matched to reportUnsupported's parameters. If
    // that call returns, the caller gets null and must be ready for it.
    ConversionErrors.reportUnsupported(type, " to CorePortalItemType not supported.", "Conversion from PortalItem.Type ");
    return null;
  }

  /**
   * Only the Core-to-public direction exists here. A null status throws NullPointerException at
   * the switch rather than returning null.
   */
  public static PreplannedPackagingStatus toPreplannedPackagingStatus(CorePreplannedPackagingStatus status) {
    switch (status) {
      case UNKNOWN:
        return PreplannedPackagingStatus.UNKNOWN;
      case PROCESSING:
        return PreplannedPackagingStatus.PROCESSING;
      case FAILED:
        return PreplannedPackagingStatus.FAILED;
      case COMPLETE:
        return PreplannedPackagingStatus.COMPLETE;
    }

    // Reached only for a Core constant with no public counterpart listed above. The result is null
    // if the report call returns.
    ConversionErrors.reportUnsupported(status, " to PreplannedPackagingStatus not supported.",
        "Conversion from CorePreplannedPackagingStatus ");
    return null;
  }

  /**
   * This is the inverse of toCorePreplannedScheduledUpdatesOption, so the two case lists must stay
   * in step for a value to round-trip.
   */
  public static PreplannedScheduledUpdatesOption toPreplannedScheduledUpdatesOption(
      CorePreplannedScheduledUpdatesOption option) {
    switch (option) {
      case NOUPDATES:
        return PreplannedScheduledUpdatesOption.NO_UPDATES;
      case DOWNLOADALLUPDATES:
        return PreplannedScheduledUpdatesOption.DOWNLOAD_ALL_UPDATES;
    }

    // If the report call returns, the method returns null. The blank line before the closing brace
    // has no effect.
    ConversionErrors.reportUnsupported(option, " to PreplannedScheduledUpdatesOption not supported.",
        "Conversion from CorePreplannedScheduledUpdatesOption ");
    return null;

  }

  /**
   * This mirrors toPreplannedScheduledUpdatesOption. A null option throws NullPointerException at
   * the switch.
   */
  public static CorePreplannedScheduledUpdatesOption toCorePreplannedScheduledUpdatesOption(
      PreplannedScheduledUpdatesOption option) {
    switch (option) {
      case NO_UPDATES:
        return CorePreplannedScheduledUpdatesOption.NOUPDATES;
      case DOWNLOAD_ALL_UPDATES:
        return CorePreplannedScheduledUpdatesOption.DOWNLOADALLUPDATES;
    }

    ConversionErrors.reportUnsupported(option, " to CorePreplannedScheduledUpdatesOption not supported.",
        "Conversion from PreplannedScheduledUpdatesOption ");
    return null;
  }

  /**
   * This is the inverse of toCorePreplannedUpdateMode. The four modes map one to one, so a round
   * trip returns the starting value.
   */
  public static PreplannedUpdateMode toPreplannedUpdateMode(CorePreplannedUpdateMode mode) {
    switch (mode) {
      case NOUPDATES:
        return PreplannedUpdateMode.NO_UPDATES;
      case SYNCWITHFEATURESERVICES:
        return PreplannedUpdateMode.SYNC_WITH_FEATURE_SERVICES;
      case DOWNLOADSCHEDULEDUPDATES:
        return PreplannedUpdateMode.DOWNLOAD_SCHEDULED_UPDATES;
      case DOWNLOADSCHEDULEDUPDATESANDUPLOADNEWFEATURES:
        return PreplannedUpdateMode.DOWNLOAD_SCHEDULED_UPDATES_AND_UPLOAD_NEW_FEATURES;
    }

    // Reached only for a Core mode not listed above. Null is returned if the report call returns.
    ConversionErrors.reportUnsupported(mode, " to PreplannedUpdateMode not supported.",
        "Conversion from CorePreplannedUpdateMode ");
    return null;
  }

  /**
   * This mirrors toPreplannedUpdateMode. The longest name,
   * DOWNLOAD_SCHEDULED_UPDATES_AND_UPLOAD_NEW_FEATURES, maps to the underscore-free Core name.
   */
  public static CorePreplannedUpdateMode toCorePreplannedUpdateMode(PreplannedUpdateMode mode) {
    switch (mode) {
      case NO_UPDATES:
        return CorePreplannedUpdateMode.NOUPDATES;
      case SYNC_WITH_FEATURE_SERVICES:
        return CorePreplannedUpdateMode.SYNCWITHFEATURESERVICES;
      case DOWNLOAD_SCHEDULED_UPDATES:
        return CorePreplannedUpdateMode.DOWNLOADSCHEDULEDUPDATES;
      case DOWNLOAD_SCHEDULED_UPDATES_AND_UPLOAD_NEW_FEATURES:
        return CorePreplannedUpdateMode.DOWNLOADSCHEDULEDUPDATESANDUPLOADNEWFEATURES;
    }

    // Reached only for a public mode added without a case here.
    ConversionErrors.reportUnsupported(mode, " to CorePreplannedUpdateMode not supported.",
        "Conversion from PreplannedUpdateMode ");
    return null;
  }

  /**
   * Only the public-to-Core direction exists. NONE is mapped explicitly, so it is a normal value
   * and not the unsupported path.
   */
  public static CorePresetColorRampType toCorePresetColorRampType(ColorRamp.PresetType type) {
    switch (type) {
      case NONE:
        return CorePresetColorRampType.NONE;
      case ELEVATION:
        return CorePresetColorRampType.ELEVATION;
      case DEM_SCREEN:
        return CorePresetColorRampType.DEMSCREEN;
      case DEM_LIGHT:
        return CorePresetColorRampType.DEMLIGHT;
    }

    // Null comes back only for a preset type missing from the cases above, and only if the report
    // call returns.
    ConversionErrors.reportUnsupported(type, " to CorePresetColorRampType not supported.",
        "Conversion from ColorRamp.PresetType ");
    return null;
  }

  /**
   * Only the public-to-Core direction exists. A null argument throws NullPointerException at the
   * switch, so callers needing a default must substitute one before calling.
   */
  public static CoreQueryFeatureFields toCoreQueryFeatureFields(ServiceFeatureTable.QueryFeatureFields fields) {
    switch (fields) {
      case IDS_ONLY:
        return CoreQueryFeatureFields.IDSONLY;
      case MINIMUM:
        return CoreQueryFeatureFields.MINIMUM;
      case LOAD_ALL:
        return CoreQueryFeatureFields.LOADALL;
    }

    // Reached only for a QueryFeatureFields constant with no case.
    ConversionErrors.reportUnsupported(fields, " to CoreQueryFeatureFields not supported.",
        "Conversion from ServiceFeatureTable.QueryFeatureFields ");
    return null;
  }

  /**
   * Only the Core-to-public direction exists for cardinality.
   */
  public static RelationshipCardinality toRelationshipCardinality(CoreRelationshipCardinality cardinality) {
    switch (cardinality) {
      case MANYTOMANY:
        return RelationshipCardinality.MANY_TO_MANY;
      case ONETOMANY:
        return RelationshipCardinality.ONE_TO_MANY;
      case ONETOONE:
        return RelationshipCardinality.ONE_TO_ONE;
    }

    // Reached only for a Core cardinality without a case. Null is returned if the report call
    // returns.
    ConversionErrors.reportUnsupported(cardinality, " to RelationshipCardinality not supported.",
        "Conversion from CoreRelationshipCardinality ");
    return null;
  }

  /**
   * This is the inverse of toCoreRelationshipConstraintViolationType. NONE is a real value that
   * maps to NONE; it does not mean "absent".
   */
  public static RelationshipConstraintViolation toRelationshipConstraintViolation(
      CoreRelationshipConstraintViolationType violation) {
    switch (violation) {
      case NONE:
        return RelationshipConstraintViolation.NONE;
      case CARDINALITY:
        return RelationshipConstraintViolation.CARDINALITY;
      case ORPHANED:
        return RelationshipConstraintViolation.ORPHANED;
    }

    // Reached only for a Core violation type with no case above.
    ConversionErrors.reportUnsupported(violation, " to RelationshipConstraintViolation not supported.",
        "Conversion from CoreRelationshipConstraintViolationType ");
    return null;
  }

  /**
   * This mirrors toRelationshipConstraintViolation, with the same three constants in both
   * directions.
   */
  public static CoreRelationshipConstraintViolationType toCoreRelationshipConstraintViolationType(
      RelationshipConstraintViolation violation) {
    switch (violation) {
      case NONE:
        return CoreRelationshipConstraintViolationType.NONE;
      case CARDINALITY:
        return CoreRelationshipConstraintViolationType.CARDINALITY;
      case ORPHANED:
        return CoreRelationshipConstraintViolationType.ORPHANED;
    }

    // Reached only for a public violation constant with no case.
    ConversionErrors.reportUnsupported(violation, " to CoreRelationshipConstraintViolationType not supported.",
        "Conversion from RelationshipConstraintViolation ");
    return null;
  }

  /**
   * Only the Core-to-public direction exists. Both roles are listed, and their order in the switch
   * does not matter.
   */
  public static RelationshipRole toRelationshipRole(CoreRelationshipRole role) {
    switch (role) {
      case DESTINATION:
        return RelationshipRole.DESTINATION;
      case ORIGIN:
        return RelationshipRole.ORIGIN;
    }

    // Reached only for a Core role beyond DESTINATION and ORIGIN.
    ConversionErrors.reportUnsupported(role, " to RelationshipRole not supported.",
        "Conversion from CoreRelationshipRole ");
    return null;
  }

  /**
   * Only the Core-to-public direction exists. MANUAL is handled like the computed methods and maps
   * straight across.
   */
  public static ClassBreaksRenderer.RendererClassificationMethod toRendererClassificationMethod(
      CoreRendererClassificationMethod method) {
    switch (method) {
      case DEFINEDINTERVAL:
        return ClassBreaksRenderer.RendererClassificationMethod.DEFINED_INTERVAL;
      case EQUALINTERVAL:
        return ClassBreaksRenderer.RendererClassificationMethod.EQUAL_INTERVAL;
      case GEOMETRICALINTERVAL:
        return ClassBreaksRenderer.RendererClassificationMethod.GEOMETRICAL_INTERVAL;
      case NATURALBREAKS:
        return ClassBreaksRenderer.RendererClassificationMethod.NATURAL_BREAKS;
      case QUANTILE:
        return ClassBreaksRenderer.RendererClassificationMethod.QUANTILE;
      case STANDARDDEVIATION:
        return ClassBreaksRenderer.RendererClassificationMethod.STANDARD_DEVIATION;
      case MANUAL:
        return ClassBreaksRenderer.RendererClassificationMethod.MANUAL;
    }

    // Reached only for a Core classification method with no case above.
    ConversionErrors.reportUnsupported(method, " to ClassBreaksRenderer.RendererClassificationMethod not supported.",
        "Conversion from CoreRendererClassificationMethod ");
    return null;
  }

  /**
   * This is the inverse of toCoreRendererNormalizationType. NONE maps to NONE, not to null.
   */
  public static ClassBreaksRenderer.NormalizationType toNormalizationType(CoreRendererNormalizationType type) {
    switch (type) {
      case BYFIELD:
        return ClassBreaksRenderer.NormalizationType.BY_FIELD;
      case BYLOG:
        return ClassBreaksRenderer.NormalizationType.BY_LOG;
      case BYPERCENTOFTOTAL:
        return ClassBreaksRenderer.NormalizationType.BY_PERCENT_OF_TOTAL;
      case NONE:
        return ClassBreaksRenderer.NormalizationType.NONE;
    }

    // Reached only for a Core normalization type with no case.
    ConversionErrors.reportUnsupported(type, " to ClassBreaksRenderer.NormalizationType not supported.",
        "Conversion from CoreRendererNormalizationType ");
    return null;
  }
  
  /**
   * This mirrors toNormalizationType. A null type throws NullPointerException at the switch
   * instead of mapping to NONE.
   */
  public static CoreRendererNormalizationType toCoreRendererNormalizationType(ClassBreaksRenderer.NormalizationType type) {
    switch (type) {
      case BY_FIELD:
        return CoreRendererNormalizationType.BYFIELD;
      case BY_LOG:
        return CoreRendererNormalizationType.BYLOG;
      case BY_PERCENT_OF_TOTAL:
        return CoreRendererNormalizationType.BYPERCENTOFTOTAL;
      case NONE:
        return CoreRendererNormalizationType.NONE;
    }
    
    // Reached only for a public normalization type added without a case. Null is returned if the
    // report call returns.
    ConversionErrors.reportUnsupported(type, " to CoreRendererNormalizationType not supported.",
        "Conversion from ClassBreaksRenderer.NormalizationType ");
    return null;
  }
}
