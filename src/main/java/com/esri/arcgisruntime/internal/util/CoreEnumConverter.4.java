package com.esri.arcgisruntime.internal.util;

import com.esri.arcgisruntime.ArcGISRuntimeException;
import com.esri.arcgisruntime.arcgisservices.FeatureServiceSessionType;
import com.esri.arcgisruntime.data.EditResult;
import com.esri.arcgisruntime.data.Field;
import com.esri.arcgisruntime.data.ServiceFeatureTable;
import com.esri.arcgisruntime.geometry.CoordinateFormatter;
import com.esri.arcgisruntime.geotriggers.FeatureFenceParameters;
import com.esri.arcgisruntime.geotriggers.FenceEnterExitSpatialRelationship;
import com.esri.arcgisruntime.geotriggers.FenceGeotriggerFeedAccuracyMode;
import com.esri.arcgisruntime.geotriggers.FenceNotificationType;
import com.esri.arcgisruntime.geotriggers.FenceParameters;
import com.esri.arcgisruntime.geotriggers.FenceRuleType;
import com.esri.arcgisruntime.geotriggers.GraphicFenceParameters;
import com.esri.arcgisruntime.geotriggers.GraphicsOverlayFenceParameters;
import com.esri.arcgisruntime.hydrography.EncEnvironmentSettings;
import com.esri.arcgisruntime.internal.jni.CoreFeatureFenceParameters;
import com.esri.arcgisruntime.internal.jni.CoreFenceParameters;
import com.esri.arcgisruntime.internal.jni.CoreGraphicFenceParameters;
import com.esri.arcgisruntime.internal.jni.CoreGraphicsOverlayFenceParameters;
import com.esri.arcgisruntime.internal.jni.CoreExtrusionMode;
import com.esri.arcgisruntime.internal.jni.CoreFeatureRenderingMode;
import com.esri.arcgisruntime.internal.jni.CoreFeatureRequestMode;
import com.esri.arcgisruntime.internal.jni.SessionType;
import com.esri.arcgisruntime.internal.jni.CoreFeatureTilingMode;
import com.esri.arcgisruntime.internal.jni.EnterExitRelationship;
import com.esri.arcgisruntime.internal.jni.FeedAccuracyMode;
import com.esri.arcgisruntime.internal.jni.CoreFenceNotificationType;
import com.esri.arcgisruntime.internal.jni.CoreENCPointSymbolizationType;
import com.esri.arcgisruntime.internal.jni.GeotriggerRuleType;
import com.esri.arcgisruntime.internal.jni.EditOperation;
import com.esri.arcgisruntime.internal.jni.FieldType;
import com.esri.arcgisruntime.internal.jni.CoreFontDecoration;
import com.esri.arcgisruntime.internal.jni.CoreFontStyle;
import com.esri.arcgisruntime.internal.jni.CoreFontWeight;
import com.esri.arcgisruntime.internal.jni.CoreGarsConversionMode;
import com.esri.arcgisruntime.internal.jni.CoreGenerateLayerQueryOption;
import com.esri.arcgisruntime.internal.jni.CoreErrorDomain;
import com.esri.arcgisruntime.internal.jni.CoreEsriVectorTilesDownloadOption;
import com.esri.arcgisruntime.internal.jni.CoreExpirationType;
import com.esri.arcgisruntime.layers.FeatureLayer;
import com.esri.arcgisruntime.layers.FeatureTilingMode;
import com.esri.arcgisruntime.mapping.ExpirationType;
import com.esri.arcgisruntime.symbology.Renderer;
import com.esri.arcgisruntime.symbology.TextSymbol;
import com.esri.arcgisruntime.tasks.geodatabase.GenerateLayerOption;
import com.esri.arcgisruntime.tasks.vectortilecache.EsriVectorTilesDownloadOption;

import unnamed.ConversionErrors;

/**
 * Provides conversions between public enumerations and their core counterparts.
 */
public final class CoreEnumConverter {

    /**
     * Every enum converter below switches directly on its argument, so a null argument throws
     * NullPointerException before any case runs; callers must pass a non-null value or check
     * first.
     */
    public static EncEnvironmentSettings.DisplaySettings.MarinerSettings.PointSymbolizationType toPublicPointSymbolizationType(CoreENCPointSymbolizationType coreType) {
        EncEnvironmentSettings.DisplaySettings.MarinerSettings.PointSymbolizationType type;
        switch (coreType) {
        case SIMPLIFIED:
            type = EncEnvironmentSettings.DisplaySettings.MarinerSettings.PointSymbolizationType.SIMPLIFIED;
            break;
        case PAPERCHART:
            type = EncEnvironmentSettings.DisplaySettings.MarinerSettings.PointSymbolizationType.PAPER_CHART;
            break;
        // The default branch is reached only for a constant that has no case above, typically one
        // added to one enum but not yet mapped here. The value is handed to
        // ConversionErrors.reportUnsupported, and if that call returns, the method returns null.
        default:
            // The message is passed as two pieces, the target-side text first and the "Conversion
            // from" text second; keep the same argument order when adding converters so reports
            // read consistently.
            ConversionErrors.reportUnsupported(coreType, " to EncEnvironmentSettings.DisplaySettings.MarinerSettings.PointSymbolizationType not supported.", "Conversion from CoreENCPointSymbolizationType ");
            type = null;
        }
        return type;
    }

    /**
     * Inverse of toPublicPointSymbolizationType; when a constant is added to either enum, both
     * directions need a matching case or the new value falls into the default branch.
     */
    public static CoreENCPointSymbolizationType toCorePointSymbolizationType(EncEnvironmentSettings.DisplaySettings.MarinerSettings.PointSymbolizationType type) {
        CoreENCPointSymbolizationType coreType;
        switch (type) {
        case SIMPLIFIED:
            coreType = CoreENCPointSymbolizationType.SIMPLIFIED;
            break;
        case PAPER_CHART:
            coreType = CoreENCPointSymbolizationType.PAPERCHART;
            break;
        default:
            ConversionErrors.reportUnsupported(type, " to CoreENCPointSymbolizationType not supported.", "Conversion from EncEnvironmentSettings.DisplaySettings.MarinerSettings.PointSymbolizationType ");
            coreType = null;
        }
        return coreType;
    }

    /**
     * UNKNOWN is mapped as a regular value here, so it never takes the default branch.
     */
    public static EditResult.EditOperation toPublicEditOperation(EditOperation coreOperation) {
        EditResult.EditOperation operation;
        switch (coreOperation) {
        case UNKNOWN:
            operation = EditResult.EditOperation.UNKNOWN;
            break;
        case ADD:
            operation = EditResult.EditOperation.ADD;
            break;
        case UPDATE:
            operation = EditResult.EditOperation.UPDATE;
            break;
        case DELETE:
            operation = EditResult.EditOperation.DELETE;
            break;
        default:
            ConversionErrors.reportUnsupported(coreOperation, " to EditResult.EditOperation not supported.", "Conversion from CoreEditOperation ");
            operation = null;
        }
        return operation;
    }

    /**
     * Maps the core error domain used when building public exceptions; UNKNOWN is an ordinary
     * case, not the failure path.
     */
    public static ArcGISRuntimeException.ErrorDomain toPublicErrorDomain(CoreErrorDomain coreDomain) {
        ArcGISRuntimeException.ErrorDomain domain;
        switch (coreDomain) {
        case UNKNOWN:
            domain = ArcGISRuntimeException.ErrorDomain.UNKNOWN;
            break;
        case ARCGISRUNTIME:
            domain = ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME;
            break;
        case ARCGISSERVER:
            domain = ArcGISRuntimeException.ErrorDomain.ARCGIS_SERVER;
            break;
        default:
            ConversionErrors.reportUnsupported(coreDomain, " to ArcGISRuntimeException.ErrorDomain not supported.", "Conversion from CoreErrorDomainType ");
            domain = null;
        }
        return domain;
    }

    /**
     * The core names drop the underscores, so USEORIGINALSERVICE becomes USE_ORIGINAL_SERVICE.
     */
    public static EsriVectorTilesDownloadOption toPublicVectorTilesDownloadOption(CoreEsriVectorTilesDownloadOption coreOption) {
        EsriVectorTilesDownloadOption option;
        switch (coreOption) {
        case USEORIGINALSERVICE:
            option = EsriVectorTilesDownloadOption.USE_ORIGINAL_SERVICE;
            break;
        case USEREDUCEDFONTSSERVICE:
            option = EsriVectorTilesDownloadOption.USE_REDUCED_FONTS_SERVICE;
            break;
        default:
            ConversionErrors.reportUnsupported(coreOption, " to EsriVectorTilesDownloadOption not supported.", "Conversion from CoreEsriVectorTilesDownloadOption ");
            option = null;
        }
        return option;
    }

    /**
     * Inverse of toPublicVectorTilesDownloadOption.
     */
    public static CoreEsriVectorTilesDownloadOption toCoreVectorTilesDownloadOption(EsriVectorTilesDownloadOption option) {
        CoreEsriVectorTilesDownloadOption coreOption;
        switch (option) {
        case USE_ORIGINAL_SERVICE:
            coreOption = CoreEsriVectorTilesDownloadOption.USEORIGINALSERVICE;
            break;
        case USE_REDUCED_FONTS_SERVICE:
            coreOption = CoreEsriVectorTilesDownloadOption.USEREDUCEDFONTSSERVICE;
            break;
        default:
            ConversionErrors.reportUnsupported(option, " to CoreEsriVectorTilesDownloadOption not supported.", "Conversion from EsriVectorTilesDownloadOption ");
            coreOption = null;
        }
        return coreOption;
    }

    /**
     * Only the core-to-public direction for expiration type appears in this class.
     */
    public static ExpirationType toPublicExpirationType(CoreExpirationType coreType) {
        ExpirationType type;
        switch (coreType) {
        case ALLOWEXPIREDACCESS:
            type = ExpirationType.ALLOW_EXPIRED_ACCESS;
            break;
        case PREVENTEXPIREDACCESS:
            type = ExpirationType.PREVENT_EXPIRED_ACCESS;
            break;
        default:
            ConversionErrors.reportUnsupported(coreType, " to ExpirationType not supported.", "Conversion from CoreExpirationType ");
            type = null;
        }
        return type;
    }

    /**
     * Five modes map by name, with ABSOLUTEHEIGHT and BASEHEIGHT gaining underscores on the public
     * side.
     */
    public static Renderer.SceneProperties.ExtrusionMode toPublicExtrusionMode(CoreExtrusionMode coreMode) {
        Renderer.SceneProperties.ExtrusionMode mode;
        switch (coreMode) {
        case NONE:
            mode = Renderer.SceneProperties.ExtrusionMode.NONE;
            break;
        case MINIMUM:
            mode = Renderer.SceneProperties.ExtrusionMode.MINIMUM;
            break;
        case MAXIMUM:
            mode = Renderer.SceneProperties.ExtrusionMode.MAXIMUM;
            break;
        case ABSOLUTEHEIGHT:
            mode = Renderer.SceneProperties.ExtrusionMode.ABSOLUTE_HEIGHT;
            break;
        case BASEHEIGHT:
            mode = Renderer.SceneProperties.ExtrusionMode.BASE_HEIGHT;
            break;
        default:
            ConversionErrors.reportUnsupported(coreMode, " to Renderer.SceneProperties.ExtrusionMode not supported.", "Conversion from CoreExtrusionMode ");
            mode = null;
        }
        return mode;
    }

    /**
     * Inverse of toPublicExtrusionMode; both switches must stay in step when a mode is added.
     */
    public static CoreExtrusionMode toCoreExtrusionMode(Renderer.SceneProperties.ExtrusionMode mode) {
        CoreExtrusionMode coreMode;
        switch (mode) {
        case NONE:
            coreMode = CoreExtrusionMode.NONE;
            break;
        case MINIMUM:
            coreMode = CoreExtrusionMode.MINIMUM;
            break;
        case MAXIMUM:
            coreMode = CoreExtrusionMode.MAXIMUM;
            break;
        case ABSOLUTE_HEIGHT:
            coreMode = CoreExtrusionMode.ABSOLUTEHEIGHT;
            break;
        case BASE_HEIGHT:
            coreMode = CoreExtrusionMode.BASEHEIGHT;
            break;
        default:
            ConversionErrors.reportUnsupported(mode, " to CoreExtrusionMode not supported.", "Conversion from Renderer.SceneProperties.ExtrusionMode ");
            coreMode = null;
        }
        return coreMode;
    }

    /**
     * AUTOMATIC, STATIC and DYNAMIC keep the same names on both sides.
     */
    public static FeatureLayer.RenderingMode toPublicRenderingMode(CoreFeatureRenderingMode coreMode) {
        FeatureLayer.RenderingMode mode;
        switch (coreMode) {
        case AUTOMATIC:
            mode = FeatureLayer.RenderingMode.AUTOMATIC;
            break;
        case STATIC:
            mode = FeatureLayer.RenderingMode.STATIC;
            break;
        case DYNAMIC:
            mode = FeatureLayer.RenderingMode.DYNAMIC;
            break;
        default:
            ConversionErrors.reportUnsupported(coreMode, " to FeatureLayer.RenderingMode not supported.", "Conversion from CoreFeatureRenderingMode ");
            mode = null;
        }
        return mode;
    }

    /**
     * Inverse of toPublicRenderingMode.
     */
    public static CoreFeatureRenderingMode toCoreRenderingMode(FeatureLayer.RenderingMode mode) {
        CoreFeatureRenderingMode coreMode;
        switch (mode) {
        case AUTOMATIC:
            coreMode = CoreFeatureRenderingMode.AUTOMATIC;
            break;
        case STATIC:
            coreMode = CoreFeatureRenderingMode.STATIC;
            break;
        case DYNAMIC:
            coreMode = CoreFeatureRenderingMode.DYNAMIC;
            break;
        default:
            ConversionErrors.reportUnsupported(mode, " to CoreFeatureRenderingMode not supported.", "Conversion from FeatureLayer.RenderingMode ");
            coreMode = null;
        }
        return coreMode;
    }

    /**
     * UNDEFINED is a real request mode on both sides and maps to itself rather than being treated
     * as a missing value.
     */
    public static ServiceFeatureTable.FeatureRequestMode toPublicFeatureRequestMode(CoreFeatureRequestMode coreMode) {
        ServiceFeatureTable.FeatureRequestMode mode;
        switch (coreMode) {
        case UNDEFINED:
            mode = ServiceFeatureTable.FeatureRequestMode.UNDEFINED;
            break;
        case ONINTERACTIONCACHE:
            mode = ServiceFeatureTable.FeatureRequestMode.ON_INTERACTION_CACHE;
            break;
        case ONINTERACTIONNOCACHE:
            mode = ServiceFeatureTable.FeatureRequestMode.ON_INTERACTION_NO_CACHE;
            break;
        case MANUALCACHE:
            mode = ServiceFeatureTable.FeatureRequestMode.MANUAL_CACHE;
            break;
        default:
            ConversionErrors.reportUnsupported(coreMode, " to ServiceFeatureTable.FeatureRequestMode not supported.", "Conversion from CoreFeatureRequestMode ");
            mode = null;
        }
        return mode;
    }

    /**
     * Inverse of toPublicFeatureRequestMode.
     */
    public static CoreFeatureRequestMode toCoreFeatureRequestMode(ServiceFeatureTable.FeatureRequestMode mode) {
        CoreFeatureRequestMode coreMode;
        switch (mode) {
        case UNDEFINED:
            coreMode = CoreFeatureRequestMode.UNDEFINED;
            break;
        case ON_INTERACTION_CACHE:
            coreMode = CoreFeatureRequestMode.ONINTERACTIONCACHE;
            break;
        case ON_INTERACTION_NO_CACHE:
            coreMode = CoreFeatureRequestMode.ONINTERACTIONNOCACHE;
            break;
        case MANUAL_CACHE:
            coreMode = CoreFeatureRequestMode.MANUALCACHE;
            break;
        default:
            ConversionErrors.reportUnsupported(mode, " to CoreFeatureRequestMode not supported.", "Conversion from ServiceFeatureTable.FeatureRequestMode ");
            coreMode = null;
        }
        return coreMode;
    }

    /**
     * The core type is named SessionType while the public one is FeatureServiceSessionType; the
     * error text refers to the core side as CoreFeatureServiceSessionType.
     */
    public static FeatureServiceSessionType toPublicSessionType(SessionType coreType) {
        FeatureServiceSessionType type;
        switch (coreType) {
        case TRANSIENT:
            type = FeatureServiceSessionType.TRANSIENT;
            break;
        case PERSISTENT:
            type = FeatureServiceSessionType.PERSISTENT;
            break;
        default:
            ConversionErrors.reportUnsupported(coreType, " to FeatureServiceSessionType not supported.", "Conversion from CoreFeatureServiceSessionType ");
            type = null;
        }
        return type;
    }

    /**
     * Inverse of toPublicSessionType.
     */
    public static SessionType toCoreSessionType(FeatureServiceSessionType type) {
        SessionType coreType;
        switch (type) {
        case TRANSIENT:
            coreType = SessionType.TRANSIENT;
            break;
        case PERSISTENT:
            coreType = SessionType.PERSISTENT;
            break;
        default:
            ConversionErrors.reportUnsupported(type, " to CoreFeatureServiceSessionType not supported.", "Conversion from FeatureServiceSessionType ");
            coreType = null;
        }
        return coreType;
    }

    /**
     * ENABLEDWHENSUPPORTED on the core side corresponds to ENABLED_WHEN_SUPPORTED on the public
     * side.
     */
    public static FeatureTilingMode toPublicTilingMode(CoreFeatureTilingMode coreMode) {
        FeatureTilingMode mode;
        switch (coreMode) {
        case ENABLEDWHENSUPPORTED:
            mode = FeatureTilingMode.ENABLED_WHEN_SUPPORTED;
            break;
        case DISABLED:
            mode = FeatureTilingMode.DISABLED;
            break;
        default:
            ConversionErrors.reportUnsupported(coreMode, " to FeatureTilingMode not supported.", "Conversion from CoreFeatureTilingMode ");
            mode = null;
        }
        return mode;
    }

    /**
     * Inverse of toPublicTilingMode.
     */
    public static CoreFeatureTilingMode toCoreTilingMode(FeatureTilingMode mode) {
        CoreFeatureTilingMode coreMode;
        switch (mode) {
        case ENABLED_WHEN_SUPPORTED:
            coreMode = CoreFeatureTilingMode.ENABLEDWHENSUPPORTED;
            break;
        case DISABLED:
            coreMode = CoreFeatureTilingMode.DISABLED;
            break;
        default:
            ConversionErrors.reportUnsupported(mode, " to CoreFeatureTilingMode not supported.", "Conversion from FeatureTilingMode ");
            coreMode = null;
        }
        return coreMode;
    }

    /**
     * Each enter and exit relationship pair maps to the constant with the same words, with
     * underscores added on the public side.
     */
    public static FenceEnterExitSpatialRelationship toPublicEnterExitRelationship(EnterExitRelationship coreRelationship) {
        FenceEnterExitSpatialRelationship relationship;
        switch (coreRelationship) {
        case ENTERINTERSECTSANDEXITDOESNOTINTERSECT:
            relationship = FenceEnterExitSpatialRelationship.ENTER_INTERSECTS_AND_EXIT_DOES_NOT_INTERSECT;
            break;
        case ENTERCONTAINSANDEXITDOESNOTCONTAIN:
            relationship = FenceEnterExitSpatialRelationship.ENTER_CONTAINS_AND_EXIT_DOES_NOT_CONTAIN;
            break;
        case ENTERCONTAINSANDEXITDOESNOTINTERSECT:
            relationship = FenceEnterExitSpatialRelationship.ENTER_CONTAINS_AND_EXIT_DOES_NOT_INTERSECT;
            break;
        default:
            ConversionErrors.reportUnsupported(coreRelationship, " to FenceEnterExitSpatialRelationship not supported.", "Conversion from CoreFenceEnterExitSpatialRelationship ");
            relationship = null;
        }
        return relationship;
    }

    /**
     * Inverse of toPublicEnterExitRelationship.
     */
    public static EnterExitRelationship toCoreEnterExitRelationship(FenceEnterExitSpatialRelationship relationship) {
        EnterExitRelationship coreRelationship;
        switch (relationship) {
        case ENTER_INTERSECTS_AND_EXIT_DOES_NOT_INTERSECT:
            coreRelationship = EnterExitRelationship.ENTERINTERSECTSANDEXITDOESNOTINTERSECT;
            break;
        case ENTER_CONTAINS_AND_EXIT_DOES_NOT_CONTAIN:
            coreRelationship = EnterExitRelationship.ENTERCONTAINSANDEXITDOESNOTCONTAIN;
            break;
        case ENTER_CONTAINS_AND_EXIT_DOES_NOT_INTERSECT:
            coreRelationship = EnterExitRelationship.ENTERCONTAINSANDEXITDOESNOTINTERSECT;
            break;
        default:
            ConversionErrors.reportUnsupported(relationship, " to CoreFenceEnterExitSpatialRelationship not supported.", "Conversion from FenceEnterExitSpatialRelationship ");
            coreRelationship = null;
        }
        return coreRelationship;
    }

    /**
     * The core FeedAccuracyMode maps to the public fence feed accuracy mode by matching words.
     */
    public static FenceGeotriggerFeedAccuracyMode toPublicFeedAccuracyMode(FeedAccuracyMode coreMode) {
        FenceGeotriggerFeedAccuracyMode mode;
        switch (coreMode) {
        case USEGEOMETRY:
            mode = FenceGeotriggerFeedAccuracyMode.USE_GEOMETRY;
            break;
        case USEGEOMETRYWITHACCURACY:
            mode = FenceGeotriggerFeedAccuracyMode.USE_GEOMETRY_WITH_ACCURACY;
            break;
        default:
            ConversionErrors.reportUnsupported(coreMode, " to FenceGeotriggerFeedAccuracyMode not supported.", "Conversion from CoreFenceGeotriggerFeedAccuracyMode ");
            mode = null;
        }
        return mode;
    }

    /**
     * Inverse of toPublicFeedAccuracyMode.
     */
    public static FeedAccuracyMode toCoreFeedAccuracyMode(FenceGeotriggerFeedAccuracyMode mode) {
        FeedAccuracyMode coreMode;
        switch (mode) {
        case USE_GEOMETRY:
            coreMode = FeedAccuracyMode.USEGEOMETRY;
            break;
        case USE_GEOMETRY_WITH_ACCURACY:
            coreMode = FeedAccuracyMode.USEGEOMETRYWITHACCURACY;
            break;
        default:
            ConversionErrors.reportUnsupported(mode, " to CoreFenceGeotriggerFeedAccuracyMode not supported.", "Conversion from FenceGeotriggerFeedAccuracyMode ");
            coreMode = null;
        }
        return coreMode;
    }

    /**
     * Only the core-to-public direction for notification type appears in this class; ENTERED and
     * EXITED keep their names.
     */
    public static FenceNotificationType toPublicNotificationType(CoreFenceNotificationType coreType) {
        FenceNotificationType type;
        switch (coreType) {
        case ENTERED:
            type = FenceNotificationType.ENTERED;
            break;
        case EXITED:
            type = FenceNotificationType.EXITED;
            break;
        default:
            ConversionErrors.reportUnsupported(coreType, " to FenceNotificationType not supported.", "Conversion from CoreFenceNotificationType ");
            type = null;
        }
        return type;
    }

    /**
     * Unlike the enum converters, this one accepts null and returns null for it, because the
     * switch reads a method on the object and would otherwise fail before any case is chosen.
     */
    public static FenceParameters toPublicFenceParameters(CoreFenceParameters parameters) {
        FenceParameters fenceParameters;
        if (parameters != null) {
            // The object type reported by the core object picks the public wrapper, and the cast
            // in each case relies on that tag matching the runtime class; a mismatch raises
            // ClassCastException instead of reaching the default branch.
            switch (parameters.getObjectType()) {
            case GRAPHICFENCEPARAMETERS:
                // The public subclass is built from the core object here, so the returned wrapper
                // is typed by the tag, not by the declared parameter type.
                fenceParameters = GraphicFenceParameters.createFromInternal((CoreGraphicFenceParameters) parameters);
                break;
            case GRAPHICSOVERLAYFENCEPARAMETERS:
                fenceParameters = GraphicsOverlayFenceParameters.createFromInternal((CoreGraphicsOverlayFenceParameters) parameters);
                break;
            case FEATUREFENCEPARAMETERS:
                fenceParameters = FeatureFenceParameters.createFromInternal((CoreFeatureFenceParameters) parameters);
                break;
            default:
                // A tag with no case here, such as a fence kind added on the core side only, is
                // reported with the whole parameters object as the offending value.
                ConversionErrors.reportUnsupported(parameters, " to FenceParameters is not supported.", "Conversion from CoreFenceParameters ");
                fenceParameters = null;
            }
        } else {
            fenceParameters = null;
        }
        return fenceParameters;
    }

    /**
     * The core type is GeotriggerRuleType, and ENTEROREXIT becomes ENTER_OR_EXIT.
     */
    public static FenceRuleType toPublicRuleType(GeotriggerRuleType coreType) {
        FenceRuleType type;
        switch (coreType) {
        case ENTER:
            type = FenceRuleType.ENTER;
            break;
        case EXIT:
            type = FenceRuleType.EXIT;
            break;
        case ENTEROREXIT:
            type = FenceRuleType.ENTER_OR_EXIT;
            break;
        default:
            ConversionErrors.reportUnsupported(coreType, " to FenceRuleType not supported.", "Conversion from CoreFenceRuleType ");
            type = null;
        }
        return type;
    }

    /**
     * Inverse of toPublicRuleType.
     */
    public static GeotriggerRuleType toCoreRuleType(FenceRuleType type) {
        GeotriggerRuleType coreType;
        switch (type) {
        case ENTER:
            coreType = GeotriggerRuleType.ENTER;
            break;
        case EXIT:
            coreType = GeotriggerRuleType.EXIT;
            break;
        case ENTER_OR_EXIT:
            coreType = GeotriggerRuleType.ENTEROREXIT;
            break;
        default:
            ConversionErrors.reportUnsupported(type, " to CoreFenceRuleType not supported.", "Conversion from FenceRuleType ");
            coreType = null;
        }
        return coreType;
    }

    /**
     * Core field types are named by storage width and the public ones by Java-style names: INT16
     * becomes SHORT, INT32 becomes INTEGER, FLOAT32 becomes FLOAT and FLOAT64 becomes DOUBLE. The
     * remaining constants keep the same name on both sides.
     */
    public static Field.Type toPublicFieldType(FieldType coreType) {
        Field.Type type;
        switch (coreType) {
        case UNKNOWN:
            type = Field.Type.UNKNOWN;
            break;
        case INT16:
            type = Field.Type.SHORT;
            break;
        case INT32:
            type = Field.Type.INTEGER;
            break;
        case GUID:
            type = Field.Type.GUID;
            break;
        case FLOAT32:
            type = Field.Type.FLOAT;
            break;
        case FLOAT64:
            type = Field.Type.DOUBLE;
            break;
        case DATE:
            type = Field.Type.DATE;
            break;
        case TEXT:
            type = Field.Type.TEXT;
            break;
        case OID:
            type = Field.Type.OID;
            break;
        case GLOBALID:
            type = Field.Type.GLOBALID;
            break;
        case BLOB:
            type = Field.Type.BLOB;
            break;
        case GEOMETRY:
            type = Field.Type.GEOMETRY;
            break;
        case RASTER:
            type = Field.Type.RASTER;
            break;
        case XML:
            type = Field.Type.XML;
            break;
        default:
            ConversionErrors.reportUnsupported(coreType, " to Field.Type not supported.", "Conversion from CoreFieldType ");
            type = null;
        }
        return type;
    }

    /**
     * Inverse of toPublicFieldType; the two switches must list the same pairs so a type survives a
     * round trip, for example SHORT to INT16 and back to SHORT.
     */
    public static FieldType toCoreFieldType(Field.Type type) {
        FieldType coreType;
        switch (type) {
        case UNKNOWN:
            coreType = FieldType.UNKNOWN;
            break;
        case SHORT:
            coreType = FieldType.INT16;
            break;
        case INTEGER:
            coreType = FieldType.INT32;
            break;
        case GUID:
            coreType = FieldType.GUID;
            break;
        case FLOAT:
            coreType = FieldType.FLOAT32;
            break;
        case DOUBLE:
            coreType = FieldType.FLOAT64;
            break;
        case DATE:
            coreType = FieldType.DATE;
            break;
        case TEXT:
            coreType = FieldType.TEXT;
            break;
        case OID:
            coreType = FieldType.OID;
            break;
        case GLOBALID:
            coreType = FieldType.GLOBALID;
            break;
        case BLOB:
            coreType = FieldType.BLOB;
            break;
        case GEOMETRY:
            coreType = FieldType.GEOMETRY;
            break;
        case RASTER:
            coreType = FieldType.RASTER;
            break;
        case XML:
            coreType = FieldType.XML;
            break;
        default:
            ConversionErrors.reportUnsupported(type, " to CoreFieldType not supported.", "Conversion from Field.Type ");
            coreType = null;
        }
        return coreType;
    }

    /**
     * The case order follows neither enum's declaration order, which does not matter because the
     * mapping is by label.
     */
    public static TextSymbol.FontDecoration toPublicFontDecoration(CoreFontDecoration coreDecoration) {
        TextSymbol.FontDecoration decoration;
        switch (coreDecoration) {
        case LINETHROUGH:
            decoration = TextSymbol.FontDecoration.LINE_THROUGH;
            break;
        case NONE:
            decoration = TextSymbol.FontDecoration.NONE;
            break;
        case UNDERLINE:
            decoration = TextSymbol.FontDecoration.UNDERLINE;
            break;
        default:
            ConversionErrors.reportUnsupported(coreDecoration, " to TextSymbol.FontDecoration not supported.", "Conversion from CoreFontDecoration ");
            decoration = null;
        }
        return decoration;
    }

    /**
     * Inverse of toPublicFontDecoration.
     */
    public static CoreFontDecoration toCoreFontDecoration(TextSymbol.FontDecoration decoration) {
        CoreFontDecoration coreDecoration;
        switch (decoration) {
        case LINE_THROUGH:
            coreDecoration = CoreFontDecoration.LINETHROUGH;
            break;
        case NONE:
            coreDecoration = CoreFontDecoration.NONE;
            break;
        case UNDERLINE:
            coreDecoration = CoreFontDecoration.UNDERLINE;
            break;
        default:
            ConversionErrors.reportUnsupported(decoration, " to CoreFontDecoration not supported.", "Conversion from TextSymbol.FontDecoration ");
            coreDecoration = null;
        }
        return coreDecoration;
    }

    /**
     * ITALIC, NORMAL and OBLIQUE keep the same names on both sides.
     */
    public static TextSymbol.FontStyle toPublicFontStyle(CoreFontStyle coreStyle) {
        TextSymbol.FontStyle style;
        switch (coreStyle) {
        case ITALIC:
            style = TextSymbol.FontStyle.ITALIC;
            break;
        case NORMAL:
            style = TextSymbol.FontStyle.NORMAL;
            break;
        case OBLIQUE:
            style = TextSymbol.FontStyle.OBLIQUE;
            break;
        default:
            ConversionErrors.reportUnsupported(coreStyle, " to TextSymbol.FontStyle not supported.", "Conversion from CoreFontStyle ");
            style = null;
        }
        return style;
    }

    /**
     * Inverse of toPublicFontStyle.
     */
    public static CoreFontStyle toCoreFontStyle(TextSymbol.FontStyle style) {
        CoreFontStyle coreStyle;
        switch (style) {
        case ITALIC:
            coreStyle = CoreFontStyle.ITALIC;
            break;
        case NORMAL:
            coreStyle = CoreFontStyle.NORMAL;
            break;
        case OBLIQUE:
            coreStyle = CoreFontStyle.OBLIQUE;
            break;
        default:
            ConversionErrors.reportUnsupported(style, " to CoreFontStyle not supported.", "Conversion from TextSymbol.FontStyle ");
            coreStyle = null;
        }
        return coreStyle;
    }

    /**
     * Only BOLD and NORMAL are mapped; any other core weight goes to the default branch.
     */
    public static TextSymbol.FontWeight toPublicFontWeight(CoreFontWeight coreWeight) {
        TextSymbol.FontWeight weight;
        switch (coreWeight) {
        case BOLD:
            weight = TextSymbol.FontWeight.BOLD;
            break;
        case NORMAL:
            weight = TextSymbol.FontWeight.NORMAL;
            break;
        default:
            ConversionErrors.reportUnsupported(coreWeight, " to TextSymbol.FontWeight not supported.", "Conversion from CoreFontWeight ");
            weight = null;
        }
        return weight;
    }

    /**
     * Inverse of toPublicFontWeight.
     */
    public static CoreFontWeight toCoreFontWeight(TextSymbol.FontWeight weight) {
        CoreFontWeight coreWeight;
        switch (weight) {
        case BOLD:
            coreWeight = CoreFontWeight.BOLD;
            break;
        case NORMAL:
            coreWeight = CoreFontWeight.NORMAL;
            break;
        default:
            ConversionErrors.reportUnsupported(weight, " to CoreFontWeight not supported.", "Conversion from TextSymbol.FontWeight ");
            coreWeight = null;
        }
        return coreWeight;
    }

    /**
     * Only the public-to-core direction for the GARS mode appears in this class; LOWER_LEFT
     * becomes LOWERLEFT, and the error text spells the core type as CoreGARSConversionMode.
     */
    public static CoreGarsConversionMode toCoreGarsConversionMode(CoordinateFormatter.GarsConversionMode mode) {
        CoreGarsConversionMode coreMode;
        switch (mode) {
        case LOWER_LEFT:
            coreMode = CoreGarsConversionMode.LOWERLEFT;
            break;
        case CENTER:
            coreMode = CoreGarsConversionMode.CENTER;
            break;
        default:
            ConversionErrors.reportUnsupported(mode, " to CoreGARSConversionMode not supported.", "Conversion from CoordinateFormatter.GarsConversionMode ");
            coreMode = null;
        }
        return coreMode;
    }

    /**
     * NONE here is a query option value, not an absent one, and it maps like any other case.
     */
    public static GenerateLayerOption.QueryOption toPublicQueryOption(CoreGenerateLayerQueryOption coreOption) {
        GenerateLayerOption.QueryOption option;
        switch (coreOption) {
        case ALL:
            option = GenerateLayerOption.QueryOption.ALL;
            break;
        case NONE:
            option = GenerateLayerOption.QueryOption.NONE;
            break;
        case USEFILTER:
            option = GenerateLayerOption.QueryOption.USE_FILTER;
            break;
        default:
            ConversionErrors.reportUnsupported(coreOption, " to GenerateLayerOption.QueryOption not supported.", "Conversion from CoreGenerateLayerQueryOption ");
            option = null;
        }
        return option;
    }

    /**
     * Inverse of toPublicQueryOption.
     */
    public static CoreGenerateLayerQueryOption toCoreQueryOption(GenerateLayerOption.QueryOption option) {
        CoreGenerateLayerQueryOption coreOption;
        switch (option) {
        case ALL:
            coreOption = CoreGenerateLayerQueryOption.ALL;
            break;
        case NONE:
            coreOption = CoreGenerateLayerQueryOption.NONE;
            break;
        case USE_FILTER:
            coreOption = CoreGenerateLayerQueryOption.USEFILTER;
            break;
        default:
            ConversionErrors.reportUnsupported(option, " to CoreGenerateLayerQueryOption not supported.", "Conversion from GenerateLayerOption.QueryOption ");
            coreOption = null;
        }
        return coreOption;
    }
}
