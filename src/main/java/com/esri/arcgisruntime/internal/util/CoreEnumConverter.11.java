package com.esri.arcgisruntime.internal.util;
import com.esri.arcgisruntime.UnitSystem;
import com.esri.arcgisruntime.arcgisservices.ServiceTimeInfo;
import com.esri.arcgisruntime.arcgisservices.TextAntiAliasingMode;
import com.esri.arcgisruntime.arcgisservices.TileInfo;
import com.esri.arcgisruntime.arcgisservices.TimeUnit;
import com.esri.arcgisruntime.data.StatisticType;
import com.esri.arcgisruntime.data.SyncModel;
import com.esri.arcgisruntime.geometry.CoordinateFormatter;
import com.esri.arcgisruntime.geometry.UnitType;
import com.esri.arcgisruntime.internal.jni.CoreTileImageFormat;
import com.esri.arcgisruntime.internal.jni.CoreTimeRelation;
import com.esri.arcgisruntime.internal.jni.CoreTimeUnit;
import com.esri.arcgisruntime.internal.jni.CoreStatisticType;
import com.esri.arcgisruntime.internal.jni.CoreStrokeSymbolLayerCapStyle;
import com.esri.arcgisruntime.internal.jni.CoreStrokeSymbolLayerLineStyle3D;
import com.esri.arcgisruntime.internal.jni.CoreUSNGGridLabelUnit;
import com.esri.arcgisruntime.internal.jni.CoreSurfacePlacement;
import com.esri.arcgisruntime.internal.jni.CoreUTMConversionMode;
import com.esri.arcgisruntime.internal.jni.CoreSymbolAnchorPlacementMode;
import com.esri.arcgisruntime.internal.jni.CoreSymbolAngleAlignment;
import com.esri.arcgisruntime.internal.jni.CoreSymbolSizeUnits;
import com.esri.arcgisruntime.internal.jni.CoreUnitSystem;
import com.esri.arcgisruntime.internal.jni.CoreUnitType;
import com.esri.arcgisruntime.internal.jni.CoreSyncDirection;
import com.esri.arcgisruntime.internal.jni.CoreSyncModel;
import com.esri.arcgisruntime.internal.jni.CoreTextAntialiasingMode;
import com.esri.arcgisruntime.internal.jni.CoreUtilityAssociationDeletionSemantics;
import com.esri.arcgisruntime.internal.jni.CoreUtilityAssociationRole;
import com.esri.arcgisruntime.internal.jni.CoreUtilityAssociationType;
import com.esri.arcgisruntime.mapping.view.LayerSceneProperties;
import com.esri.arcgisruntime.mapping.view.UsngGrid;
import com.esri.arcgisruntime.symbology.MarkerSymbol;
import com.esri.arcgisruntime.symbology.StrokeSymbolLayer;
import com.esri.arcgisruntime.symbology.SymbolAnchor;
import com.esri.arcgisruntime.symbology.SymbolSizeUnits;
import com.esri.arcgisruntime.tasks.geodatabase.SyncGeodatabaseParameters;
import com.esri.arcgisruntime.utilitynetworks.UtilityAssociationDeletionSemantics;
import com.esri.arcgisruntime.utilitynetworks.UtilityAssociationRole;
import com.esri.arcgisruntime.utilitynetworks.UtilityAssociationType;

import unnamed.ConversionErrors;

/**
 * Converts between public enum objects and core enum objects.
 */
public final class CoreEnumConverter {

    /**
     * Maps a core statistic type to its public enum. A null argument throws NullPointerException
     * from the switch, so callers must check for null first. Each core constant maps to exactly
     * one public constant; STANDARDDEVIATION maps to the underscored STANDARD_DEVIATION.
     */
    public static StatisticType toStatisticType(CoreStatisticType coreType) {
        switch (coreType) {
        case AVERAGE:
            return StatisticType.AVERAGE;
        case COUNT:
            return StatisticType.COUNT;
        case MAXIMUM:
            return StatisticType.MAXIMUM;
        case MINIMUM:
            return StatisticType.MINIMUM;
        case STANDARDDEVIATION:
            return StatisticType.STANDARD_DEVIATION;
        case SUM:
            return StatisticType.SUM;
        case VARIANCE:
            return StatisticType.VARIANCE;
        // The default branch is reached only by a core constant with no case above. If the report
        // call returns instead of throwing, the caller gets null, so a new core constant needs a
        // case here and in the reverse method.
        default:
            ConversionErrors.reportUnsupportedConversion(coreType, " to StatisticType not supported.", "Conversion from CoreStatisticType ");
            return null;
        }
    }

    /**
     * Inverse of toStatisticType, so a round trip returns the value it started with. A null
     * argument throws NullPointerException from the switch.
     */
    public static CoreStatisticType toCoreStatisticType(StatisticType type) {
        switch (type) {
        case AVERAGE:
            return CoreStatisticType.AVERAGE;
        case COUNT:
            return CoreStatisticType.COUNT;
        case MAXIMUM:
            return CoreStatisticType.MAXIMUM;
        case MINIMUM:
            return CoreStatisticType.MINIMUM;
        case STANDARD_DEVIATION:
            return CoreStatisticType.STANDARDDEVIATION;
        case SUM:
            return CoreStatisticType.SUM;
        case VARIANCE:
            return CoreStatisticType.VARIANCE;
        default:
            ConversionErrors.reportUnsupportedConversion(type, " to CoreStatisticType not supported.", "Conversion from StatisticType ");
            return null;
        }
    }

    /**
     * Maps a core cap style to the nested public enum. The three cases cover BUTT, ROUND and
     * SQUARE one to one with toCoreStrokeCapStyle.
     */
    public static StrokeSymbolLayer.CapStyle toStrokeCapStyle(CoreStrokeSymbolLayerCapStyle capStyle) {
        switch (capStyle) {
        case BUTT:
            return StrokeSymbolLayer.CapStyle.BUTT;
        case ROUND:
            return StrokeSymbolLayer.CapStyle.ROUND;
        case SQUARE:
            return StrokeSymbolLayer.CapStyle.SQUARE;
        default:
            ConversionErrors.reportUnsupportedConversion(capStyle, " to StrokeSymbolLayer.CapStyle not supported.", "Conversion from CoreStrokeSymbolLayerCapStyle ");
            return null;
        }
    }

    /**
     * Inverse of toStrokeCapStyle. Any constant added to either enum must be added to both
     * methods, or that value converts to null in one direction.
     */
    public static CoreStrokeSymbolLayerCapStyle toCoreStrokeCapStyle(StrokeSymbolLayer.CapStyle style) {
        switch (style) {
        case BUTT:
            return CoreStrokeSymbolLayerCapStyle.BUTT;
        case ROUND:
            return CoreStrokeSymbolLayerCapStyle.ROUND;
        case SQUARE:
            return CoreStrokeSymbolLayerCapStyle.SQUARE;
        default:
            ConversionErrors.reportUnsupportedConversion(style, " to CoreStrokeSymbolLayerCapStyle not supported.", "Conversion from StrokeSymbolLayer.CapStyle ");
            return null;
       }
    }

    /**
     * Maps a core 3D line style to the public enum. Only TUBE and STRIP are handled; anything else
     * goes to the report and returns null.
     */
    public static StrokeSymbolLayer.LineStyle3D toStrokeLineStyle3D(CoreStrokeSymbolLayerLineStyle3D lineStyle) {
        switch (lineStyle) {
        case TUBE:
            return StrokeSymbolLayer.LineStyle3D.TUBE;
        case STRIP:
            return StrokeSymbolLayer.LineStyle3D.STRIP;
        default:
            ConversionErrors.reportUnsupportedConversion(lineStyle, " to StrokeSymbolLayer.LineStyle3D not supported.", "Conversion from CoreStrokeSymbolLayerLineStyle3D ");
            return null;
        }
    }

    /**
     * Inverse of toStrokeLineStyle3D, with the same two constants.
     */
    public static CoreStrokeSymbolLayerLineStyle3D toCoreStrokeLineStyle3D(StrokeSymbolLayer.LineStyle3D lineStyle) {
        switch (lineStyle) {
        case TUBE:
            return CoreStrokeSymbolLayerLineStyle3D.TUBE;
        case STRIP:
            return CoreStrokeSymbolLayerLineStyle3D.STRIP;
        default:
            ConversionErrors.reportUnsupportedConversion(lineStyle, " to CoreStrokeSymbolLayerLineStyle3D not supported.", "Conversion from StrokeSymbolLayer.LineStyle3D ");
            return null;
       }
    }

    /**
     * Maps a core surface placement to the public enum. Round trips are not guaranteed for every
     * constant, because the reverse method is a separate table. Compare both tables when changing
     * either one.
     */
    public static LayerSceneProperties.SurfacePlacement toSurfacePlacement(CoreSurfacePlacement placement) {
        switch (placement) {
        case DRAPEDBILLBOARDED:
            return LayerSceneProperties.SurfacePlacement.DRAPED_BILLBOARDED;
        case DRAPED:
            return LayerSceneProperties.SurfacePlacement.DRAPED_BILLBOARDED;
        case ABSOLUTE:
            return LayerSceneProperties.SurfacePlacement.ABSOLUTE;
        case RELATIVE:
            return LayerSceneProperties.SurfacePlacement.RELATIVE;
        case RELATIVETOSCENE:
            return LayerSceneProperties.SurfacePlacement.RELATIVE_TO_SCENE;
        case DRAPEDFLAT:
            return LayerSceneProperties.SurfacePlacement.DRAPED_FLAT;
        default:
            ConversionErrors.reportUnsupportedConversion(placement, " to LayerSceneProperties.SurfacePlacement not supported.", "Conversion from CoreSurfacePlacement ");
            return null;
        }
    }

    /**
     * Maps each public surface placement to the core constant of the same name with the
     * underscores removed. For example, RELATIVE_TO_SCENE becomes RELATIVETOSCENE.
     */
    public static CoreSurfacePlacement toCoreSurfacePlacement(LayerSceneProperties.SurfacePlacement placement) {
        switch (placement) {
        case DRAPED_BILLBOARDED:
            return CoreSurfacePlacement.DRAPEDBILLBOARDED;
        case DRAPED:
            return CoreSurfacePlacement.DRAPED;
        case ABSOLUTE:
            return CoreSurfacePlacement.ABSOLUTE;
        case RELATIVE:
            return CoreSurfacePlacement.RELATIVE;
        case RELATIVE_TO_SCENE:
            return CoreSurfacePlacement.RELATIVETOSCENE;
        case DRAPED_FLAT:
            return CoreSurfacePlacement.DRAPEDFLAT;
        default:
            ConversionErrors.reportUnsupportedConversion(placement, " to CoreSurfacePlacement not supported.", "Conversion from LayerSceneProperties.SurfacePlacement ");
            return null;
        }
    }

    /**
     * Maps a core anchor placement mode to SymbolAnchor.PlacementMode. RELATIVE and ABSOLUTE map
     * one to one with toCoreSymbolAnchorPlacementMode.
     */
    public static SymbolAnchor.PlacementMode toSymbolAnchorPlacementMode(CoreSymbolAnchorPlacementMode placementMode) {
        switch (placementMode) {
        case RELATIVE:
            return SymbolAnchor.PlacementMode.RELATIVE;
        case ABSOLUTE:
            return SymbolAnchor.PlacementMode.ABSOLUTE;
        default:
            ConversionErrors.reportUnsupportedConversion(placementMode, " to SymbolAnchor.PlacementMode not supported.", "Conversion from CoreSymbolAnchorPlacementMode ");
            return null;
        }
    }

    /**
     * Inverse of toSymbolAnchorPlacementMode. A null mode throws NullPointerException before any
     * case is tested.
     */
    public static CoreSymbolAnchorPlacementMode toCoreSymbolAnchorPlacementMode(SymbolAnchor.PlacementMode mode) {
        switch (mode) {
        case RELATIVE:
            return CoreSymbolAnchorPlacementMode.RELATIVE;
        case ABSOLUTE:
            return CoreSymbolAnchorPlacementMode.ABSOLUTE;
        default:
            ConversionErrors.reportUnsupportedConversion(mode, " to CoreSymbolAnchorPlacementMode not supported.", "Conversion from SymbolAnchor.PlacementMode ");
            return null;
       }
    }

    /**
     * Maps a core marker angle alignment to the public enum. MAP and SCREEN are the only handled
     * values.
     */
    public static MarkerSymbol.AngleAlignment toAngleAlignment(CoreSymbolAngleAlignment alignment) {
        switch (alignment) {
        case MAP:
            return MarkerSymbol.AngleAlignment.MAP;
        case SCREEN:
            return MarkerSymbol.AngleAlignment.SCREEN;
        default:
            ConversionErrors.reportUnsupportedConversion(alignment, " to MarkerSymbol.AngleAlignment not supported.", "Conversion from CoreSymbolAngleAlignment ");
            return null;
        }
    }

    /**
     * Inverse of toAngleAlignment, with the same two constants.
     */
    public static CoreSymbolAngleAlignment toCoreAngleAlignment(MarkerSymbol.AngleAlignment alignment) {
        switch (alignment) {
        case MAP:
            return CoreSymbolAngleAlignment.MAP;
        case SCREEN:
            return CoreSymbolAngleAlignment.SCREEN;
        default:
            ConversionErrors.reportUnsupportedConversion(alignment, " to CoreSymbolAngleAlignment not supported.", "Conversion from MarkerSymbol.AngleAlignment ");
            return null;
       }
    }

    /**
     * Maps core symbol size units to the public enum. DIPS and METERS correspond one to one.
     */
    public static SymbolSizeUnits toSymbolSizeUnits(CoreSymbolSizeUnits units) {
        switch (units) {
        case DIPS:
            return SymbolSizeUnits.DIPS;
        case METERS:
            return SymbolSizeUnits.METERS;
        default:
            ConversionErrors.reportUnsupportedConversion(units, " to SymbolSizeUnits not supported.", "Conversion from CoreSymbolSizeUnits ");
            return null;
        }
    }

    /**
     * Inverse of toSymbolSizeUnits.
     */
    public static CoreSymbolSizeUnits toCoreSymbolSizeUnits(SymbolSizeUnits units) {
        switch (units) {
        case DIPS:
            return CoreSymbolSizeUnits.DIPS;
        case METERS:
            return CoreSymbolSizeUnits.METERS;
        default:
            ConversionErrors.reportUnsupportedConversion(units, " to CoreSymbolSizeUnits not supported.", "Conversion from SymbolSizeUnits ");
            return null;
       }
    }
    
    /**
     * Maps a core sync direction to the public enum. NONE is a real value here and is returned as
     * NONE, not as null. Null is returned only from the unsupported path.
     */
    public static SyncGeodatabaseParameters.SyncDirection toSyncDirection(CoreSyncDirection direction) {
        switch (direction) {
        case NONE:
            return SyncGeodatabaseParameters.SyncDirection.NONE;
        case DOWNLOAD:
            return SyncGeodatabaseParameters.SyncDirection.DOWNLOAD;
        case UPLOAD:
            return SyncGeodatabaseParameters.SyncDirection.UPLOAD;
        case BIDIRECTIONAL:
            return SyncGeodatabaseParameters.SyncDirection.BIDIRECTIONAL;
        default:
            ConversionErrors.reportUnsupportedConversion(direction, " to SyncGeodatabaseParameters.SyncDirection not supported.", "Conversion from CoreSyncDirection ");
            return null;
        }
    }

    /**
     * Inverse of toSyncDirection. All four directions round trip.
     */
    public static CoreSyncDirection toCoreSyncDirection(SyncGeodatabaseParameters.SyncDirection direction) {
        switch (direction) {
        case NONE:
            return CoreSyncDirection.NONE;
        case DOWNLOAD:
            return CoreSyncDirection.DOWNLOAD;
        case UPLOAD:
            return CoreSyncDirection.UPLOAD;
        case BIDIRECTIONAL:
            return CoreSyncDirection.BIDIRECTIONAL;
        default:
            ConversionErrors.reportUnsupportedConversion(direction, " to CoreSyncDirection not supported.", "Conversion from SyncGeodatabaseParameters.SyncDirection ");
            return null;
       }
    }

    /**
     * Maps a core sync model to the public enum. The names differ between the two enums:
     * GEODATABASE becomes PER_GEODATABASE and LAYER becomes PER_LAYER.
     */
    public static SyncModel toSyncModel(CoreSyncModel syncModel) {
        switch (syncModel) {
            case NONE:
                return SyncModel.NONE;
            case GEODATABASE:
                return SyncModel.PER_GEODATABASE;
            case LAYER:
                return SyncModel.PER_LAYER;
            default:
                ConversionErrors.reportUnsupportedConversion(syncModel, " to SyncModel not supported.", "Conversion from CoreSyncModel ");
                return null;
        }
    }

    /**
     * Inverse of toSyncModel, with the same renaming in reverse: PER_GEODATABASE becomes
     * GEODATABASE and PER_LAYER becomes LAYER.
     */
    public static CoreSyncModel toCoreSyncModel(SyncModel model) {
        switch (model) {
            case NONE:
                return CoreSyncModel.NONE;
            case PER_GEODATABASE:
                return CoreSyncModel.GEODATABASE;
            case PER_LAYER:
                return CoreSyncModel.LAYER;
            default:
                ConversionErrors.reportUnsupportedConversion(model, " to CoreSyncModel not supported.", "Conversion from SyncModel ");
                return null;
        }
    }

    /**
     * Maps a core text anti-aliasing mode to the public enum. No reverse method exists in this
     * class, so the mapping runs from core to public only. Note the spelling difference:
     * Antialiasing in the core name, AntiAliasing in the public one.
     */
    public static TextAntiAliasingMode toTextAntiAliasingMode(CoreTextAntialiasingMode antialiasingMode) {
        switch (antialiasingMode) {
            case NONE:
                return TextAntiAliasingMode.NONE;
            case NORMAL:
                return TextAntiAliasingMode.NORMAL;
            case FORCE:
                return TextAntiAliasingMode.FORCE;
            default:
                ConversionErrors.reportUnsupportedConversion(antialiasingMode, " to TextAntiAliasingMode not supported.", "Conversion from CoreTextAntialiasingMode ");
                return null;
        }
    }

    /**
     * Maps a core tile image format to TileInfo.ImageFormat. UNKNOWN is an ordinary constant that
     * maps to UNKNOWN, so a null result means only that no case matched.
     */
    public static TileInfo.ImageFormat toImageFormat(CoreTileImageFormat imageFormat) {
        switch (imageFormat) {
            case PNG:
                return TileInfo.ImageFormat.PNG;
            case PNG8:
                return TileInfo.ImageFormat.PNG8;
            case PNG24:
                return TileInfo.ImageFormat.PNG24;
            case PNG32:
                return TileInfo.ImageFormat.PNG32;
            case JPG:
                return TileInfo.ImageFormat.JPG;
            case MIXED:
                return TileInfo.ImageFormat.MIXED;
            case LERC:
                return TileInfo.ImageFormat.LERC;
            case UNKNOWN:
                return TileInfo.ImageFormat.UNKNOWN;
            default:
                ConversionErrors.reportUnsupportedConversion(imageFormat, " to TileInfo.ImageFormat not supported.", "Conversion from CoreTileImageFormat ");
                return null;
        }
    }

    /**
     * Inverse of toImageFormat. All eight formats, including UNKNOWN, round trip.
     */
    public static CoreTileImageFormat toCoreImageFormat(TileInfo.ImageFormat format) {
        switch (format) {
            case PNG:
                return CoreTileImageFormat.PNG;
            case PNG8:
                return CoreTileImageFormat.PNG8;
            case PNG24:
                return CoreTileImageFormat.PNG24;
            case PNG32:
                return CoreTileImageFormat.PNG32;
            case JPG:
                return CoreTileImageFormat.JPG;
            case MIXED:
                return CoreTileImageFormat.MIXED;
            case LERC:
                return CoreTileImageFormat.LERC;
            case UNKNOWN:
                return CoreTileImageFormat.UNKNOWN;
            default:
                ConversionErrors.reportUnsupportedConversion(format, " to CoreTileImageFormat not supported.", "Conversion from TileInfo.ImageFormat ");
                return null;
        }
    }

    /**
     * Maps a core time relation to ServiceTimeInfo.TimeRelation. This runs in one direction only;
     * no core conversion for TimeRelation exists here.
     */
    public static ServiceTimeInfo.TimeRelation toTimeRelation(CoreTimeRelation timeRelation) {
        switch (timeRelation) {
            case UNKNOWN:
                return ServiceTimeInfo.TimeRelation.UNKNOWN;
            case OVERLAPS:
                return ServiceTimeInfo.TimeRelation.OVERLAPS;
            case AFTERSTARTOVERLAPSEND:
                return ServiceTimeInfo.TimeRelation.AFTER_START_OVERLAPS_END;
            case OVERLAPSSTARTWITHINEND:
                return ServiceTimeInfo.TimeRelation.OVERLAPS_START_WITHIN_END;
            default:
                ConversionErrors.reportUnsupportedConversion(timeRelation, " to ServiceTimeInfo.TimeRelation not supported.", "Conversion from CoreTimeRelation ");
                return null;
        }
    }

    /**
     * Maps a core time unit to the public TimeUnit. Eleven constants map by identical name, and
     * UNKNOWN maps to UNKNOWN rather than to null.
     */
    public static TimeUnit toTimeUnit(CoreTimeUnit timeUnit) {
        switch (timeUnit) {
            case UNKNOWN:
                return TimeUnit.UNKNOWN;
            case CENTURIES:
                return TimeUnit.CENTURIES;
            case DAYS:
                return TimeUnit.DAYS;
            case DECADES:
                return TimeUnit.DECADES;
            case HOURS:
                return TimeUnit.HOURS;
            case MILLISECONDS:
                return TimeUnit.MILLISECONDS;
            case MINUTES:
                return TimeUnit.MINUTES;
            case MONTHS:
                return TimeUnit.MONTHS;
            case SECONDS:
                return TimeUnit.SECONDS;
            case WEEKS:
                return TimeUnit.WEEKS;
            case YEARS:
                return TimeUnit.YEARS;
            default:
                ConversionErrors.reportUnsupportedConversion(timeUnit, " to TimeUnit not supported.", "Conversion from CoreTimeUnit ");
                return null;
        }
    }

    /**
     * Inverse of toTimeUnit. Every public constant has a core constant of the same name.
     */
    public static CoreTimeUnit toCoreTimeUnit(TimeUnit unit) {
        switch (unit) {
            case UNKNOWN:
                return CoreTimeUnit.UNKNOWN;
            case CENTURIES:
                return CoreTimeUnit.CENTURIES;
            case DAYS:
                return CoreTimeUnit.DAYS;
            case DECADES:
                return CoreTimeUnit.DECADES;
            case HOURS:
                return CoreTimeUnit.HOURS;
            case MILLISECONDS:
                return CoreTimeUnit.MILLISECONDS;
            case MINUTES:
                return CoreTimeUnit.MINUTES;
            case MONTHS:
                return CoreTimeUnit.MONTHS;
            case SECONDS:
                return CoreTimeUnit.SECONDS;
            case WEEKS:
                return CoreTimeUnit.WEEKS;
            case YEARS:
                return CoreTimeUnit.YEARS;
            default:
                ConversionErrors.reportUnsupportedConversion(unit, " to CoreTimeUnit not supported.", "Conversion from TimeUnit ");
                return null;
        }
    }

    /**
     * Maps a core USNG grid label unit to the public enum. KILOMETERSMETERS gains underscores and
     * becomes KILOMETERS_METERS.
     */
    public static UsngGrid.LabelUnit toLabelUnit(CoreUSNGGridLabelUnit labelUnit) {
        switch (labelUnit) {
            case KILOMETERSMETERS:
                return UsngGrid.LabelUnit.KILOMETERS_METERS;
            case METERS:
                return UsngGrid.LabelUnit.METERS;
            default:
                ConversionErrors.reportUnsupportedConversion(labelUnit, " to UsngGrid.LabelUnit not supported.", "Conversion from CoreUSNGGridLabelUnit ");
                return null;
        }
    }

    /**
     * Inverse of toLabelUnit.
     */
    public static CoreUSNGGridLabelUnit toCoreLabelUnit(UsngGrid.LabelUnit unit) {
        switch (unit) {
            case KILOMETERS_METERS:
                return CoreUSNGGridLabelUnit.KILOMETERSMETERS;
            case METERS:
                return CoreUSNGGridLabelUnit.METERS;
            default:
                ConversionErrors.reportUnsupportedConversion(unit, " to CoreUSNGGridLabelUnit not supported.", "Conversion from UsngGrid.LabelUnit ");
                return null;
        }
    }

    /**
     * Converts in one direction only, from the public UTM mode to the core mode.
     * LATITUDE_BAND_INDICATORS becomes LATITUDEBANDINDICATORS, and NORTH_SOUTH_INDICATORS becomes
     * NORTHSOUTHINDICATORS.
     */
    public static CoreUTMConversionMode toCoreUtmConversionMode(CoordinateFormatter.UtmConversionMode mode) {
        switch (mode) {
        case LATITUDE_BAND_INDICATORS:
            return CoreUTMConversionMode.LATITUDEBANDINDICATORS;
        case NORTH_SOUTH_INDICATORS:
            return CoreUTMConversionMode.NORTHSOUTHINDICATORS;
      default:
          ConversionErrors.reportUnsupportedConversion(mode, " to CoreUTMConversionMode not supported.", "Conversion from CoordinateFormatter.UtmConversionMode ");
          return null;
    }
    }

    /**
     * Maps a core unit system to the public UnitSystem. IMPERIAL and METRIC are the only handled
     * values.
     */
    public static UnitSystem toUnitSystem(CoreUnitSystem unitSystem) {
        switch (unitSystem) {
            case IMPERIAL:
                return UnitSystem.IMPERIAL;
            case METRIC:
                return UnitSystem.METRIC;
            default:
                ConversionErrors.reportUnsupportedConversion(unitSystem, " to UnitSystem not supported.", "Conversion from CoreUnitSystem ");
                return null;
        }
    }

    /**
     * Inverse of toUnitSystem.
     */
    public static CoreUnitSystem toCoreUnitSystem(UnitSystem system) {
        switch (system) {
            case IMPERIAL:
                return CoreUnitSystem.IMPERIAL;
            case METRIC:
                return CoreUnitSystem.METRIC;
            default:
                ConversionErrors.reportUnsupportedConversion(system, " to CoreUnitSystem not supported.", "Conversion from UnitSystem ");
                return null;
        }
    }

    /**
     * Maps a core unit type to the public UnitType, adding underscores: LINEARUNIT becomes
     * LINEAR_UNIT. This runs in one direction only; no reverse method is defined here.
     */
    public static UnitType toUnitType(CoreUnitType unitType) {
        switch (unitType) {
            case LINEARUNIT:
                return UnitType.LINEAR_UNIT;
            case ANGULARUNIT:
                return UnitType.ANGULAR_UNIT;
            case AREAUNIT:
                return UnitType.AREA_UNIT;
            case UNKNOWN:
                return UnitType.UNKNOWN;
            default:
                ConversionErrors.reportUnsupportedConversion(unitType, " to UnitType not supported.", "Conversion from CoreUnitType ");
                return null;
        }
    }

    /**
     * Maps core association deletion semantics to the public enum. NONE, CASCADE and RESTRICTED
     * map by name, in one direction only.
     */
    public static UtilityAssociationDeletionSemantics toDeletionSemantics(CoreUtilityAssociationDeletionSemantics semantics) {
        switch (semantics) {
            case NONE:
                return UtilityAssociationDeletionSemantics.NONE;
            case CASCADE:
                return UtilityAssociationDeletionSemantics.CASCADE;
            case RESTRICTED:
                return UtilityAssociationDeletionSemantics.RESTRICTED;
            default:
                ConversionErrors.reportUnsupportedConversion(semantics, " to UtilityAssociationDeletionSemantics not supported.", "Conversion from CoreUtilityAssociationDeletionSemantics ");
                return null;
        }
    }

    /**
     * Maps a core association role to the public enum, in one direction only. NONE is a valid role
     * here and is returned as NONE.
     */
    public static UtilityAssociationRole toAssociationRole(CoreUtilityAssociationRole role) {
        switch (role) {
            case NONE:
                return UtilityAssociationRole.NONE;
            case CONTAINER:
                return UtilityAssociationRole.CONTAINER;
            case STRUCTURE:
                return UtilityAssociationRole.STRUCTURE;
            default:
                ConversionErrors.reportUnsupportedConversion(role, " to UtilityAssociationRole not supported.", "Conversion from CoreUtilityAssociationRole ");
                return null;
        }
    }

    /**
     * Maps a core association type to the public enum. The three junction-edge constants gain
     * underscores; for example, JUNCTIONEDGEOBJECTCONNECTIVITYMIDSPAN becomes
     * JUNCTION_EDGE_OBJECT_CONNECTIVITY_MIDSPAN.
     */
    public static UtilityAssociationType toAssociationType(CoreUtilityAssociationType associationType) {
        switch (associationType) {
            case CONNECTIVITY:
                return UtilityAssociationType.CONNECTIVITY;
            case CONTAINMENT:
                return UtilityAssociationType.CONTAINMENT;
            case ATTACHMENT:
                return UtilityAssociationType.ATTACHMENT;
            case JUNCTIONEDGEOBJECTCONNECTIVITYFROMSIDE:
                return UtilityAssociationType.JUNCTION_EDGE_OBJECT_CONNECTIVITY_FROM_SIDE;
            case JUNCTIONEDGEOBJECTCONNECTIVITYMIDSPAN:
                return UtilityAssociationType.JUNCTION_EDGE_OBJECT_CONNECTIVITY_MIDSPAN;
            case JUNCTIONEDGEOBJECTCONNECTIVITYTOSIDE:
                return UtilityAssociationType.JUNCTION_EDGE_OBJECT_CONNECTIVITY_TO_SIDE;
            default:
                ConversionErrors.reportUnsupportedConversion(associationType, " to UtilityAssociationType not supported.", "Conversion from CoreUtilityAssociationType ");
                return null;
        }
    }

    /**
     * Inverse of toAssociationType. All six types round trip.
     */
    public static CoreUtilityAssociationType toCoreAssociationType(UtilityAssociationType type) {
        switch (type) {
            case CONNECTIVITY:
                return CoreUtilityAssociationType.CONNECTIVITY;
            case CONTAINMENT:
                return CoreUtilityAssociationType.CONTAINMENT;
            case ATTACHMENT:
                return CoreUtilityAssociationType.ATTACHMENT;
            case JUNCTION_EDGE_OBJECT_CONNECTIVITY_FROM_SIDE:
                return CoreUtilityAssociationType.JUNCTIONEDGEOBJECTCONNECTIVITYFROMSIDE;
            case JUNCTION_EDGE_OBJECT_CONNECTIVITY_MIDSPAN:
                return CoreUtilityAssociationType.JUNCTIONEDGEOBJECTCONNECTIVITYMIDSPAN;
            case JUNCTION_EDGE_OBJECT_CONNECTIVITY_TO_SIDE:
                return CoreUtilityAssociationType.JUNCTIONEDGEOBJECTCONNECTIVITYTOSIDE;
            default:
                ConversionErrors.reportUnsupportedConversion(type, " to CoreUtilityAssociationType not supported.", "Conversion from UtilityAssociationType ");
                return null;
       }
    }
}
