package com.esri.arcgisruntime.internal.util;

import com.esri.arcgisruntime.internal.jni.CorePopupDateFormat;
import com.esri.arcgisruntime.internal.jni.CorePopupExpressionReturnType;
import com.esri.arcgisruntime.internal.jni.CorePopupMediaType;
import com.esri.arcgisruntime.internal.jni.CorePopupStringFieldOption;
import com.esri.arcgisruntime.internal.jni.CorePortalAccess;
import com.esri.arcgisruntime.internal.jni.CorePortalItemType;
import com.esri.arcgisruntime.mapping.popup.PopupExpression;
import com.esri.arcgisruntime.mapping.popup.PopupField;
import com.esri.arcgisruntime.mapping.popup.PopupFieldFormat;
import com.esri.arcgisruntime.mapping.popup.PopupMedia;
import com.esri.arcgisruntime.portal.PortalItem;

import unnamed.ConversionErrors;

/**
 * A class to convert between public API enum types and core enum types.
 */
public final class CoreEnumConverter {

  /**
   * Converts from {@link PopupFieldFormat.DateFormat} to {@link CorePopupDateFormat}.
   *
   * @param dateFormat {@link PopupFieldFormat.DateFormat} to convert
   * @return {@link CorePopupDateFormat}
   */
  @SuppressWarnings("WeakerAccess")
  public static CorePopupDateFormat toCoreDateFormat(PopupFieldFormat.DateFormat dateFormat) {
    // Switching on a null enum throws NullPointerException before any case is tested, so callers
    // must pass a non-null format. UNKNOWN is mapped explicitly, so the default branch is reached
    // only by a DateFormat constant that has no case here.
    switch (dateFormat) {
      case DAY_SHORT_MONTH_YEAR:
        return CorePopupDateFormat.DAYSHORTMONTHYEAR;
      case LONG_DATE:
        return CorePopupDateFormat.LONGDATE;
      case LONG_MONTH_DAY_YEAR:
        return CorePopupDateFormat.LONGMONTHDAYYEAR;
      case LONG_MONTH_YEAR:
        return CorePopupDateFormat.LONGMONTHYEAR;
      case SHORT_DATE:
        return CorePopupDateFormat.SHORTDATE;
      case SHORT_DATE_LE:
        return CorePopupDateFormat.SHORTDATELE;
      case SHORT_DATE_LE_LONG_TIME:
        return CorePopupDateFormat.SHORTDATELELONGTIME;
      case SHORT_DATE_LE_LONG_TIME_24:
        return CorePopupDateFormat.SHORTDATELELONGTIME24;
      case SHORT_DATE_LE_SHORT_TIME:
        return CorePopupDateFormat.SHORTDATELESHORTTIME;
      case SHORT_DATE_LE_SHORT_TIME_24:
        return CorePopupDateFormat.SHORTDATELESHORTTIME24;
      case SHORT_DATE_LONG_TIME:
        return CorePopupDateFormat.SHORTDATELONGTIME;
      case SHORT_DATE_LONG_TIME_24:
        return CorePopupDateFormat.SHORTDATELONGTIME24;
      case SHORT_DATE_SHORT_TIME:
        return CorePopupDateFormat.SHORTDATESHORTTIME;
      case SHORT_DATE_SHORT_TIME_24:
        return CorePopupDateFormat.SHORTDATESHORTTIME24;
      case SHORT_MONTH_YEAR:
        return CorePopupDateFormat.SHORTMONTHYEAR;
      case YEAR:
        return CorePopupDateFormat.YEAR;
      case UNKNOWN:
        return CorePopupDateFormat.UNKNOWN;
      default:
        // If this call returns normally, the method falls through to return null, so callers get
        // null rather than a core value. The arguments are the object, then the " to ... not
        // supported." text, then the "Conversion from ..." text. Every method in this class uses
        // that order, so keep it when adding one.
        ConversionErrors.unsupportedConversion(dateFormat, " to CorePopupDateFormat not supported.",
            "Conversion from PopupFieldFormat.DateFormat ");
        return null;
    }
  }

  /**
   * Converts from {@link CorePopupExpressionReturnType} to {@link PopupExpression.ReturnType}.
   *
   * @param returnType {@link CorePopupExpressionReturnType} to convert
   * @return {@link PopupExpression.ReturnType}
   */
  @SuppressWarnings("WeakerAccess")
  public static PopupExpression.ReturnType toReturnType(CorePopupExpressionReturnType returnType) {
    // A null returnType throws NullPointerException at the switch. The core type has no UNKNOWN
    // case here, so any core constant other than STRING, NUMBER or DICTIONARY goes to the default
    // branch.
    switch (returnType) {
      case STRING:
        return PopupExpression.ReturnType.STRING;
      case NUMBER:
        return PopupExpression.ReturnType.NUMBER;
      case DICTIONARY:
        return PopupExpression.ReturnType.DICTIONARY;
      default:
        // A new core return type added without a case here lands in this branch and yields null if
        // the call returns.
        ConversionErrors.unsupportedConversion(returnType, " to PopupExpression.ReturnType not supported.",
            "Conversion from CorePopupExpressionReturnType ");
        return null;
    }
  }

  /**
   * Converts from {@link PopupExpression.ReturnType} to {@link CorePopupExpressionReturnType}.
   *
   * @param returnType {@link PopupExpression.ReturnType} to convert
   * @return {@link CorePopupExpressionReturnType}
   */
  @SuppressWarnings("WeakerAccess")
  public static CorePopupExpressionReturnType toCoreReturnType(PopupExpression.ReturnType returnType) {
    // This is the inverse of toReturnType. The two switches must list the same three constants so
    // that a value converted one way and back comes out unchanged, for example NUMBER to NUMBER to
    // NUMBER.
    switch (returnType) {
      case STRING:
        return CorePopupExpressionReturnType.STRING;
      case NUMBER:
        return CorePopupExpressionReturnType.NUMBER;
      case DICTIONARY:
        return CorePopupExpressionReturnType.DICTIONARY;
      default:
        ConversionErrors.unsupportedConversion(returnType, " to CorePopupExpressionReturnType not supported.",
            "Conversion from PopupExpression.ReturnType ");
        return null;
    }
  }

  /**
   * Converts from {@link CorePopupMediaType} to {@link PopupMedia.Type}.
   *
   * @param mediaType {@link CorePopupMediaType} to convert
   * @return {@link PopupMedia.Type}
   */
  @SuppressWarnings("WeakerAccess")
  public static PopupMedia.Type toMediaType(CorePopupMediaType mediaType) {
    // The core names drop the underscores that the public names use, for example BARCHART to
    // BAR_CHART. A null mediaType throws NullPointerException at the switch.
    switch (mediaType) {
      case IMAGE:
        return PopupMedia.Type.IMAGE;
      case BARCHART:
        return PopupMedia.Type.BAR_CHART;
      case COLUMNCHART:
        return PopupMedia.Type.COLUMN_CHART;
      case LINECHART:
        return PopupMedia.Type.LINE_CHART;
      case PIECHART:
        return PopupMedia.Type.PIE_CHART;
      case UNKNOWN:
        return PopupMedia.Type.UNKNOWN;
      default:
        // This is reached only by a core media type with no case above. UNKNOWN has its own case,
        // so it never comes here.
        ConversionErrors.unsupportedConversion(mediaType, " to PopupMedia.Type not supported.",
            "Conversion from CorePopupMediaType ");
        return null;
    }
  }

  /**
   * Converts from {@link PopupMedia.Type} to {@link CorePopupMediaType}.
   *
   * @param mediaType {@link PopupMedia.Type} to convert
   * @return {@link CorePopupMediaType}
   */
  @SuppressWarnings("WeakerAccess")
  public static CorePopupMediaType toCorePopupMediaType(PopupMedia.Type mediaType) {
    // This is the inverse of toMediaType. Each pair of cases must mirror the other method so that
    // a round trip preserves the value, for example PIE_CHART to PIECHART to PIE_CHART.
    switch (mediaType) {
      case IMAGE:
        return CorePopupMediaType.IMAGE;
      case BAR_CHART:
        return CorePopupMediaType.BARCHART;
      case COLUMN_CHART:
        return CorePopupMediaType.COLUMNCHART;
      case LINE_CHART:
        return CorePopupMediaType.LINECHART;
      case PIE_CHART:
        return CorePopupMediaType.PIECHART;
      case UNKNOWN:
        return CorePopupMediaType.UNKNOWN;
      default:
        ConversionErrors.unsupportedConversion(mediaType, " to CorePopupMediaType not supported.",
            "Conversion from PopupMedia.Type ");
        return null;
    }
  }

  /**
   * Converts from {@link CorePopupStringFieldOption} to {@link PopupField.StringFieldOption}.
   *
   * @param stringFieldOption {@link CorePopupStringFieldOption} to convert
   * @return {@link PopupField.StringFieldOption}
   */
  @SuppressWarnings("WeakerAccess")
  public static PopupField.StringFieldOption toStringFieldOption(CorePopupStringFieldOption stringFieldOption) {
    // SINGLELINE, MULTILINE and RICHTEXT map to the underscored public names. A null option throws
    // NullPointerException at the switch.
    switch (stringFieldOption) {
      case SINGLELINE:
        return PopupField.StringFieldOption.SINGLE_LINE;
      case MULTILINE:
        return PopupField.StringFieldOption.MULTI_LINE;
      case RICHTEXT:
        return PopupField.StringFieldOption.RICH_TEXT;
      case UNKNOWN:
        return PopupField.StringFieldOption.UNKNOWN;
      default:
        // A core option without a case falls here and the method returns null if the call returns
        // normally.
        ConversionErrors.unsupportedConversion(stringFieldOption, " to PopupField.StringFieldOption not supported.",
            "Conversion from CorePopupStringFieldOption ");
        return null;
    }
  }

  /**
   * Converts from {@link PopupField.StringFieldOption} to {@link CorePopupStringFieldOption}.
   *
   * @param stringFieldOption {@link PopupField.StringFieldOption} to convert
   * @return {@link CorePopupStringFieldOption}
   */
  @SuppressWarnings("WeakerAccess")
  public static CorePopupStringFieldOption toCoreStringFieldOption(PopupField.StringFieldOption stringFieldOption) {
    // This is the inverse of toStringFieldOption. Adding a constant to one of the two methods
    // without the other breaks the round trip for that value.
    switch (stringFieldOption) {
      case SINGLE_LINE:
        return CorePopupStringFieldOption.SINGLELINE;
      case MULTI_LINE:
        return CorePopupStringFieldOption.MULTILINE;
      case RICH_TEXT:
        return CorePopupStringFieldOption.RICHTEXT;
      case UNKNOWN:
        return CorePopupStringFieldOption.UNKNOWN;
      default:
        ConversionErrors.unsupportedConversion(stringFieldOption, " to CorePopupStringFieldOption not supported.",
            "Conversion from PopupField.StringFieldOption ");
        return null;
    }
  }

  /**
   * Converts from {@link CorePortalAccess} to {@link PortalItem.Access}.
   *
   * @param portalAccess {@link CorePortalAccess} to convert
   * @return {@link PortalItem.Access}
   */
  @SuppressWarnings("WeakerAccess")
  public static PortalItem.Access toPortalAccess(CorePortalAccess portalAccess) {
    // The constant names are identical on both sides here, but the mapping stays explicit, so
    // renaming or reordering either enum does not change the result. A null portalAccess throws
    // NullPointerException at the switch.
    switch (portalAccess) {
      case UNKNOWN:
        return PortalItem.Access.UNKNOWN;
      case ORGANIZATION:
        return PortalItem.Access.ORGANIZATION;
      case PRIVATE:
        return PortalItem.Access.PRIVATE;
      case PUBLIC:
        return PortalItem.Access.PUBLIC;
      case SHARED:
        return PortalItem.Access.SHARED;
      default:
        // This is reached only by a CorePortalAccess constant with no case above.
        ConversionErrors.unsupportedConversion(portalAccess, " to PortalItem.Access not supported.",
            "Conversion from CorePortalAccess ");
        return null;
    }
  }

  /**
   * Converts from {@link PortalItem.Access} to {@link CorePortalAccess}.
   *
   * @param portalAccess {@link PortalItem.Access} to convert
   * @return {@link CorePortalAccess}
   */
  @SuppressWarnings("WeakerAccess")
  public static CorePortalAccess toCorePortalAccess(PortalItem.Access portalAccess) {
    // This is the inverse of toPortalAccess. Keep the five cases in step with that method so that
    // each access level converts back to itself.
    switch (portalAccess) {
      case UNKNOWN:
        return CorePortalAccess.UNKNOWN;
      case ORGANIZATION:
        return CorePortalAccess.ORGANIZATION;
      case PRIVATE:
        return CorePortalAccess.PRIVATE;
      case PUBLIC:
        return CorePortalAccess.PUBLIC;
      case SHARED:
        return CorePortalAccess.SHARED;
      default:
        ConversionErrors.unsupportedConversion(portalAccess, " to CorePortalAccess not supported.",
            "Conversion from PortalItem.Access ");
        return null;
    }
  }

  /**
   * Converts from {@link CorePortalItemType} to {@link PortalItem.Type}.
   *
   * @param coreType {@link CorePortalItemType} to convert
   * @return {@link PortalItem.Type}
   */
  @SuppressWarnings("WeakerAccess")
  public static PortalItem.Type toPortalItemType(CorePortalItemType coreType) {
    // This is a one-way mapping from the core item type to the public one. A null coreType throws
    // NullPointerException at the switch. Every public name is the core name split into
    // underscored words, except where the case text differs, for example NETCDF to NET_CDF,
    // GEOJSON to GEO_JSON and VR360EXPERIENCE to VR_360_EXPERIENCE. A new core type needs a case
    // here, or it reaches the default branch.
    switch (coreType) {
      case UNKNOWN:
        return PortalItem.Type.UNKNOWN;
      case ARCGISPROADDIN:
        return PortalItem.Type.ARCGIS_PRO_ADD_IN;
      case ARCPADPACKAGE:
        return PortalItem.Type.ARCPAD_PACKAGE;
      case CADDRAWING:
        return PortalItem.Type.CAD_DRAWING;
      case CSV:
        return PortalItem.Type.CSV;
      case CITYENGINEWEBSCENE:
        return PortalItem.Type.CITY_ENGINE_WEB_SCENE;
      case CODEATTACHMENT:
        return PortalItem.Type.CODE_ATTACHMENT;
      case CODESAMPLE:
        return PortalItem.Type.CODE_SAMPLE;
      case COLORSET:
        return PortalItem.Type.COLOR_SET;
      case DESKTOPADDIN:
        return PortalItem.Type.DESKTOP_ADD_IN;
      case DESKTOPAPPLICATION:
        return PortalItem.Type.DESKTOP_APPLICATION;
      case DESKTOPAPPLICATIONTEMPLATE:
        return PortalItem.Type.DESKTOP_APPLICATION_TEMPLATE;
      case DESKTOPSTYLE:
        return PortalItem.Type.DESKTOP_STYLE;
      case DOCUMENTLINK:
        return PortalItem.Type.DOCUMENT_LINK;
      case EXPLORERADDIN:
        return PortalItem.Type.EXPLORER_ADD_IN;
      case EXPLORERLAYER:
        return PortalItem.Type.EXPLORER_LAYER;
      case EXPLORERMAP:
        return PortalItem.Type.EXPLORER_MAP;
      case FEATURECOLLECTION:
        return PortalItem.Type.FEATURE_COLLECTION;
      case FEATURECOLLECTIONTEMPLATE:
        return PortalItem.Type.FEATURE_COLLECTION_TEMPLATE;
      case FEATURESERVICE:
        return PortalItem.Type.FEATURE_SERVICE;
      case FILEGEODATABASE:
        return PortalItem.Type.FILE_GEODATABASE;
      case FORM:
        return PortalItem.Type.FORM;
      case GEOCODINGSERVICE:
        return PortalItem.Type.GEOCODING_SERVICE;
      case GEODATASERVICE:
        return PortalItem.Type.GEODATA_SERVICE;
      case GEOMETRYSERVICE:
        return PortalItem.Type.GEOMETRY_SERVICE;
      case GEOPROCESSINGPACKAGE:
        return PortalItem.Type.GEOPROCESSING_PACKAGE;
      // The core PROVERSION suffix becomes PRO_VERSION in the public name.
      case GEOPROCESSINGPACKAGEPROVERSION:
        return PortalItem.Type.GEOPROCESSING_PACKAGE_PRO_VERSION;
      case GEOPROCESSINGSAMPLE:
        return PortalItem.Type.GEOPROCESSING_SAMPLE;
      case GEOPROCESSINGSERVICE:
        return PortalItem.Type.GEOPROCESSING_SERVICE;
      case GLOBEDOCUMENT:
        return PortalItem.Type.GLOBE_DOCUMENT;
      case GLOBESERVICE:
        return PortalItem.Type.GLOBE_SERVICE;
      case IMAGE:
        return PortalItem.Type.IMAGE;
      case IMAGECOLLECTION:
        return PortalItem.Type.IMAGE_COLLECTION;
      case IMAGESERVICE:
        return PortalItem.Type.IMAGE_SERVICE;
      case INSIGHTSMODEL:
        return PortalItem.Type.INSIGHTS_MODEL;
      case INSIGHTSPAGE:
        return PortalItem.Type.INSIGHTS_PAGE;
      case INSIGHTSWORKBOOK:
        return PortalItem.Type.INSIGHTS_WORKBOOK;
      case IWORKKEYNOTE:
        return PortalItem.Type.IWORK_KEYNOTE;
      case IWORKNUMBERS:
        return PortalItem.Type.IWORK_NUMBERS;
      case IWORKPAGES:
        return PortalItem.Type.IWORK_PAGES;
      case KML:
        return PortalItem.Type.KML;
      case KMLCOLLECTION:
        return PortalItem.Type.KML_COLLECTION;
      case LAYER:
        return PortalItem.Type.LAYER;
      case LAYERPACKAGE:
        return PortalItem.Type.LAYER_PACKAGE;
      case LAYOUT:
        return PortalItem.Type.LAYOUT;
      case LOCATORPACKAGE:
        return PortalItem.Type.LOCATOR_PACKAGE;
      case MAPDOCUMENT:
        return PortalItem.Type.MAP_DOCUMENT;
      case MAPPACKAGE:
        return PortalItem.Type.MAP_PACKAGE;
      case MAPSERVICE:
        return PortalItem.Type.MAP_SERVICE;
      case MAPTEMPLATE:
        return PortalItem.Type.MAP_TEMPLATE;
      case MICROSOFTEXCEL:
        return PortalItem.Type.MICROSOFT_EXCEL;
      case MICROSOFTPOWERPOINT:
        return PortalItem.Type.MICROSOFT_POWERPOINT;
      case MICROSOFTWORD:
        return PortalItem.Type.MICROSOFT_WORD;
      case MOBILEAPPLICATION:
        return PortalItem.Type.MOBILE_APPLICATION;
      case MOBILEBASEMAPPACKAGE:
        return PortalItem.Type.MOBILE_BASEMAP_PACKAGE;
      case MOBILEMAPPACKAGE:
        return PortalItem.Type.MOBILE_MAP_PACKAGE;
      case NATIVEAPPLICATION:
        return PortalItem.Type.NATIVE_APPLICATION;
      case NATIVEAPPLICATIONINSTALLER:
        return PortalItem.Type.NATIVE_APPLICATION_INSTALLER;
      case NATIVEAPPLICATIONTEMPLATE:
        return PortalItem.Type.NATIVE_APPLICATION_TEMPLATE;
      case NETCDF:
        return PortalItem.Type.NET_CDF;
      case NETWORKANALYSISSERVICE:
        return PortalItem.Type.NETWORK_ANALYSIS_SERVICE;
      case OPERATIONVIEW:
        return PortalItem.Type.OPERATION_VIEW;
      // Here the public name keeps ADDIN as one word, OPERATIONS_DASHBOARD_ADDIN, while other
      // add-in types use ADD_IN, as in DESKTOP_ADD_IN.
      case OPERATIONSDASHBOARDADDIN:
        return PortalItem.Type.OPERATIONS_DASHBOARD_ADDIN;
      case OPERATIONSDASHBOARDEXTENSION:
        return PortalItem.Type.OPERATIONS_DASHBOARD_EXTENSION;
      case PDF:
        return PortalItem.Type.PDF;
      case PROJECTPACKAGE:
        return PortalItem.Type.PROJECT_PACKAGE;
      case PROJECTTEMPLATE:
        return PortalItem.Type.PROJECT_TEMPLATE;
      case PROMAP:
        return PortalItem.Type.PRO_MAP;
      case PUBLISHEDMAP:
        return PortalItem.Type.PUBLISHED_MAP;
      case RASTERFUNCTIONTEMPLATE:
        return PortalItem.Type.RASTER_FUNCTION_TEMPLATE;
      case RELATIONALDATABASECONNECTION:
        return PortalItem.Type.RELATIONAL_DATABASE_CONNECTION;
      case REPORTTEMPLATE:
        return PortalItem.Type.REPORT_TEMPLATE;
      case RULEPACKAGE:
        return PortalItem.Type.RULE_PACKAGE;
      case SCENEDOCUMENT:
        return PortalItem.Type.SCENE_DOCUMENT;
      case SCENEPACKAGE:
        return PortalItem.Type.SCENE_PACKAGE;
      case SCENESERVICE:
        return PortalItem.Type.SCENE_SERVICE;
      case SERVICEDEFINITION:
        return PortalItem.Type.SERVICE_DEFINITION;
      case SHAPEFILE:
        return PortalItem.Type.SHAPEFILE;
      case STATISTICALDATACOLLECTION:
        return PortalItem.Type.STATISTICAL_DATA_COLLECTION;
      case SYMBOLSET:
        return PortalItem.Type.SYMBOL_SET;
      case TASKFILE:
        return PortalItem.Type.TASK_FILE;
      case TILEPACKAGE:
        return PortalItem.Type.TILE_PACKAGE;
      case VECTORTILEPACKAGE:
        return PortalItem.Type.VECTOR_TILE_PACKAGE;
      case VECTORTILESERVICE:
        return PortalItem.Type.VECTOR_TILE_SERVICE;
      case VISIODOCUMENT:
        return PortalItem.Type.VISIO_DOCUMENT;
      case VR360EXPERIENCE:
        return PortalItem.Type.VR_360_EXPERIENCE;
      case WFS:
        return PortalItem.Type.WFS;
      case WMS:
        return PortalItem.Type.WMS;
      case WMTS:
        return PortalItem.Type.WMTS;
      // WEBMAP stays unsplit in the public enum, unlike WEB_SCENE just below.
      case WEBMAP:
        return PortalItem.Type.WEBMAP;
      case WEBMAPPINGAPPLICATION:
        return PortalItem.Type.WEB_MAPPING_APPLICATION;
      case WEBSCENE:
        return PortalItem.Type.WEB_SCENE;
      case WINDOWSMOBILEPACKAGE:
        return PortalItem.Type.WINDOWS_MOBILE_PACKAGE;
      case WORKFLOWMANAGERPACKAGE:
        return PortalItem.Type.WORKFLOW_MANAGER_PACKAGE;
      case WORKFLOWMANAGERSERVICE:
        return PortalItem.Type.WORKFLOW_MANAGER_SERVICE;
      case WORKFORCEPROJECT:
        return PortalItem.Type.WORKFORCE_PROJECT;
      case SQLITEGEODATABASE:
        return PortalItem.Type.SQLITE_GEODATABASE;
      case MAPAREA:
        return PortalItem.Type.MAP_AREA;
      case HUBINITIATIVE:
        return PortalItem.Type.HUB_INITIATIVE;
      case HUBSITEAPPLICATION:
        return PortalItem.Type.HUB_SITE_APPLICATION;
      case HUBPAGE:
        return PortalItem.Type.HUB_PAGE;
      case APPBUILDEREXTENSION:
        return PortalItem.Type.APP_BUILDER_EXTENSION;
      case APPBUILDERWIDGETPACKAGE:
        return PortalItem.Type.APP_BUILDER_WIDGET_PACKAGE;
      case DASHBOARD:
        return PortalItem.Type.DASHBOARD;
      case ARCGISPROCONFIGURATION:
        return PortalItem.Type.ARCGIS_PRO_CONFIGURATION;
      case CONTENTCATEGORYSET:
        return PortalItem.Type.CONTENT_CATEGORY_SET;
      case INSIGHTSTHEME:
        return PortalItem.Type.INSIGHTS_THEME;
      case MOBILESCENEPACKAGE:
        return PortalItem.Type.MOBILE_SCENE_PACKAGE;
      case ORIENTEDIMAGERYCATALOG:
        return PortalItem.Type.ORIENTED_IMAGERY_CATALOG;
      case ORTHOMAPPINGPROJECT:
        return PortalItem.Type.ORTHO_MAPPING_PROJECT;
      case ORTHOMAPPINGTEMPLATE:
        return PortalItem.Type.ORTHO_MAPPING_TEMPLATE;
      case SOLUTION:
        return PortalItem.Type.SOLUTION;
      case BUILDINGSCENELAYER:
        return PortalItem.Type.BUILDING_SCENE_LAYER;
      case COMPACTTILEPACKAGE:
        return PortalItem.Type.COMPACT_TILE_PACKAGE;
      case DATASTORE:
        return PortalItem.Type.DATA_STORE;
      case DEEPLEARNINGPACKAGE:
        return PortalItem.Type.DEEP_LEARNING_PACKAGE;
      case EXCALIBURIMAGERYPROJECT:
        return PortalItem.Type.EXCALIBUR_IMAGERY_PROJECT;
      case GEOPACKAGE:
        return PortalItem.Type.GEOPACKAGE;
      case MISSION:
        return PortalItem.Type.MISSION;
      case SITEAPPLICATION:
        return PortalItem.Type.SITE_APPLICATION;
      case SITEPAGE:
        return PortalItem.Type.SITE_PAGE;
      case BIGDATAANALYTIC:
        return PortalItem.Type.BIG_DATA_ANALYTIC;
      case FEED:
        return PortalItem.Type.FEED;
      case REALTIMEANALYTIC:
        return PortalItem.Type.REAL_TIME_ANALYTIC;
      case PROREPORT:
        return PortalItem.Type.PRO_REPORT;
      case QUICKCAPTUREPROJECT:
        return PortalItem.Type.QUICK_CAPTURE_PROJECT;
      // The digits stay attached to the preceding word, giving SURVEY123_ADD_IN.
      case SURVEY123ADDIN:
        return PortalItem.Type.SURVEY123_ADD_IN;
      case URBANMODEL:
        return PortalItem.Type.URBAN_MODEL;
      case WEBEXPERIENCE:
        return PortalItem.Type.WEB_EXPERIENCE;
      case WEBEXPERIENCETEMPLATE:
        return PortalItem.Type.WEB_EXPERIENCE_TEMPLATE;
      case STORYMAP:
        return PortalItem.Type.STORY_MAP;
      case WORKFLOW:
        return PortalItem.Type.WORKFLOW;
      case INSIGHTSSCRIPT:
        return PortalItem.Type.INSIGHTS_SCRIPT;
      case KERNELGATEWAYCONNECTION:
        return PortalItem.Type.KERNEL_GATEWAY_CONNECTION;
      case KNOWLEDGEGRAPH:
        return PortalItem.Type.KNOWLEDGE_GRAPH;
      case LINKCHART:
        return PortalItem.Type.LINK_CHART;
      case STYLE:
        return PortalItem.Type.STYLE;
      case ADMINISTRATIVEREPORT:
        return PortalItem.Type.ADMINISTRATIVE_REPORT;
      case EXPORTPACKAGE:
        return PortalItem.Type.EXPORT_PACKAGE;
      case GEOJSON:
        return PortalItem.Type.GEO_JSON;
      case GML:
        return PortalItem.Type.GML;
      case HUBEVENT:
        return PortalItem.Type.HUB_EVENT;
      case HUBINITIATIVETEMPLATE:
        return PortalItem.Type.HUB_INITIATIVE_TEMPLATE;
      case STORYMAPTHEME:
        return PortalItem.Type.STORY_MAP_THEME;
      case WEBAPPBUILDERWIDGET:
        return PortalItem.Type.WEB_APP_BUILDER_WIDGET;
      case EARTHCONFIGURATION:
        return PortalItem.Type.EARTH_CONFIGURATION;
      case OGCFEATURESERVER:
        return PortalItem.Type.OGC_FEATURE_SERVER;
      // Any core item type without a case above ends here. UNKNOWN is mapped at the top of the
      // switch, so only genuinely unmapped constants produce null.
      default:
        ConversionErrors.unsupportedConversion(coreType, " to PortalItem.Type not supported.",
            "Conversion from CorePortalItemType ");
        return null;
    }
  }
}
