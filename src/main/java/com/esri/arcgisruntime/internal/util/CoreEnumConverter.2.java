package com.esri.arcgisruntime.internal.util;

import com.esri.arcgisruntime.arcade.ArcadeExpressionReturnType;
import com.esri.arcgisruntime.arcade.ArcadeProfile;
import com.esri.arcgisruntime.arcgisservices.AntiAliasingMode;
import com.esri.arcgisruntime.arcgisservices.ArcGISFeatureLayerInfo;
import com.esri.arcgisruntime.arcgisservices.ArcGISMapServiceSublayerInfo;
import com.esri.arcgisruntime.data.FeatureCollectionTable;
import com.esri.arcgisruntime.data.FeatureQueryResult;
import com.esri.arcgisruntime.data.FeatureSet;
import com.esri.arcgisruntime.data.RelatedFeatureQueryResult;
import com.esri.arcgisruntime.geometry.AngularUnitId;
import com.esri.arcgisruntime.geometry.AreaUnitId;
import com.esri.arcgisruntime.internal.jni.CoreAngularUnitId;
import com.esri.arcgisruntime.internal.jni.CoreAnimationCurve;
import com.esri.arcgisruntime.internal.jni.CoreAntialiasingMode;
import com.esri.arcgisruntime.internal.jni.CoreArcGISFeatureLayerInfoServiceType;
import com.esri.arcgisruntime.internal.jni.CoreArcGISMapServiceSublayerType;
import com.esri.arcgisruntime.internal.jni.CoreArcadeExpressionReturnType;
import com.esri.arcgisruntime.internal.jni.CoreArcadeProfile;
import com.esri.arcgisruntime.internal.jni.CoreAreaUnitId;
import com.esri.arcgisruntime.internal.jni.CoreColor;
import com.esri.arcgisruntime.internal.jni.CoreDateTime;
import com.esri.arcgisruntime.internal.jni.CoreDictionary;
import com.esri.arcgisruntime.internal.jni.CoreElement;
import com.esri.arcgisruntime.internal.jni.CoreElementType;
import com.esri.arcgisruntime.internal.jni.CoreGUID;
import com.esri.arcgisruntime.internal.jni.CoreRGBColor;
import com.esri.arcgisruntime.mapping.view.AnimationCurve;
import com.esri.arcgisruntime.mapping.view.LayerViewStatus;
import com.esri.arcgisruntime.tasks.geoprocessing.GeoprocessingFeatureSet;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.EnumSet;
import java.util.List;
import java.util.UUID;

import unnamed.ActionLog;
import unnamed.ApiLog;
import unnamed.ConversionErrors;

public final class CoreEnumConverter {

    /**
     * Maps each of the six low bits of the native flag word to one status, so 0b010001 (17) gives
     * ACTIVE and ERROR. Higher bits are ignored.
     */
    public static EnumSet<LayerViewStatus> toLayerViewStatuses(int layerViewStatusesAsInt) {
        List<LayerViewStatus> statusList = new ArrayList<>();

        if ((layerViewStatusesAsInt & 1) == 1) {
            statusList.add(LayerViewStatus.ACTIVE);
        }
        if ((layerViewStatusesAsInt & 2) == 2) {
            statusList.add(LayerViewStatus.NOT_VISIBLE);
        }
        if ((layerViewStatusesAsInt & 4) == 4) {
            statusList.add(LayerViewStatus.OUT_OF_SCALE);
        }
        if ((layerViewStatusesAsInt & 8) == 8) {
            statusList.add(LayerViewStatus.LOADING);
        }
        if ((layerViewStatusesAsInt & 16) == 16) {
            statusList.add(LayerViewStatus.ERROR);
        }
        if ((layerViewStatusesAsInt & 32) == 32) {
            statusList.add(LayerViewStatus.WARNING);
        }
        // EnumSet.copyOf throws IllegalArgumentException when the list is empty. An input with
        // none of the six bits set, such as 0 or 64, therefore throws instead of returning an
        // empty set.
        return EnumSet.copyOf(statusList);
    }

    /*
     * Converts a CoreDateTime to a Calendar.
     */
    public static Calendar toCalendar(CoreDateTime coreDt) {
        if (coreDt != null) {
            return DateConverter.toCalendar(coreDt.getTimeValue());
        }
        return null;
    }

    /**
     * Unpacks a packed 0xAARRGGBB int into separate channels, passed in red, green, blue, alpha
     * order. For 0x80FF4020 that is red 255, green 64, blue 32, alpha 128.
     */
    public static CoreColor toCoreColor(int color) {
        // Alpha uses an unsigned shift because the masked value keeps the sign bit. With a signed
        // shift, 0x80000000 >> 24 would give 0xFFFFFF80, and the short would be -128 instead of
        // 128.
        return new CoreRGBColor((short) ((color & 0x00FF0000) >> 16), (short) ((color & 0x0000FF00) >> 8),
            (short) (color & 0x000000FF), (short) ((color & 0xFF000000) >>> 24));
    }

    /**
     * The inverse of toCoreColor for RGB colors only. Any other CoreColor subtype throws
     * UnsupportedOperationException, and a null color fails the argument check.
     */
    public static int toArgb(CoreColor color) {
        ArgumentChecks.checkNotNull(color, "color");
        if (color instanceof CoreRGBColor) {
            int value = (int) ((CoreRGBColor) color).getColorValue();
            // abgr to argb, thus swap red and blue bytes
            return (0xFF00FF00 & value) | ((value & 255) << 16) | ((value & 16711680) >> 16);
        }
        throw new UnsupportedOperationException("Cannot convert " + color.getClass().getSimpleName() + " to argb");
    }

    /**
     * Returns null for a null GUID or one whose text is empty. A non-empty string that is not a
     * valid UUID after brace stripping makes UUID.fromString throw IllegalArgumentException.
     */
    public static UUID toUuid(CoreGUID coreGuid) {
        if (coreGuid != null) {
            String coreGuidString = coreGuid.toString();
            if (StringUtils.isNotEmpty(coreGuidString)) {
                // Strip the enclosing braces, if any.
                return UUID.fromString(coreGuidString.replaceAll("^\\{|\\}$", ""));
            }
        }

        return null;
    }

    /**
     * A null uuid throws NullPointerException at toString. There is no null pass-through here,
     * unlike toUuid.
     */
    public static CoreGUID toCoreGuid(UUID uuid) {
        return new CoreGUID(uuid.toString());
    }

    /**
     * Each supported FeatureSet subtype is unwrapped to its own internal object before conversion.
     * A null set, or a subtype outside these four, yields null; the unsupported case is also
     * logged.
     */
    public static CoreElement toCoreElement(FeatureSet featureSet) {
        if (featureSet == null) {
            return null;
        }

        CoreElement coreElement = null;
        if (featureSet instanceof FeatureQueryResult) {
            coreElement = CoreElement.fromFeatureSet(((FeatureQueryResult) featureSet).getInternal());
        } else if (featureSet instanceof FeatureCollectionTable) {
            coreElement = CoreElement.fromFeatureSet(((FeatureCollectionTable) featureSet).getInternal());
        } else if (featureSet instanceof GeoprocessingFeatureSet) {
            coreElement = CoreElement.fromFeatureSet(((GeoprocessingFeatureSet) featureSet).getInternal());
        } else if (featureSet instanceof RelatedFeatureQueryResult) {
            coreElement = CoreElement.fromFeatureSet(((RelatedFeatureQueryResult) featureSet).getInternal());
        } else {
            ApiLog.log("Conversion from FeatureSet to CoreElement not supported.");
        }
        return coreElement;
    }

    /**
     * Only string-keyed dictionaries are wrapped. A null dictionary returns null.
     */
    public static  CoreDictionaryMap<String, ?> toDictionaryMap(CoreDictionary coreDict) {
        if (coreDict == null) {
            return null;
        }

        CoreDictionaryMap<String, ?> theMap = null;

        CoreElementType keyDataType = coreDict.getKeyType();
        if (keyDataType == CoreElementType.STRING) {
            CoreElementType valueDataType = coreDict.getValueType();
            // STRING and VARIANT values build the same wrapper type; the branches differ only in
            // which value types are accepted.
            if (valueDataType == CoreElementType.STRING) {
                theMap = new CoreDictionaryMap<>(coreDict);
            } else if (valueDataType == CoreElementType.VARIANT) {
                theMap = new CoreDictionaryMap<>(coreDict);
            } else {
                // A string-keyed dictionary with any other value type throws.
                throw new UnsupportedOperationException(
                    "Not implemented, in DictionaryImpl, value of type " + valueDataType);
            }
        } else {
            // Non-string keys are only reported, not thrown, so the method returns null in that
            // case.
            ActionLog.reportUnsupportedType(coreDict.getKeyType(), "Not implemented, in DictionaryImpl, key of type ");
        }

        return theMap;
    }

    /**
     * Every converter below switches directly on its argument, so a null argument throws
     * NullPointerException before any case is tested.
     */
    public static  AngularUnitId toAngularUnitId(CoreAngularUnitId angularUnit) {
        switch (angularUnit) {
            case OTHER:
                return AngularUnitId.OTHER;
            case DEGREES:
                return AngularUnitId.DEGREES;
            case GRADS:
                return AngularUnitId.GRADS;
            case MINUTES:
                return AngularUnitId.MINUTES;
            case RADIANS:
                return AngularUnitId.RADIANS;
            case SECONDS:
                return AngularUnitId.SECONDS;
            // Reached only by a constant added to the source enum but not listed above. The
            // conversion is reported and null is returned, so callers must handle null.
            default:
                ConversionErrors.reportUnsupportedConversion(angularUnit, " to AngularUnitId not supported.",
                    "Conversion from CoreAngularUnitId ");
                return null;
        }
    }

    /**
     * Mirror of toAngularUnitId. Both switches must list the same six units.
     */
    public static CoreAngularUnitId toCoreAngularUnitId(AngularUnitId angularUnitId) {
        switch (angularUnitId) {
            case OTHER:
                return CoreAngularUnitId.OTHER;
            case DEGREES:
                return CoreAngularUnitId.DEGREES;
            case GRADS:
                return CoreAngularUnitId.GRADS;
            case MINUTES:
                return CoreAngularUnitId.MINUTES;
            case RADIANS:
                return CoreAngularUnitId.RADIANS;
            case SECONDS:
                return CoreAngularUnitId.SECONDS;
            default:
                ConversionErrors.reportUnsupportedConversion(angularUnitId, " to CoreAngularUnitId not supported.",
                    "Conversion from AngularUnitId ");
                return null;
        }
    }

    /**
     * The Java names use underscores and the native names do not. Each new curve must be added
     * here explicitly, or it falls through to the null-returning default.
     */
    public static CoreAnimationCurve toCoreAnimationCurve(AnimationCurve animationCurve) {
        switch (animationCurve) {
            case LINEAR:
                return CoreAnimationCurve.LINEAR;
            case EASE_IN_QUAD:
                return CoreAnimationCurve.EASEINQUAD;
            case EASE_OUT_QUAD:
                return CoreAnimationCurve.EASEOUTQUAD;
            case EASE_IN_OUT_QUAD:
                return CoreAnimationCurve.EASEINOUTQUAD;
            case EASE_IN_CUBIC:
                return CoreAnimationCurve.EASEINCUBIC;
            case EASE_OUT_CUBIC:
                return CoreAnimationCurve.EASEOUTCUBIC;
            case EASE_IN_OUT_CUBIC:
                return CoreAnimationCurve.EASEINOUTCUBIC;
            case EASE_IN_QUART:
                return CoreAnimationCurve.EASEINQUART;
            case EASE_OUT_QUART:
                return CoreAnimationCurve.EASEOUTQUART;
            case EASE_IN_OUT_QUART:
                return CoreAnimationCurve.EASEINOUTQUART;
            case EASE_IN_QUINT:
                return CoreAnimationCurve.EASEINQUINT;
            case EASE_OUT_QUINT:
                return CoreAnimationCurve.EASEOUTQUINT;
            case EASE_IN_OUT_QUINT:
                return CoreAnimationCurve.EASEINOUTQUINT;
            case EASE_IN_SINE:
                return CoreAnimationCurve.EASEINSINE;
            case EASE_OUT_SINE:
                return CoreAnimationCurve.EASEOUTSINE;
            case EASE_IN_OUT_SINE:
                return CoreAnimationCurve.EASEINOUTSINE;
            case EASE_IN_EXPO:
                return CoreAnimationCurve.EASEINEXPO;
            case EASE_OUT_EXPO:
                return CoreAnimationCurve.EASEOUTEXPO;
            case EASE_IN_OUT_EXPO:
                return CoreAnimationCurve.EASEINOUTEXPO;
            case EASE_IN_CIRC:
                return CoreAnimationCurve.EASEINCIRC;
            case EASE_OUT_CIRC:
                return CoreAnimationCurve.EASEOUTCIRC;
            case EASE_IN_OUT_CIRC:
                return CoreAnimationCurve.EASEINOUTCIRC;
            default:
                ConversionErrors.reportUnsupportedConversion(animationCurve, " to CoreAnimationCurve not supported.",
                    "Conversion from AnimationCurve ");
                return null;
        }
    }

    /**
     * Only the native-to-Java direction is given for antialiasing modes.
     */
    public static AntiAliasingMode toAntiAliasingMode(CoreAntialiasingMode aAMode) {
        switch (aAMode) {
            case NONE:
                return AntiAliasingMode.NONE;
            case FASTEST:
                return AntiAliasingMode.FASTEST;
            case FAST:
                return AntiAliasingMode.FAST;
            case NORMAL:
                return AntiAliasingMode.NORMAL;
            case BEST:
                return AntiAliasingMode.BEST;
            default:
                ConversionErrors.reportUnsupportedConversion(aAMode, " to AntiAliasingMode not supported.",
                    "Conversion from CoreAntialiasingMode ");
                return null;
        }
    }

    /**
     * GROUPLAYER, ANNOTATIONLAYER and DIMENSIONLAYER map to underscore-separated names. UNKNOWN is
     * a real value here, not the fallback; the fallback is null.
     */
    public static ArcGISFeatureLayerInfo.ServiceType toFeatureLayerServiceType(
        CoreArcGISFeatureLayerInfoServiceType coreServiceType) {
        switch (coreServiceType) {
            case LAYER:
                return ArcGISFeatureLayerInfo.ServiceType.LAYER;
            case TABLE:
                return ArcGISFeatureLayerInfo.ServiceType.TABLE;
            case GROUPLAYER:
                return ArcGISFeatureLayerInfo.ServiceType.GROUP_LAYER;
            case ANNOTATIONLAYER:
                return ArcGISFeatureLayerInfo.ServiceType.ANNOTATION_LAYER;
            case DIMENSIONLAYER:
                return ArcGISFeatureLayerInfo.ServiceType.DIMENSION_LAYER;
            case UNKNOWN:
                return ArcGISFeatureLayerInfo.ServiceType.UNKNOWN;
            default:
                ConversionErrors.reportUnsupportedConversion(coreServiceType,
                    " to ArcGISFeatureLayerInfo.ServiceType not supported.",
                    "Conversion from CoreArcGISFeatureLayerInfoServiceType ");
                return null;
        }
    }

    /**
     * Only this direction exists for sublayer types. As elsewhere, an unlisted value returns null
     * rather than UNKNOWN.
     */
    public static ArcGISMapServiceSublayerInfo.ServiceType toSublayerServiceType(
        CoreArcGISMapServiceSublayerType coreServiceType) {

        switch (coreServiceType) {
            case FEATURELAYER:
                return ArcGISMapServiceSublayerInfo.ServiceType.FEATURE_LAYER;
            case TABLE:
                return ArcGISMapServiceSublayerInfo.ServiceType.TABLE;
            case GROUPLAYER:
                return ArcGISMapServiceSublayerInfo.ServiceType.GROUP_LAYER;
            case RASTERLAYER:
                return ArcGISMapServiceSublayerInfo.ServiceType.RASTER_LAYER;
            case NETWORKANALYSISLAYER:
                return ArcGISMapServiceSublayerInfo.ServiceType.NETWORK_ANALYSIS_LAYER;
            case UNKNOWN:
                return ArcGISMapServiceSublayerInfo.ServiceType.UNKNOWN;
            default:
                ConversionErrors.reportUnsupportedConversion(coreServiceType,
                    " to ArcGISMapServiceSublayerInfo.ServiceType not supported.",
                    "Conversion from CoreArcGISMapServiceSublayerType ");
                return null;
        }
    }

    /**
     * This switch and toCoreArcadeExpressionReturnType must list the same six values, so that a
     * round trip returns the starting value.
     */
    public static  ArcadeExpressionReturnType toArcadeExpressionReturnType(
        CoreArcadeExpressionReturnType arcadeExpressionReturnType) {

        switch (arcadeExpressionReturnType) {
            case AUTOMATIC:
                return ArcadeExpressionReturnType.AUTOMATIC;
            case NUMBER:
                return ArcadeExpressionReturnType.NUMBER;
            case STRING:
                return ArcadeExpressionReturnType.STRING;
            case DICTIONARY:
                return ArcadeExpressionReturnType.DICTIONARY;
            case ANY:
                return ArcadeExpressionReturnType.ANY;
            case BOOLEAN:
                return ArcadeExpressionReturnType.BOOLEAN;
            default:
                ConversionErrors.reportUnsupportedConversion(arcadeExpressionReturnType,
                    " to ArcadeExpressionReturnType not supported.",
                    "Conversion from CoreArcadeExpressionReturnType ");
                return null;
        }
    }

    public static  CoreArcadeExpressionReturnType toCoreArcadeExpressionReturnType(
        ArcadeExpressionReturnType arcadeExpressionReturnType) {

        switch (arcadeExpressionReturnType) {
            case AUTOMATIC:
                return CoreArcadeExpressionReturnType.AUTOMATIC;
            case NUMBER:
                return CoreArcadeExpressionReturnType.NUMBER;
            case STRING:
                return CoreArcadeExpressionReturnType.STRING;
            case DICTIONARY:
                return CoreArcadeExpressionReturnType.DICTIONARY;
            case ANY:
                return CoreArcadeExpressionReturnType.ANY;
            case BOOLEAN:
                return CoreArcadeExpressionReturnType.BOOLEAN;
            default:
                ConversionErrors.reportUnsupportedConversion(arcadeExpressionReturnType,
                    " to CoreArcadeExpressionReturnType not supported.",
                    "Conversion from ArcadeExpressionReturnType ");
                return null;
        }
    }

    /**
     * Must stay in step with toCoreArcadeProfile. A profile missing from either switch converts to
     * null in that direction only.
     */
    public static  ArcadeProfile toArcadeProfile(CoreArcadeProfile arcadeProfile) {
        switch (arcadeProfile) {
            case RESTRICTED:
                return ArcadeProfile.RESTRICTED;
            case UNRESTRICTED:
                return ArcadeProfile.UNRESTRICTED;
            case ALIAS:
                return ArcadeProfile.ALIAS;
            case ATTRIBUTERULECALCULATION:
                return ArcadeProfile.ATTRIBUTE_RULE_CALCULATION;
            case ATTRIBUTERULECONSTRAINT:
                return ArcadeProfile.ATTRIBUTE_RULE_CONSTRAINT;
            case ATTRIBUTERULEVALIDATION:
                return ArcadeProfile.ATTRIBUTE_RULE_VALIDATION;
            case CONSTRAINT:
                return ArcadeProfile.CONSTRAINT;
            case DASHBOARDFORMATTING:
                return ArcadeProfile.DASHBOARD_FORMATTING;
            case DASHBOARDDATA:
                return ArcadeProfile.DASHBOARD_DATA;
            case DICTIONARYRENDERER:
                return ArcadeProfile.DICTIONARY_RENDERER;
            case FEATUREZ:
                return ArcadeProfile.FEATURE_Z;
            case FIELDCALCULATION:
                return ArcadeProfile.FIELD_CALCULATION;
            case FIELDMAPPING:
                return ArcadeProfile.FIELD_MAPPING;
            case GEOANALYTICS:
                return ArcadeProfile.GEOANALYTICS;
            case LABELING:
                return ArcadeProfile.LABELING;
            case LAYOUT:
                return ArcadeProfile.LAYOUT;
            case MEASUREVISUALIZATION:
                return ArcadeProfile.MEASURE_VISUALIZATION;
            case POPUP:
                return ArcadeProfile.POPUP;
            case VELOCITY:
                return ArcadeProfile.VELOCITY;
            case VISUALIZATION:
                return ArcadeProfile.VISUALIZATION;
            case GEOTRIGGERNOTIFICATION:
                return ArcadeProfile.GEOTRIGGER_NOTIFICATION;
            case FORMCALCULATION:
                return ArcadeProfile.FORM_CALCULATION;
            case TASK:
                return ArcadeProfile.TASK;
            case POPUPELEMENT:
                return ArcadeProfile.POPUP_ELEMENT;
            case LOCATIONUPDATECONSTRAINT:
                return ArcadeProfile.LOCATION_UPDATE_CONSTRAINT;
            default:
                ConversionErrors.reportUnsupportedConversion(arcadeProfile, " to ArcadeProfile not supported.",
                    "Conversion from CoreArcadeProfile ");
                return null;
        }
    }

    /**
     * Mirror of toArcadeProfile. Each case pairs the underscore name with the joined native name.
     */
    public static  CoreArcadeProfile toCoreArcadeProfile(ArcadeProfile arcadeProfile) {
        switch (arcadeProfile) {
            case RESTRICTED:
                return CoreArcadeProfile.RESTRICTED;
            case UNRESTRICTED:
                return CoreArcadeProfile.UNRESTRICTED;
            case ALIAS:
                return CoreArcadeProfile.ALIAS;
            case ATTRIBUTE_RULE_CALCULATION:
                return CoreArcadeProfile.ATTRIBUTERULECALCULATION;
            case ATTRIBUTE_RULE_CONSTRAINT:
                return CoreArcadeProfile.ATTRIBUTERULECONSTRAINT;
            case ATTRIBUTE_RULE_VALIDATION:
                return CoreArcadeProfile.ATTRIBUTERULEVALIDATION;
            case CONSTRAINT:
                return CoreArcadeProfile.CONSTRAINT;
            case DASHBOARD_FORMATTING:
                return CoreArcadeProfile.DASHBOARDFORMATTING;
            case DASHBOARD_DATA:
                return CoreArcadeProfile.DASHBOARDDATA;
            case DICTIONARY_RENDERER:
                return CoreArcadeProfile.DICTIONARYRENDERER;
            case FEATURE_Z:
                return CoreArcadeProfile.FEATUREZ;
            case FIELD_CALCULATION:
                return CoreArcadeProfile.FIELDCALCULATION;
            case FIELD_MAPPING:
                return CoreArcadeProfile.FIELDMAPPING;
            case GEOANALYTICS:
                return CoreArcadeProfile.GEOANALYTICS;
            case LABELING:
                return CoreArcadeProfile.LABELING;
            case LAYOUT:
                return CoreArcadeProfile.LAYOUT;
            case MEASURE_VISUALIZATION:
                return CoreArcadeProfile.MEASUREVISUALIZATION;
            case POPUP:
                return CoreArcadeProfile.POPUP;
            case VELOCITY:
                return CoreArcadeProfile.VELOCITY;
            case VISUALIZATION:
                return CoreArcadeProfile.VISUALIZATION;
            case GEOTRIGGER_NOTIFICATION:
                return CoreArcadeProfile.GEOTRIGGERNOTIFICATION;
            case FORM_CALCULATION:
                return CoreArcadeProfile.FORMCALCULATION;
            case TASK:
                return CoreArcadeProfile.TASK;
            case POPUP_ELEMENT:
                return CoreArcadeProfile.POPUPELEMENT;
            case LOCATION_UPDATE_CONSTRAINT:
                return CoreArcadeProfile.LOCATIONUPDATECONSTRAINT;
            default:
                ConversionErrors.reportUnsupportedConversion(arcadeProfile, " to CoreArcadeProfile not supported.",
                    "Conversion from ArcadeProfile ");
                return null;
        }
    }

    /**
     * Mirror of toCoreAreaUnitId. OTHER is a mapped value, distinct from the null returned for
     * unlisted units.
     */
    public static  AreaUnitId toAreaUnitId(CoreAreaUnitId coreAreaUnitId) {
        switch (coreAreaUnitId) {
            case OTHER:
                return AreaUnitId.OTHER;
            case ACRES:
                return AreaUnitId.ACRES;
            case HECTARES:
                return AreaUnitId.HECTARES;
            case SQUARECENTIMETERS:
                return AreaUnitId.SQUARE_CENTIMETERS;
            case SQUAREDECIMETERS:
                return AreaUnitId.SQUARE_DECIMETERS;
            case SQUAREFEET:
                return AreaUnitId.SQUARE_FEET;
            case SQUAREKILOMETERS:
                return AreaUnitId.SQUARE_KILOMETERS;
            case SQUAREMETERS:
                return AreaUnitId.SQUARE_METERS;
            case SQUAREMILLIMETERS:
                return AreaUnitId.SQUARE_MILLIMETERS;
            case SQUAREMILES:
                return AreaUnitId.SQUARE_MILES;
            case SQUAREYARDS:
                return AreaUnitId.SQUARE_YARDS;
            default:
                ConversionErrors.reportUnsupportedConversion(coreAreaUnitId, " to AreaUnitId not supported.",
                    "Conversion from CoreAreaUnitId ");
                return null;
        }
    }

    /**
     * Keep the same eleven cases as toAreaUnitId so that units survive a round trip.
     */
    public static CoreAreaUnitId toCoreAreaUnitId(AreaUnitId areaUnitId) {
        switch (areaUnitId) {
            case OTHER:
                return CoreAreaUnitId.OTHER;
            case ACRES:
                return CoreAreaUnitId.ACRES;
            case HECTARES:
                return CoreAreaUnitId.HECTARES;
            case SQUARE_CENTIMETERS:
                return CoreAreaUnitId.SQUARECENTIMETERS;
            case SQUARE_DECIMETERS:
                return CoreAreaUnitId.SQUAREDECIMETERS;
            case SQUARE_FEET:
                return CoreAreaUnitId.SQUAREFEET;
            case SQUARE_KILOMETERS:
                return CoreAreaUnitId.SQUAREKILOMETERS;
            case SQUARE_METERS:
                return CoreAreaUnitId.SQUAREMETERS;
            case SQUARE_MILLIMETERS:
                return CoreAreaUnitId.SQUAREMILLIMETERS;
            case SQUARE_MILES:
                return CoreAreaUnitId.SQUAREMILES;
            case SQUARE_YARDS:
                return CoreAreaUnitId.SQUAREYARDS;
            default:
                ConversionErrors.reportUnsupportedConversion(areaUnitId, " to CoreAreaUnitId not supported.",
                    "Conversion from AreaUnitId ");
                return null;
        }
    }
}
