package com.esri.arcgisruntime.internal.util;
import com.esri.arcgisruntime.data.ContingencyConstraintViolationType;
import com.esri.arcgisruntime.data.FeatureTemplate;
import com.esri.arcgisruntime.data.TileCache;
import com.esri.arcgisruntime.hydrography.EncEnvironmentSettings;
import com.esri.arcgisruntime.internal.jni.ConstraintViolationType;
import com.esri.arcgisruntime.internal.jni.CoreAtmosphereEffect;
import com.esri.arcgisruntime.internal.jni.CoreAttachmentSyncDirection;
import com.esri.arcgisruntime.internal.jni.CoreBasemapStyle;
import com.esri.arcgisruntime.internal.jni.CoreBasemapType;
import com.esri.arcgisruntime.internal.jni.CoreBingMapsLayerStyle;
import com.esri.arcgisruntime.internal.jni.CoreCacheStorageFormat;
import com.esri.arcgisruntime.internal.jni.CoreDestinationTableRowFilter;
import com.esri.arcgisruntime.internal.jni.CoreDrawStatus;
import com.esri.arcgisruntime.internal.jni.CoreDrawingTool;
import com.esri.arcgisruntime.internal.jni.CoreENCAreaSymbolizationType;
import com.esri.arcgisruntime.internal.jni.CoreENCColorScheme;
import com.esri.arcgisruntime.internal.jni.CoreENCDisplayDepthUnits;
import com.esri.arcgisruntime.layers.BingMapsLayer;
import com.esri.arcgisruntime.mapping.Basemap;
import com.esri.arcgisruntime.mapping.BasemapStyle;
import com.esri.arcgisruntime.mapping.view.AtmosphereEffect;
import com.esri.arcgisruntime.mapping.view.DrawStatus;
import com.esri.arcgisruntime.tasks.geodatabase.GenerateGeodatabaseParameters;
import com.esri.arcgisruntime.tasks.offlinemap.GenerateOfflineMapParameters;

import unnamed.ConversionErrors;

/**
 * Static helpers that map each public enum to its internal (JNI) counterpart and back, one
 * constant at a time. The mapping is by name, not by ordinal, so the two enums may declare their
 * constants in different orders. Each switch is on the enum itself, so a null argument throws
 * NullPointerException before any case is tried.
 */
public final class CoreEnumConverter {

// Conversion routines to convert to/from public atmosphere enums/ internal (JNI) enums.

  public static AtmosphereEffect toAtmosphereEffect(CoreAtmosphereEffect coreEnum) {
    switch (coreEnum) {
      case NONE:
        return AtmosphereEffect.NONE;
      case HORIZONONLY:
        return AtmosphereEffect.HORIZON_ONLY;
      case REALISTIC:
        return AtmosphereEffect.REALISTIC;
      default:
        // The default branch is reached only when the internal enum holds a constant that no case
        // above lists. If reportConversionError returns normally, the method goes on to return
        // null, so callers must be ready for a null result.
        ConversionErrors.reportConversionError(coreEnum, " to AtmosphereEffect not supported.",
                                               "Conversion from CoreAtmosphereEffect ");
    }
    // Reached only after the default branch, meaning every value not listed above comes out as
    // null.
    return null;
  }

  /**
   * Reverse of toAtmosphereEffect. HORIZON_ONLY maps to HORIZONONLY, so the names differ only by
   * the underscore. Keep the two methods in step when a constant is added to either enum.
   */
  public static CoreAtmosphereEffect toCoreAtmosphereEffect(AtmosphereEffect enumValue) {
    switch (enumValue) {
      case NONE:
        return CoreAtmosphereEffect.NONE;
      case HORIZON_ONLY:
        return CoreAtmosphereEffect.HORIZONONLY;
      case REALISTIC:
        return CoreAtmosphereEffect.REALISTIC;
      default:
        // When AtmosphereEffect gains a constant with no case here, the call falls through to this
        // report and then returns null instead of a core value.
        ConversionErrors
            .reportConversionError(enumValue, " to CoreAtmosphereEffect not supported.", "Conversion from AtmosphereEffect ");
    }
    return null;
  }

// Conversion routines to convert to/from public sync enums/ internal (JNI) enums.

  public static GenerateGeodatabaseParameters.AttachmentSyncDirection toAttachmentSyncDirection(
      CoreAttachmentSyncDirection coreEnum) {
    switch (coreEnum) {
      case NONE:
        return GenerateGeodatabaseParameters.AttachmentSyncDirection.NONE;
      case UPLOAD:
        return GenerateGeodatabaseParameters.AttachmentSyncDirection.UPLOAD;
      case BIDIRECTIONAL:
        return GenerateGeodatabaseParameters.AttachmentSyncDirection.BIDIRECTIONAL;
      default:
        ConversionErrors.reportConversionError(coreEnum, " to GenerateGeodatabaseParameters.AttachmentSyncDirection not supported.", "Conversion from CoreAttachmentSyncDirection ");
    }
    return null;
  }

  public static CoreAttachmentSyncDirection toCoreAttachmentSyncDirection(
      GenerateGeodatabaseParameters.AttachmentSyncDirection enumValue) {
    switch (enumValue) {
      case NONE:
        return CoreAttachmentSyncDirection.NONE;
      case UPLOAD:
        return CoreAttachmentSyncDirection.UPLOAD;
      case BIDIRECTIONAL:
        return CoreAttachmentSyncDirection.BIDIRECTIONAL;
      default:
        ConversionErrors.reportConversionError(
            enumValue, " to CoreAttachmentSyncDirection not supported.", "Conversion from GenerateGeodatabaseParameters.AttachmentSyncDirection ");
    }
    return null;
  }

// Conversion routines to convert public basemap enums to internal (JNI) enums.

  public static CoreBasemapStyle toCoreBasemapStyle(BasemapStyle basemapStyle) {
    switch (basemapStyle) {
      case ARCGIS_IMAGERY:
        return CoreBasemapStyle.ARCGISIMAGERY;
      case ARCGIS_IMAGERY_STANDARD:
        return CoreBasemapStyle.ARCGISIMAGERYSTANDARD;
      case ARCGIS_IMAGERY_LABELS:
        return CoreBasemapStyle.ARCGISIMAGERYLABELS;
      case ARCGIS_LIGHT_GRAY:
        return CoreBasemapStyle.ARCGISLIGHTGRAY;
      case ARCGIS_LIGHT_GRAY_BASE:
        return CoreBasemapStyle.ARCGISLIGHTGRAYBASE;
      case ARCGIS_LIGHT_GRAY_LABELS:
        return CoreBasemapStyle.ARCGISLIGHTGRAYLABELS;
      case ARCGIS_DARK_GRAY:
        return CoreBasemapStyle.ARCGISDARKGRAY;
      case ARCGIS_DARK_GRAY_BASE:
        return CoreBasemapStyle.ARCGISDARKGRAYBASE;
      case ARCGIS_DARK_GRAY_LABELS:
        return CoreBasemapStyle.ARCGISDARKGRAYLABELS;
      case ARCGIS_NAVIGATION:
        return CoreBasemapStyle.ARCGISNAVIGATION;
      case ARCGIS_NAVIGATION_NIGHT:
        return CoreBasemapStyle.ARCGISNAVIGATIONNIGHT;
      case ARCGIS_STREETS:
        return CoreBasemapStyle.ARCGISSTREETS;
      case ARCGIS_STREETS_NIGHT:
        return CoreBasemapStyle.ARCGISSTREETSNIGHT;
      case ARCGIS_STREETS_RELIEF:
        return CoreBasemapStyle.ARCGISSTREETSRELIEF;
      case ARCGIS_TOPOGRAPHIC:
        return CoreBasemapStyle.ARCGISTOPOGRAPHIC;
      case ARCGIS_OCEANS:
        return CoreBasemapStyle.ARCGISOCEANS;
      case ARCGIS_OCEANS_BASE:
        return CoreBasemapStyle.ARCGISOCEANSBASE;
      case ARCGIS_OCEANS_LABELS:
        return CoreBasemapStyle.ARCGISOCEANSLABELS;
      case ARCGIS_TERRAIN:
        return CoreBasemapStyle.ARCGISTERRAIN;
      case ARCGIS_TERRAIN_BASE:
        return CoreBasemapStyle.ARCGISTERRAINBASE;
      case ARCGIS_TERRAIN_DETAIL:
        return CoreBasemapStyle.ARCGISTERRAINDETAIL;
      case ARCGIS_COMMUNITY:
        return CoreBasemapStyle.ARCGISCOMMUNITY;
      case ARCGIS_CHARTED_TERRITORY:
        return CoreBasemapStyle.ARCGISCHARTEDTERRITORY;
      case ARCGIS_COLORED_PENCIL:
        return CoreBasemapStyle.ARCGISCOLOREDPENCIL;
      case ARCGIS_NOVA:
        return CoreBasemapStyle.ARCGISNOVA;
      case ARCGIS_MODERN_ANTIQUE:
        return CoreBasemapStyle.ARCGISMODERNANTIQUE;
      case ARCGIS_MIDCENTURY:
        return CoreBasemapStyle.ARCGISMIDCENTURY;
      case ARCGIS_NEWSPAPER:
        return CoreBasemapStyle.ARCGISNEWSPAPER;
      case ARCGIS_HILLSHADE_LIGHT:
        return CoreBasemapStyle.ARCGISHILLSHADELIGHT;
      case ARCGIS_HILLSHADE_DARK:
        return CoreBasemapStyle.ARCGISHILLSHADEDARK;
      // The base variants are listed after the other styles. Their place in the switch has no
      // effect, since each case returns at once.
      case ARCGIS_STREETS_RELIEF_BASE:
        return CoreBasemapStyle.ARCGISSTREETSRELIEFBASE;
      case ARCGIS_TOPOGRAPHIC_BASE:
        return CoreBasemapStyle.ARCGISTOPOGRAPHICBASE;
      case ARCGIS_CHARTED_TERRITORY_BASE:
        return CoreBasemapStyle.ARCGISCHARTEDTERRITORYBASE;
      case ARCGIS_MODERN_ANTIQUE_BASE:
        return CoreBasemapStyle.ARCGISMODERNANTIQUEBASE;
      case OSM_STANDARD:
        return CoreBasemapStyle.OSMSTANDARD;
      case OSM_STANDARD_RELIEF:
        return CoreBasemapStyle.OSMSTANDARDRELIEF;
      case OSM_STANDARD_RELIEF_BASE:
        return CoreBasemapStyle.OSMSTANDARDRELIEFBASE;
      case OSM_STREETS:
        return CoreBasemapStyle.OSMSTREETS;
      case OSM_STREETS_RELIEF:
        return CoreBasemapStyle.OSMSTREETSRELIEF;
      case OSM_LIGHT_GRAY:
        return CoreBasemapStyle.OSMLIGHTGRAY;
      case OSM_LIGHT_GRAY_BASE:
        return CoreBasemapStyle.OSMLIGHTGRAYBASE;
      case OSM_LIGHT_GRAY_LABELS:
        return CoreBasemapStyle.OSMLIGHTGRAYLABELS;
      case OSM_DARK_GRAY:
        return CoreBasemapStyle.OSMDARKGRAY;
      case OSM_DARK_GRAY_BASE:
        return CoreBasemapStyle.OSMDARKGRAYBASE;
      case OSM_DARK_GRAY_LABELS:
        return CoreBasemapStyle.OSMDARKGRAYLABELS;
      case OSM_STREETS_RELIEF_BASE:
        return CoreBasemapStyle.OSMSTREETSRELIEFBASE;
      // Reached for any BasemapStyle constant added without a matching case above.
      default:
        ConversionErrors
            .reportConversionError(basemapStyle, " to CoreBasemapStyle not supported.", "Conversion from BasemapStyle ");
    }
    return null;
  }

  /**
   * Like toCoreBasemapStyle, this goes one way only, from Basemap.Type to the core type. A public
   * type left out of the cases gives null after the error report.
   */
  public static CoreBasemapType toCoreBasemapType(Basemap.Type type) {
    switch (type) {
      case IMAGERY:
        return CoreBasemapType.IMAGERY;
      case IMAGERY_WITH_LABELS:
        return CoreBasemapType.IMAGERYWITHLABELS;
      case STREETS:
        return CoreBasemapType.STREETS;
      case TOPOGRAPHIC:
        return CoreBasemapType.TOPOGRAPHIC;
      case TERRAIN_WITH_LABELS:
        return CoreBasemapType.TERRAINWITHLABELS;
      case LIGHT_GRAY_CANVAS:
        return CoreBasemapType.LIGHTGRAYCANVAS;
      case NATIONAL_GEOGRAPHIC:
        return CoreBasemapType.NATIONALGEOGRAPHIC;
      case OCEANS:
        return CoreBasemapType.OCEANS;
      case OPEN_STREET_MAP:
        return CoreBasemapType.OPENSTREETMAP;
      case IMAGERY_WITH_LABELS_VECTOR:
        return CoreBasemapType.IMAGERYWITHLABELSVECTOR;
      case STREETS_VECTOR:
        return CoreBasemapType.STREETSVECTOR;
      case TOPOGRAPHIC_VECTOR:
        return CoreBasemapType.TOPOGRAPHICVECTOR;
      case TERRAIN_WITH_LABELS_VECTOR:
        return CoreBasemapType.TERRAINWITHLABELSVECTOR;
      case LIGHT_GRAY_CANVAS_VECTOR:
        return CoreBasemapType.LIGHTGRAYCANVASVECTOR;
      case NAVIGATION_VECTOR:
        return CoreBasemapType.NAVIGATIONVECTOR;
      case STREETS_NIGHT_VECTOR:
        return CoreBasemapType.STREETSNIGHTVECTOR;
      case STREETS_WITH_RELIEF_VECTOR:
        return CoreBasemapType.STREETSWITHRELIEFVECTOR;
      case DARK_GRAY_CANVAS_VECTOR:
        return CoreBasemapType.DARKGRAYCANVASVECTOR;
      default:
        ConversionErrors.reportConversionError(type, " to CoreBasemapType not supported.", "Conversion from Basemap.Type ");
    }
    return null;
  }

// Conversion routines to convert to/from public Bingmaps enums/ internal (JNI) enums.

  public static BingMapsLayer.Style toBingMapsLayerStyle(CoreBingMapsLayerStyle coreEnum) {
    switch (coreEnum) {
      case AERIAL:
        return BingMapsLayer.Style.AERIAL;
      case HYBRID:
        return BingMapsLayer.Style.HYBRID;
      case ROAD:
        return BingMapsLayer.Style.ROAD;
      default:
        ConversionErrors.reportConversionError(coreEnum, " to BingMapsLayer.Style not supported.", "Conversion from CoreBingMapsLayerStyle ");
    }
    return null;
  }

  public static CoreBingMapsLayerStyle toCoreBingMapsLayerStyle(BingMapsLayer.Style enumValue) {
    switch (enumValue) {
      case AERIAL:
        return CoreBingMapsLayerStyle.AERIAL;
      case HYBRID:
        return CoreBingMapsLayerStyle.HYBRID;
      case ROAD:
        return CoreBingMapsLayerStyle.ROAD;
      default:
        ConversionErrors
            .reportConversionError(enumValue, " to CoreBingMapsLayerStyle not supported.", "Conversion from BingMapsLayer.Style ");
    }
    return null;
  }

// Conversion routines to convert internal (JNI) enums to public Tilecache enums.

  public static TileCache.StorageFormat toStorageFormat(CoreCacheStorageFormat coreEnum) {
    switch (coreEnum) {
      case COMPACT:
        return TileCache.StorageFormat.COMPACT;
      case COMPACTV2:
        return TileCache.StorageFormat.COMPACT_V2;
      case EXPLODED:
        return TileCache.StorageFormat.EXPLODED;
      case UNKNOWN:
        return TileCache.StorageFormat.UNKNOWN;
      default:
        ConversionErrors.reportConversionError(coreEnum, " to TileCache.StorageFormat not supported.", "Conversion from CoreCacheStorageFormat ");
    }
    return null;
  }

// Conversion routines to convert internal (JNI) enums to public contingency constraint enums.

  public static ContingencyConstraintViolationType toContingencyConstraintViolationType(ConstraintViolationType coreEnum) {
    switch (coreEnum) {
      case WARNING:
        return ContingencyConstraintViolationType.WARNING;
      case ERROR:
        return ContingencyConstraintViolationType.ERROR;
      default:
        ConversionErrors.reportConversionError(
            coreEnum, " to ContingencyConstraintViolationType not supported.", "Conversion from CoreContingencyConstraintViolationType ");
    }
    return null;
  }

// Conversion routines to convert to/from public Offlinemap enums/ internal (JNI) enums.

  public static GenerateOfflineMapParameters.DestinationTableRowFilter toDestinationTableRowFilter(CoreDestinationTableRowFilter coreEnum) {
    switch (coreEnum) {
      case ALL:
        return GenerateOfflineMapParameters.DestinationTableRowFilter.ALL;
      case RELATEDONLY:
        return GenerateOfflineMapParameters.DestinationTableRowFilter.RELATED_ONLY;
      default:
        ConversionErrors.reportConversionError(coreEnum, " to GenerateOfflineMapParameters.DestinationTableRowFilter not supported.", "Conversion from CoreDestinationTableRowFilter ");
    }
    return null;
  }

  public static CoreDestinationTableRowFilter toCoreDestinationTableRowFilter(GenerateOfflineMapParameters.DestinationTableRowFilter enumValue) {
    switch (enumValue) {
      case ALL:
        return CoreDestinationTableRowFilter.ALL;
      case RELATED_ONLY:
        return CoreDestinationTableRowFilter.RELATEDONLY;
      default:
        ConversionErrors.reportConversionError(
            enumValue, " to CoreDestinationTableRowFilter not supported.", "Conversion from GenerateOfflineMapParameters.DestinationTableRowFilter ");
    }
    return null;
  }

// Conversion routines to convert internal (JNI) enums to public draw status enums.

  public static DrawStatus toDrawStatus(CoreDrawStatus coreEnum) {
    switch (coreEnum) {
      case INPROGRESS:
        return DrawStatus.IN_PROGRESS;
      case COMPLETED:
        return DrawStatus.COMPLETED;
      default:
        ConversionErrors.reportConversionError(coreEnum, " to DrawStatus not supported.", "Conversion from CoreDrawStatus ");
    }
    return null;
  }

// Conversion routines to convert internal (JNI) enums to public FeatureTemplate enums.

  public static FeatureTemplate.DrawingTool toDrawingTool(CoreDrawingTool coreEnum) {
    switch (coreEnum) {
      case UNKNOWN:
        return FeatureTemplate.DrawingTool.UNKNOWN;
      case AUTOCOMPLETEPOLYGON:
        return FeatureTemplate.DrawingTool.AUTO_COMPLETE_POLYGON;
      case CIRCLE:
        return FeatureTemplate.DrawingTool.CIRCLE;
      case DOWNARROW:
        return FeatureTemplate.DrawingTool.DOWN_ARROW;
      case ELLIPSE:
        return FeatureTemplate.DrawingTool.ELLIPSE;
      case FREEHAND:
        return FeatureTemplate.DrawingTool.FREEHAND;
      case LEFTARROW:
        return FeatureTemplate.DrawingTool.LEFT_ARROW;
      case LINE:
        return FeatureTemplate.DrawingTool.LINE;
      case NONE:
        return FeatureTemplate.DrawingTool.NONE;
      case POINT:
        return FeatureTemplate.DrawingTool.POINT;
      case POLYGON:
        return FeatureTemplate.DrawingTool.POLYGON;
      case RECTANGLE:
        return FeatureTemplate.DrawingTool.RECTANGLE;
      case RIGHTARROW:
        return FeatureTemplate.DrawingTool.RIGHT_ARROW;
      case TEXT:
        return FeatureTemplate.DrawingTool.TEXT;
      case TRIANGLE:
        return FeatureTemplate.DrawingTool.TRIANGLE;
      case UPARROW:
        return FeatureTemplate.DrawingTool.UP_ARROW;
      default:
        ConversionErrors.reportConversionError(coreEnum, " to FeatureTemplate.DrawingTool not supported.", "Conversion from CoreDrawingTool ");
    }
    return null;
  }

// Conversion routines to convert to/from public ENC enums/ internal (JNI) enums.

  public static EncEnvironmentSettings.DisplaySettings.MarinerSettings.AreaSymbolizationType toAreaSymbolizationType(CoreENCAreaSymbolizationType coreEnum) {
    switch (coreEnum) {
      case PLAIN:
        return EncEnvironmentSettings.DisplaySettings.MarinerSettings.AreaSymbolizationType.PLAIN;
      case SYMBOLIZED:
        return EncEnvironmentSettings.DisplaySettings.MarinerSettings.AreaSymbolizationType.SYMBOLIZED;
      default:
        ConversionErrors.reportConversionError(coreEnum, " to EncEnvironmentSettings.DisplaySettings.MarinerSettings.AreaSymbolizationType not supported.", "Conversion from CoreENCAreaSymbolizationType ");
    }
    return null;
  }

  public static CoreENCAreaSymbolizationType toCoreAreaSymbolizationType(EncEnvironmentSettings.DisplaySettings.MarinerSettings.AreaSymbolizationType enumValue) {
    switch (enumValue) {
      case PLAIN:
        return CoreENCAreaSymbolizationType.PLAIN;
      case SYMBOLIZED:
        return CoreENCAreaSymbolizationType.SYMBOLIZED;
      default:
        ConversionErrors.reportConversionError(
            enumValue, " to CoreENCAreaSymbolizationType not supported.", "Conversion from EncEnvironmentSettings.DisplaySettings.MarinerSettings.AreaSymbolizationType ");
    }
    return null;
  }

  /**
   * Colour schemes cover DAY, DUSK and NIGHT in the same order as toCoreColorScheme.
   */
  public static EncEnvironmentSettings.DisplaySettings.MarinerSettings.ColorScheme toColorScheme(CoreENCColorScheme coreEnum) {
    switch (coreEnum) {
      case DAY:
        return EncEnvironmentSettings.DisplaySettings.MarinerSettings.ColorScheme.DAY;
      case DUSK:
        return EncEnvironmentSettings.DisplaySettings.MarinerSettings.ColorScheme.DUSK;
      case NIGHT:
        return EncEnvironmentSettings.DisplaySettings.MarinerSettings.ColorScheme.NIGHT;
      default:
        ConversionErrors.reportConversionError(coreEnum, " to EncEnvironmentSettings.DisplaySettings.MarinerSettings.ColorScheme not supported.", "Conversion from CoreENCColorScheme ");
    }
    return null;
  }

  public static CoreENCColorScheme toCoreColorScheme(EncEnvironmentSettings.DisplaySettings.MarinerSettings.ColorScheme enumValue) {
    switch (enumValue) {
      case DAY:
        return CoreENCColorScheme.DAY;
      case DUSK:
        return CoreENCColorScheme.DUSK;
      case NIGHT:
        return CoreENCColorScheme.NIGHT;
      default:
        ConversionErrors.reportConversionError(
            enumValue, " to CoreENCColorScheme not supported.", "Conversion from EncEnvironmentSettings.DisplaySettings.MarinerSettings.ColorScheme ");
    }
    return null;
  }

  /**
   * Depth units are METERS, FEET and FATHOMS. Only the label is converted here; no depth value is
   * scaled.
   */
  public static EncEnvironmentSettings.DisplaySettings.MarinerSettings.DisplayDepthUnits toDisplayDepthUnits(CoreENCDisplayDepthUnits coreEnum) {
    switch (coreEnum) {
      case METERS:
        return EncEnvironmentSettings.DisplaySettings.MarinerSettings.DisplayDepthUnits.METERS;
      case FEET:
        return EncEnvironmentSettings.DisplaySettings.MarinerSettings.DisplayDepthUnits.FEET;
      case FATHOMS:
        return EncEnvironmentSettings.DisplaySettings.MarinerSettings.DisplayDepthUnits.FATHOMS;
      default:
        ConversionErrors.reportConversionError(coreEnum, " to EncEnvironmentSettings.DisplaySettings.MarinerSettings.DisplayDepthUnits not supported.", "Conversion from CoreENCDisplayDepthUnits ");
    }
    return null;
  }

  public static CoreENCDisplayDepthUnits toCoreDisplayDepthUnits(EncEnvironmentSettings.DisplaySettings.MarinerSettings.DisplayDepthUnits enumValue) {
    switch (enumValue) {
      case METERS:
        return CoreENCDisplayDepthUnits.METERS;
      case FEET:
        return CoreENCDisplayDepthUnits.FEET;
      case FATHOMS:
        return CoreENCDisplayDepthUnits.FATHOMS;
      default:
        ConversionErrors.reportConversionError(
            enumValue, " to CoreENCDisplayDepthUnits not supported.", "Conversion from EncEnvironmentSettings.DisplaySettings.MarinerSettings.DisplayDepthUnits ");
    }
    return null;
  }

}
