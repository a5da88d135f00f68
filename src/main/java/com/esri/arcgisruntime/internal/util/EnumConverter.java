package com.esri.arcgisruntime.internal.util;

import com.esri.arcgisruntime.LicenseLevel;
import com.esri.arcgisruntime.LicenseStatus;
import com.esri.arcgisruntime.LicenseType;
import com.esri.arcgisruntime.arcgisservices.LabelingPlacement;
import com.esri.arcgisruntime.geoanalysis.LineOfSight;
import com.esri.arcgisruntime.geometry.CoordinateFormatter;
import com.esri.arcgisruntime.geometry.LinearUnitId;
import com.esri.arcgisruntime.internal.jni.ChangeReceiver;
import com.esri.arcgisruntime.internal.jni.CoreLabelRepeatStrategy;
import com.esri.arcgisruntime.internal.jni.CoreLabelStackAlignment;
import com.esri.arcgisruntime.internal.jni.CoreLabelStackBreakPosition;
import com.esri.arcgisruntime.internal.jni.CoreLabelStackStrategy;
import com.esri.arcgisruntime.internal.jni.CoreLabelTextLayout;
import com.esri.arcgisruntime.internal.jni.CoreLabelTextOrientation;
import com.esri.arcgisruntime.internal.jni.CoreLabelingPlacement;
import com.esri.arcgisruntime.internal.jni.CoreLatitudeLongitudeFormat;
import com.esri.arcgisruntime.internal.jni.CoreLatitudeLongitudeGridLabelFormat;
import com.esri.arcgisruntime.internal.jni.CoreLicenseLevel;
import com.esri.arcgisruntime.internal.jni.CoreLicenseStatus;
import com.esri.arcgisruntime.internal.jni.CoreLightingMode;
import com.esri.arcgisruntime.internal.jni.CoreLineOfSightTargetVisibility;
import com.esri.arcgisruntime.internal.jni.CoreLinearUnitId;
import com.esri.arcgisruntime.internal.jni.CoreLocalItemType;
import com.esri.arcgisruntime.internal.jni.CoreLocationDataSourceStatus;
import com.esri.arcgisruntime.internal.jni.LabelBreakPosition;
import com.esri.arcgisruntime.internal.jni.LoadStatus2;
import com.esri.arcgisruntime.loadable.LoadStatus;
import com.esri.arcgisruntime.location.LocationDataSource;
import com.esri.arcgisruntime.mapping.LocalItem;
import com.esri.arcgisruntime.mapping.labeling.LabelRepeatStrategy;
import com.esri.arcgisruntime.mapping.labeling.LabelStackAlignment;
import com.esri.arcgisruntime.mapping.labeling.LabelStackBreakPosition;
import com.esri.arcgisruntime.mapping.labeling.LabelStackSeparatorBreakPosition;
import com.esri.arcgisruntime.mapping.labeling.LabelStackStrategy;
import com.esri.arcgisruntime.mapping.labeling.LabelTextLayout;
import com.esri.arcgisruntime.mapping.labeling.LabelTextOrientation;
import com.esri.arcgisruntime.mapping.view.LatitudeLongitudeGrid;
import com.esri.arcgisruntime.mapping.view.LightingMode;

import unnamed.ConversionErrors;

/**
 * Static two-way mappings between core enums and public API enums. Every method switches on its
 * argument, so a null argument throws NullPointerException before any case is checked. An
 * unmatched constant is reported through ConversionErrors and then null is returned, so callers
 * must be ready for null whenever either enum gains a constant.
 */
public final class EnumConverter {
    /**
     * Converts an instance of the CoreLabelRepeatStrategy enum to the equivalent public API enum.
     *
     * @param coreLabelRepeatStrategy the enum instance to convert
     * @return the converted enum instance, see {@link LabelRepeatStrategy}
     */
    public static LabelRepeatStrategy toLabelRepeatStrategy(CoreLabelRepeatStrategy coreLabelRepeatStrategy) {
        switch (coreLabelRepeatStrategy) {
            case AUTOMATIC:
                return LabelRepeatStrategy.AUTOMATIC;
            case NONE:
                return LabelRepeatStrategy.NONE;
            case REPEAT:
                return LabelRepeatStrategy.REPEAT;
            default:
                // This should only be reached if a new constant is added to the CoreLabelRepeatStrategy enum and not
                // handled above
                ConversionErrors.reportUnsupportedConversion(coreLabelRepeatStrategy, " to LabelRepeatStrategy not supported.",
                                   "Conversion from CoreLabelRepeatStrategy ");
                // Reached only after the report call returns; the caller then receives null rather
                // than a default constant.
                return null;
        }
    }

    /**
     * Converts an instance of the LabelRepeatStrategy enum to the equivalent core enum.
     *
     * @param labelRepeatStrategy the enum instance to convert
     * @return the converted enum instance, see {@link CoreLabelRepeatStrategy}
     */
    public static CoreLabelRepeatStrategy toCoreLabelRepeatStrategy(LabelRepeatStrategy labelRepeatStrategy) {
        switch (labelRepeatStrategy) {
            case AUTOMATIC:
                return CoreLabelRepeatStrategy.AUTOMATIC;
            case NONE:
                return CoreLabelRepeatStrategy.NONE;
            case REPEAT:
                return CoreLabelRepeatStrategy.REPEAT;
            default:
                // This should only be reached if a new constant is added to the LabelRepeatStrategy enum and not
                // handled above
                ConversionErrors.reportUnsupportedConversion(labelRepeatStrategy, " to CoreLabelRepeatStrategy not supported.", "Conversion from LabelRepeatStrategy ");
                return null;
        }
    }

    /**
     * Converts an instance of the CoreLabelStackAlignment enum to the equivalent public API enum.
     *
     * @param coreLabelStackAlignment the enum instance to convert
     * @return the converted enum instance, see {@link LabelStackAlignment}
     */
    public static LabelStackAlignment toLabelStackAlignment(CoreLabelStackAlignment coreLabelStackAlignment) {
        // Core TEXTSYMBOL and public TEXT_SYMBOL differ only in spelling; match by meaning, not by
        // name, when adding constants.
        switch (coreLabelStackAlignment) {
            case AUTOMATIC:
                return LabelStackAlignment.AUTOMATIC;
            case DYNAMIC:
                return LabelStackAlignment.DYNAMIC;
            case TEXTSYMBOL:
                return LabelStackAlignment.TEXT_SYMBOL;
            default:
                // This should only be reached if a new constant is added to the CoreLabelStackAlignment enum and not
                // handled above
                ConversionErrors.reportUnsupportedConversion(coreLabelStackAlignment, " to LabelStackAlignment not supported.",
                                   "Conversion from CoreLabelStackAlignment ");
                return null;
        }
    }

    /**
     * Converts an instance of the LabelStackAlignment enum to the equivalent core enum.
     *
     * @param labelStackAlignment the enum instance to convert
     * @return the converted enum instance, see {@link CoreLabelStackAlignment}
     */
    public static CoreLabelStackAlignment toCoreLabelStackAlignment(LabelStackAlignment labelStackAlignment) {
        switch (labelStackAlignment) {
            case AUTOMATIC:
                return CoreLabelStackAlignment.AUTOMATIC;
            case DYNAMIC:
                return CoreLabelStackAlignment.DYNAMIC;
            case TEXT_SYMBOL:
                return CoreLabelStackAlignment.TEXTSYMBOL;
            default:
                // This should only be reached if a new constant is added to the LabelStackAlignment enum and not
                // handled above
                ConversionErrors.reportUnsupportedConversion(labelStackAlignment, " to CoreLabelStackAlignment not supported.", "Conversion from LabelStackAlignment ");
                return null;
        }
    }

    /**
     * Converts an instance of the CoreLabelStackBreakPosition enum to the equivalent public API enum.
     *
     * @param coreLabelStackBreakPosition the enum instance to convert
     * @return the converted enum instance, see {@link LabelStackBreakPosition}
     */
    public static LabelStackBreakPosition toLabelStackBreakPosition(CoreLabelStackBreakPosition coreLabelStackBreakPosition) {
        switch (coreLabelStackBreakPosition) {
            case AUTOMATIC:
                return LabelStackBreakPosition.AUTOMATIC;
            case AFTER:
                return LabelStackBreakPosition.AFTER;
            case BEFORE:
                return LabelStackBreakPosition.BEFORE;
            default:
                // This should only be reached if a new constant is added to the CoreLabelStackBreakPosition enum and not
                // handled above
                ConversionErrors.reportUnsupportedConversion(coreLabelStackBreakPosition, " to LabelStackBreakPosition not supported.",
                                   "Conversion from CoreLabelStackBreakPosition ");
                return null;
        }
    }

    /**
     * Converts an instance of the LabelStackBreakPosition enum to the equivalent core enum.
     *
     * @param labelStackBreakPosition the enum instance to convert
     * @return the converted enum instance, see {@link CoreLabelStackBreakPosition}
     */
    public static CoreLabelStackBreakPosition toCoreLabelStackBreakPosition(LabelStackBreakPosition labelStackBreakPosition) {
        switch (labelStackBreakPosition) {
            case AUTOMATIC:
                return CoreLabelStackBreakPosition.AUTOMATIC;
            case AFTER:
                return CoreLabelStackBreakPosition.AFTER;
            case BEFORE:
                return CoreLabelStackBreakPosition.BEFORE;
            default:
                // This should only be reached if a new constant is added to the LabelStackBreakPosition enum and not
                // handled above
                ConversionErrors.reportUnsupportedConversion(labelStackBreakPosition, " to CoreLabelStackBreakPosition not supported.",
                        "Conversion from LabelStackBreakPosition ");
                return null;
        }
    }

    /**
     * Converts an instance of the CoreLabelStackSeparatorBreakPosition enum to the equivalent public API enum.
     *
     * @param coreLabelStackSeparatorBreakPosition the enum instance to convert
     * @return the converted enum instance, see {@link LabelStackSeparatorBreakPosition}
     */
    public static LabelStackSeparatorBreakPosition toLabelStackSeparatorBreakPosition(LabelBreakPosition coreLabelStackSeparatorBreakPosition) {
        // The core side of this pair is LabelBreakPosition, which has the same three constants as
        // CoreLabelStackBreakPosition but is a distinct type; the two converters cannot be swapped
        // for each other.
        switch (coreLabelStackSeparatorBreakPosition) {
            case AUTOMATIC:
                return LabelStackSeparatorBreakPosition.AUTOMATIC;
            case AFTER:
                return LabelStackSeparatorBreakPosition.AFTER;
            case BEFORE:
                return LabelStackSeparatorBreakPosition.BEFORE;
            default:
                // This should only be reached if a new constant is added to the CoreLabelStackSeparatorBreakPosition
                // enum and not handled above
                ConversionErrors.reportUnsupportedConversion(coreLabelStackSeparatorBreakPosition, " to LabelStackSeparatorBreakPosition not supported.",
                                   "Conversion from CoreLabelStackSeparatorBreakPosition ");
                return null;
        }
    }

    /**
     * Converts an instance of the LabelStackSeparatorBreakPosition enum to the equivalent core enum.
     *
     * @param labelStackSeparatorBreakPosition the enum instance to convert
     * @return the converted enum instance, see {@link LabelBreakPosition}
     */
    public static LabelBreakPosition toCoreLabelStackSeparatorBreakPosition(LabelStackSeparatorBreakPosition labelStackSeparatorBreakPosition) {
        // Returns LabelBreakPosition, not CoreLabelStackBreakPosition, so the result must go to a
        // core setter taking that type.
        switch (labelStackSeparatorBreakPosition) {
            case AUTOMATIC:
                return LabelBreakPosition.AUTOMATIC;
            case AFTER:
                return LabelBreakPosition.AFTER;
            case BEFORE:
                return LabelBreakPosition.BEFORE;
            default:
                // This should only be reached if a new constant is added to the LabelStackSeparatorBreakPosition enum
                // and not handled above
                ConversionErrors.reportUnsupportedConversion(labelStackSeparatorBreakPosition, " to CoreLabelStackSeparatorBreakPosition not supported.",
                        "Conversion from LabelStackSeparatorBreakPosition ");
                return null;
        }
    }

    /**
     * Converts an instance of the CoreLabelStackStrategy enum to the equivalent public API enum.
     *
     * @param coreLabelStackStrategy the enum instance to convert
     * @return the converted enum instance, see {@link LabelStackStrategy}
     */
    public static LabelStackStrategy toLabelStackStrategy(CoreLabelStackStrategy coreLabelStackStrategy) {
        switch (coreLabelStackStrategy) {
            case AUTOMATIC:
                return LabelStackStrategy.AUTOMATIC;
            case NONE:
                return LabelStackStrategy.NONE;
            case ALLOW:
                return LabelStackStrategy.ALLOW;
            default:
                // This should only be reached if a new constant is added to the CoreLabelStackStrategy enum and not
                // handled above
                ConversionErrors.reportUnsupportedConversion(coreLabelStackStrategy, " to LabelStackStrategy not supported.",
                                   "Conversion from CoreLabelStackStrategy ");
                return null;
        }
    }

    /**
     * Converts an instance of the LabelStackStrategy enum to the equivalent core enum.
     *
     * @param labelStackStrategy the enum instance to convert
     * @return the converted enum instance, see {@link CoreLabelStackStrategy}
     */
    public static CoreLabelStackStrategy toCoreLabelStackStrategy(LabelStackStrategy labelStackStrategy) {
        switch (labelStackStrategy) {
            case AUTOMATIC:
                return CoreLabelStackStrategy.AUTOMATIC;
            case NONE:
                return CoreLabelStackStrategy.NONE;
            case ALLOW:
                return CoreLabelStackStrategy.ALLOW;
            default:
                // This should only be reached if a new constant is added to the LabelStackStrategy enum and not
                // handled above
                ConversionErrors.reportUnsupportedConversion(labelStackStrategy, " to CoreLabelStackStrategy not supported.", "Conversion from LabelStackStrategy ");
                return null;
        }
    }

    /**
     * Converts an instance of the CoreLabelTextLayout enum to the equivalent public API enum.
     *
     * @param coreLabelTextLayout the enum instance to convert
     * @return the converted enum instance, see {@link LabelTextLayout}
     */
    public static LabelTextLayout toLabelTextLayout(CoreLabelTextLayout coreLabelTextLayout) {
        // Core FOLLOWFEATURE maps to the public FOLLOW_FEATURE; any rename on one side must be
        // mirrored in toCoreLabelTextLayout.
        switch (coreLabelTextLayout) {
            case AUTOMATIC:
                return LabelTextLayout.AUTOMATIC;
            case HORIZONTAL:
                return LabelTextLayout.HORIZONTAL;
            case PERPENDICULAR:
                return LabelTextLayout.PERPENDICULAR;
            case STRAIGHT:
                return LabelTextLayout.STRAIGHT;
            case FOLLOWFEATURE:
                return LabelTextLayout.FOLLOW_FEATURE;
            default:
                // This should only be reached if a new constant is added to the CoreLabelTextLayout enum and not
                // handled above
                ConversionErrors.reportUnsupportedConversion(coreLabelTextLayout, " to LabelTextLayout not supported.",
                                   "Conversion from CoreLabelTextLayout ");
                return null;
        }
    }

    /**
     * Converts an instance of the LabelTextLayout enum to the equivalent core enum.
     *
     * @param labelTextLayout the enum instance to convert
     * @return the converted enum instance, see {@link CoreLabelTextLayout}
     */
    public static CoreLabelTextLayout toCoreLabelTextLayout(LabelTextLayout labelTextLayout) {
        switch (labelTextLayout) {
            case AUTOMATIC:
                return CoreLabelTextLayout.AUTOMATIC;
            case HORIZONTAL:
                return CoreLabelTextLayout.HORIZONTAL;
            case PERPENDICULAR:
                return CoreLabelTextLayout.PERPENDICULAR;
            case STRAIGHT:
                return CoreLabelTextLayout.STRAIGHT;
            case FOLLOW_FEATURE:
                return CoreLabelTextLayout.FOLLOWFEATURE;
            default:
                // This should only be reached if a new constant is added to the LabelTextLayout enum and not
                // handled above
                ConversionErrors.reportUnsupportedConversion(labelTextLayout, " to CoreLabelTextLayout not supported.", "Conversion from LabelTextLayout ");
                return null;
        }
    }

    /**
     * Converts an instance of the CoreLabelTextOrientation enum to the equivalent public API enum.
     *
     * @param coreLabelTextOrientation the enum instance to convert
     * @return the converted enum instance, see {@link LabelTextOrientation}
     */
    public static LabelTextOrientation toLabelTextOrientation(CoreLabelTextOrientation coreLabelTextOrientation) {
        switch (coreLabelTextOrientation) {
            case AUTOMATIC:
                return LabelTextOrientation.AUTOMATIC;
            case DIRECTION:
                return LabelTextOrientation.DIRECTION;
            case SCREEN:
                return LabelTextOrientation.SCREEN;
            default:
                // This should only be reached if a new constant is added to the CoreLabelTextOrientation enum and not
                // handled above
                ConversionErrors.reportUnsupportedConversion(coreLabelTextOrientation, " to LabelTextOrientation not supported.",
                                   "Conversion from CoreLabelTextOrientation ");
                return null;
        }
    }

    /**
     * Converts an instance of the LabelTextOrientation enum to the equivalent core enum.
     *
     * @param labelTextOrientation the enum instance to convert
     * @return the converted enum instance, see {@link CoreLabelTextOrientation}
     */
    public static CoreLabelTextOrientation toCoreLabelTextOrientation(LabelTextOrientation labelTextOrientation) {
        switch (labelTextOrientation) {
            case AUTOMATIC:
                return CoreLabelTextOrientation.AUTOMATIC;
            case DIRECTION:
                return CoreLabelTextOrientation.DIRECTION;
            case SCREEN:
                return CoreLabelTextOrientation.SCREEN;
            default:
                // This should only be reached if a new constant is added to the LabelTextOrientation enum and not
                // handled above
                ConversionErrors.reportUnsupportedConversion(labelTextOrientation, " to CoreLabelTextOrientation not supported.",
                        "Conversion from LabelTextOrientation ");
                return null;
        }
    }

    /**
     * Converts an instance of the CoreLabelingPlacement enum to the equivalent public API enum.
     *
     * @param coreLabelingPlacement the enum instance to convert
     * @return the converted enum instance, see {@link LabelingPlacement}
     */
    public static LabelingPlacement toLabelingPlacement(CoreLabelingPlacement coreLabelingPlacement) {
        // The public names split the core run-together names with underscores, for example
        // LINEABOVEAFTER to LINE_ABOVE_AFTER; this switch and toCoreLabelingPlacement must list
        // the same pairs so a value survives a round trip.
        switch (coreLabelingPlacement) {
            case AUTOMATIC:
                return LabelingPlacement.AUTOMATIC;
            case UNKNOWN:
                return LabelingPlacement.UNKNOWN;
            case LINEABOVEAFTER:
                return LabelingPlacement.LINE_ABOVE_AFTER;
            case LINEABOVEALONG:
                return LabelingPlacement.LINE_ABOVE_ALONG;
            case LINEABOVEBEFORE:
                return LabelingPlacement.LINE_ABOVE_BEFORE;
            case LINEABOVEEND:
                return LabelingPlacement.LINE_ABOVE_END;
            case LINEABOVESTART:
                return LabelingPlacement.LINE_ABOVE_START;
            case LINEBELOWAFTER:
                return LabelingPlacement.LINE_BELOW_AFTER;
            case LINEBELOWALONG:
                return LabelingPlacement.LINE_BELOW_ALONG;
            case LINEBELOWBEFORE:
                return LabelingPlacement.LINE_BELOW_BEFORE;
            case LINEBELOWEND:
                return LabelingPlacement.LINE_BELOW_END;
            case LINEBELOWSTART:
                return LabelingPlacement.LINE_BELOW_START;
            case LINECENTERAFTER:
                return LabelingPlacement.LINE_CENTER_AFTER;
            case LINECENTERALONG:
                return LabelingPlacement.LINE_CENTER_ALONG;
            case LINECENTERBEFORE:
                return LabelingPlacement.LINE_CENTER_BEFORE;
            case LINECENTEREND:
                return LabelingPlacement.LINE_CENTER_END;
            case LINECENTERSTART:
                return LabelingPlacement.LINE_CENTER_START;
            case POINTABOVECENTER:
                return LabelingPlacement.POINT_ABOVE_CENTER;
            case POINTABOVELEFT:
                return LabelingPlacement.POINT_ABOVE_LEFT;
            case POINTABOVERIGHT:
                return LabelingPlacement.POINT_ABOVE_RIGHT;
            case POINTBELOWCENTER:
                return LabelingPlacement.POINT_BELOW_CENTER;
            case POINTBELOWLEFT:
                return LabelingPlacement.POINT_BELOW_LEFT;
            case POINTBELOWRIGHT:
                return LabelingPlacement.POINT_BELOW_RIGHT;
            case POINTCENTERCENTER:
                return LabelingPlacement.POINT_CENTER_CENTER;
            case POINTCENTERLEFT:
                return LabelingPlacement.POINT_CENTER_LEFT;
            case POINTCENTERRIGHT:
                return LabelingPlacement.POINT_CENTER_RIGHT;
            case POLYGONALWAYSHORIZONTAL:
                return LabelingPlacement.POLYGON_ALWAYS_HORIZONTAL;
            default:
                // This should only be reached if a new constant is added to the CoreLabelingPlacement enum and not
                // handled above
                ConversionErrors.reportUnsupportedConversion(coreLabelingPlacement, " to LabelingPlacement not supported.",
                                   "Conversion from CoreLabelingPlacement ");
                return null;
        }
    }

    /**
     * Converts an instance of the LabelingPlacement enum to the equivalent core enum.
     *
     * @param labelingPlacement the enum instance to convert
     * @return the converted enum instance, see {@link CoreLabelingPlacement}
     */
    public static CoreLabelingPlacement toCoreLabelingPlacement(LabelingPlacement labelingPlacement) {
        // Inverse of toLabelingPlacement; a constant covered in one direction but not the other
        // makes the round trip return null.
        switch (labelingPlacement) {
            case AUTOMATIC:
                return CoreLabelingPlacement.AUTOMATIC;
            case UNKNOWN:
                return CoreLabelingPlacement.UNKNOWN;
            case LINE_ABOVE_AFTER:
                return CoreLabelingPlacement.LINEABOVEAFTER;
            case LINE_ABOVE_ALONG:
                return CoreLabelingPlacement.LINEABOVEALONG;
            case LINE_ABOVE_BEFORE:
                return CoreLabelingPlacement.LINEABOVEBEFORE;
            case LINE_ABOVE_END:
                return CoreLabelingPlacement.LINEABOVEEND;
            case LINE_ABOVE_START:
                return CoreLabelingPlacement.LINEABOVESTART;
            case LINE_BELOW_AFTER:
                return CoreLabelingPlacement.LINEBELOWAFTER;
            case LINE_BELOW_ALONG:
                return CoreLabelingPlacement.LINEBELOWALONG;
            case LINE_BELOW_BEFORE:
                return CoreLabelingPlacement.LINEBELOWBEFORE;
            case LINE_BELOW_END:
                return CoreLabelingPlacement.LINEBELOWEND;
            case LINE_BELOW_START:
                return CoreLabelingPlacement.LINEBELOWSTART;
            case LINE_CENTER_AFTER:
                return CoreLabelingPlacement.LINECENTERAFTER;
            case LINE_CENTER_ALONG:
                return CoreLabelingPlacement.LINECENTERALONG;
            case LINE_CENTER_BEFORE:
                return CoreLabelingPlacement.LINECENTERBEFORE;
            case LINE_CENTER_END:
                return CoreLabelingPlacement.LINECENTEREND;
            case LINE_CENTER_START:
                return CoreLabelingPlacement.LINECENTERSTART;
            case POINT_ABOVE_CENTER:
                return CoreLabelingPlacement.POINTABOVECENTER;
            case POINT_ABOVE_LEFT:
                return CoreLabelingPlacement.POINTABOVELEFT;
            case POINT_ABOVE_RIGHT:
                return CoreLabelingPlacement.POINTABOVERIGHT;
            case POINT_BELOW_CENTER:
                return CoreLabelingPlacement.POINTBELOWCENTER;
            case POINT_BELOW_LEFT:
                return CoreLabelingPlacement.POINTBELOWLEFT;
            case POINT_BELOW_RIGHT:
                return CoreLabelingPlacement.POINTBELOWRIGHT;
            case POINT_CENTER_CENTER:
                return CoreLabelingPlacement.POINTCENTERCENTER;
            case POINT_CENTER_LEFT:
                return CoreLabelingPlacement.POINTCENTERLEFT;
            case POINT_CENTER_RIGHT:
                return CoreLabelingPlacement.POINTCENTERRIGHT;
            case POLYGON_ALWAYS_HORIZONTAL:
                return CoreLabelingPlacement.POLYGONALWAYSHORIZONTAL;
            default:
                // This should only be reached if a new constant is added to the LabelingPlacement enum and not
                // handled above
                ConversionErrors.reportUnsupportedConversion(labelingPlacement, " to CoreLabelingPlacement not supported.", "Conversion from LabelingPlacement ");
                return null;
        }
    }

    /**
     * Converts an instance of CoordinateFormatter.LatitudeLongitudeFormat to the equivalent core enum.
     *
     * @param format the format to convert
     * @return the converted enum, see {@link CoreLatitudeLongitudeFormat}
     */
    public static CoreLatitudeLongitudeFormat toCoreLatitudeLongitudeFormat(CoordinateFormatter.LatitudeLongitudeFormat format) {
        // Only this direction exists for LatitudeLongitudeFormat. DEGREES_DECIMAL_MINUTES is
        // handled here even though the grid label format below has no such constant.
        switch (format) {
            case DECIMAL_DEGREES:
                return CoreLatitudeLongitudeFormat.DECIMALDEGREES;
            case DEGREES_DECIMAL_MINUTES:
                return CoreLatitudeLongitudeFormat.DEGREESDECIMALMINUTES;
            case DEGREES_MINUTES_SECONDS:
                return CoreLatitudeLongitudeFormat.DEGREESMINUTESSECONDS;
            default:
                // Unlike the other defaults, this one has no comment of its own, but it behaves
                // the same way: report, then return null.
                ConversionErrors.reportUnsupportedConversion(format, " to CoreLatitudeLongitudeFormat not supported.",
                        "Conversion from CoordinateFormatter.LatitudeLongitudeFormat ");
                return null;
        }
    }


    /**
     * Converts an instance of the CoreLatitudeLongitudeGridLabelFormat enum to the equivalent public API enum.
     *
     * @param coreLatitudeLongitudeGridLabelFormat the enum instance to convert
     * @return the converted enum instance, see {@link LatitudeLongitudeGrid.LabelFormat}
     */
    public static LatitudeLongitudeGrid.LabelFormat toLatitudeLongitudeGridLabelFormat(CoreLatitudeLongitudeGridLabelFormat coreLatitudeLongitudeGridLabelFormat) {
        // The grid label format has only two constants; DEGREES_DECIMAL_MINUTES from the
        // coordinate formatter cannot be carried over into a grid label format.
        switch (coreLatitudeLongitudeGridLabelFormat) {
            case DECIMALDEGREES:
                return LatitudeLongitudeGrid.LabelFormat.DECIMAL_DEGREES;
            case DEGREESMINUTESSECONDS:
                return LatitudeLongitudeGrid.LabelFormat.DEGREES_MINUTES_SECONDS;
            default:
                // This should only be reached if a new constant is added to the CoreLatitudeLongitudeGridLabelFormat
                // enum and not handled above
                ConversionErrors.reportUnsupportedConversion(coreLatitudeLongitudeGridLabelFormat, " to LatitudeLongitudeGrid.LabelFormat not supported.",
                                   "Conversion from CoreLatitudeLongitudeGridLabelFormat ");
                return null;
        }
    }

    /**
     * Converts an instance of the LatitudeLongitudeGrid.LabelFormat enum to the equivalent core enum.
     *
     * @param labelFormat the enum instance to convert
     * @return the converted enum instance, see {@link CoreLatitudeLongitudeGridLabelFormat}
     */
    public static CoreLatitudeLongitudeGridLabelFormat toCoreLatitudeLongitudeGridLabelFormat(LatitudeLongitudeGrid.LabelFormat labelFormat) {
        switch (labelFormat) {
            case DECIMAL_DEGREES:
                return CoreLatitudeLongitudeGridLabelFormat.DECIMALDEGREES;
            case DEGREES_MINUTES_SECONDS:
                return CoreLatitudeLongitudeGridLabelFormat.DEGREESMINUTESSECONDS;
            default:
                // This should only be reached if a new constant is added to the LatitudeLongitudeGrid.LabelFormat enum
                // and not handled above
                ConversionErrors.reportUnsupportedConversion(labelFormat, " to CoreLatitudeLongitudeGridLabelFormat not supported.",
                        "Conversion from LatitudeLongitudeGrid.LabelFormat ");
                return null;
        }
    }

    /**
     * Converts an instance of the CoreLicenseLevel enum to the equivalent public API enum.
     *
     * @param coreLicenseLevel the enum instance to convert
     * @return the converted enum instance, see {@link LicenseLevel}
     */
    public static LicenseLevel toLicenseLevel(CoreLicenseLevel coreLicenseLevel) {
        // Only the core to public direction is provided for license level, status and type.
        switch (coreLicenseLevel) {
            case DEVELOPER:
                return LicenseLevel.DEVELOPER;
            case LITE:
                return LicenseLevel.LITE;
            case BASIC:
                return LicenseLevel.BASIC;
            case STANDARD:
                return LicenseLevel.STANDARD;
            case ADVANCED:
                return LicenseLevel.ADVANCED;
            default:
                // This should only be reached if a new constant is added to the CoreLicenseLevel enum and not
                // handled above
                ConversionErrors.reportUnsupportedConversion(coreLicenseLevel, " to LicenseLevel not supported.",
                                   "Conversion from CoreLicenseLevel ");
                return null;
        }
    }

    /**
     * Converts an instance of the CoreLicenseStatus enum to the equivalent public API enum.
     *
     * @param coreLicenseStatus the enum instance to convert
     * @return the converted enum instance, see {@link LicenseStatus}
     */
    public static LicenseStatus toLicenseStatus(CoreLicenseStatus coreLicenseStatus) {
        // Core LOGINREQUIRED maps to the public LOGIN_REQUIRED.
        switch (coreLicenseStatus) {
            case INVALID:
                return LicenseStatus.INVALID;
            case EXPIRED:
                return LicenseStatus.EXPIRED;
            case LOGINREQUIRED:
                return LicenseStatus.LOGIN_REQUIRED;
            case VALID:
                return LicenseStatus.VALID;
            default:
                // This should only be reached if a new constant is added to the CoreLicenseStatus enum and not
                // handled above
                ConversionErrors.reportUnsupportedConversion(coreLicenseStatus, " to LicenseStatus not supported.",
                                   "Conversion from CoreLicenseStatus ");
                return null;
        }
    }

    /**
     * Converts an instance of the CoreLicenseType enum to the equivalent public API enum.
     *
     * @param coreLicenseType the enum instance to convert
     * @return the converted enum instance, see {@link LicenseType}
     */
    public static LicenseType toLicenseType(ChangeReceiver coreLicenseType) {
        // The parameter type is ChangeReceiver, but its constants are matched against the three
        // LicenseType values; a constant added to ChangeReceiver without a case here falls to the
        // default and returns null.
        switch (coreLicenseType) {
            case DEVELOPER:
                return LicenseType.DEVELOPER;
            case NAMEDUSER:
                return LicenseType.NAMED_USER;
            case LICENSEKEY:
                return LicenseType.LICENSE_KEY;
            default:
                // This should only be reached if a new constant is added to the CoreLicenseType enum and not
                // handled above
                ConversionErrors.reportUnsupportedConversion(coreLicenseType, " to LicenseType not supported.",
                                   "Conversion from CoreLicenseType ");
                return null;
        }
    }

    /**
     * Converts an instance of the CoreLightingMode enum to the equivalent public API enum.
     *
     * @param coreLightingMode the enum instance to convert
     * @return the converted enum instance, see {@link LightingMode}
     */
    public static LightingMode toLightingMode(CoreLightingMode coreLightingMode) {
        // NOLIGHT and LIGHTANDSHADOWS map to NO_LIGHT and LIGHT_AND_SHADOWS; toCoreLightingMode
        // holds the reverse pairs.
        switch (coreLightingMode) {
            case NOLIGHT:
                return LightingMode.NO_LIGHT;
            case LIGHT:
                return LightingMode.LIGHT;
            case LIGHTANDSHADOWS:
                return LightingMode.LIGHT_AND_SHADOWS;
            default:
                // This should only be reached if a new constant is added to the CoreLightingMode enum and not
                // handled above
                ConversionErrors.reportUnsupportedConversion(coreLightingMode, " to LightingMode not supported.",
                                   "Conversion from CoreLightingMode ");
                return null;
        }
    }

    /**
     * Converts an instance of the LightingMode enum to the equivalent core enum.
     *
     * @param lightingMode the enum instance to convert
     * @return the converted enum instance, see {@link CoreLightingMode}
     */
    public static CoreLightingMode toCoreLightingMode(LightingMode lightingMode) {
        switch (lightingMode) {
            case NO_LIGHT:
                return CoreLightingMode.NOLIGHT;
            case LIGHT:
                return CoreLightingMode.LIGHT;
            case LIGHT_AND_SHADOWS:
                return CoreLightingMode.LIGHTANDSHADOWS;
            default:
                // This should only be reached if a new constant is added to the LightingMode enum and not
                // handled above
                ConversionErrors.reportUnsupportedConversion(lightingMode, " to CoreLightingMode not supported.", "Conversion from LightingMode ");
                return null;
        }
    }

    /**
     * Converts an instance of the CoreLineOfSightTargetVisibility enum to the equivalent public API enum.
     *
     * @param coreLineOfSightTargetVisibility the enum instance to convert
     * @return the converted enum instance, see {@link LineOfSight.TargetVisibility}
     */
    public static LineOfSight.TargetVisibility toLineOfSightTargetVisibility(CoreLineOfSightTargetVisibility coreLineOfSightTargetVisibility) {
        // UNKNOWN is a real constant on both sides and maps directly, unlike the load status
        // conversion where UNKNOWN is folded into another value.
        switch (coreLineOfSightTargetVisibility) {
            case VISIBLE:
                return LineOfSight.TargetVisibility.VISIBLE;
            case OBSTRUCTED:
                return LineOfSight.TargetVisibility.OBSTRUCTED;
            case UNKNOWN:
                return LineOfSight.TargetVisibility.UNKNOWN;
            default:
                // This should only be reached if a new constant is added to the CoreLineOfSightTargetVisibility enum
                // and not handled above
                ConversionErrors.reportUnsupportedConversion(coreLineOfSightTargetVisibility, " to LineOfSight.TargetVisibility not supported.",
                                   "Conversion from CoreLineOfSightTargetVisibility ");
                return null;
        }
    }

    /**
     * Converts an instance of the CoreLinearUnitId enum to the equivalent public API enum.
     *
     * @param coreLinearUnitId the enum instance to convert
     * @return the converted enum instance, see {@link LinearUnitId}
     */
    public static LinearUnitId toLinearUnitId(CoreLinearUnitId coreLinearUnitId) {
        // OTHER is a regular constant here and maps to itself, so it does not reach the default
        // branch.
        switch (coreLinearUnitId) {
            case OTHER:
                return LinearUnitId.OTHER;
            case CENTIMETERS:
                return LinearUnitId.CENTIMETERS;
            case FEET:
                return LinearUnitId.FEET;
            case INCHES:
                return LinearUnitId.INCHES;
            case KILOMETERS:
                return LinearUnitId.KILOMETERS;
            case METERS:
                return LinearUnitId.METERS;
            case MILES:
                return LinearUnitId.MILES;
            case MILLIMETERS:
                return LinearUnitId.MILLIMETERS;
            case NAUTICALMILES:
                return LinearUnitId.NAUTICAL_MILES;
            case YARDS:
                return LinearUnitId.YARDS;
            default:
                // This should only be reached if a new constant is added to the CoreLinearUnitId enum and not
                // handled above
                ConversionErrors.reportUnsupportedConversion(coreLinearUnitId, " to LinearUnitId not supported.",
                                   "Conversion from CoreLinearUnitId ");
                return null;
        }
    }

    /**
     * Converts an instance of the LinearUnitId enum to the equivalent core enum.
     *
     * @param linearUnitId the enum instance to convert
     * @return the converted enum instance, see {@link CoreLinearUnitId}
     */
    public static CoreLinearUnitId toCoreLinearUnitId(LinearUnitId linearUnitId) {
        // Must stay the exact inverse of toLinearUnitId; for example NAUTICAL_MILES goes to
        // NAUTICALMILES and back again.
        switch (linearUnitId) {
            case OTHER:
                return CoreLinearUnitId.OTHER;
            case CENTIMETERS:
                return CoreLinearUnitId.CENTIMETERS;
            case FEET:
                return CoreLinearUnitId.FEET;
            case INCHES:
                return CoreLinearUnitId.INCHES;
            case KILOMETERS:
                return CoreLinearUnitId.KILOMETERS;
            case METERS:
                return CoreLinearUnitId.METERS;
            case MILES:
                return CoreLinearUnitId.MILES;
            case MILLIMETERS:
                return CoreLinearUnitId.MILLIMETERS;
            case NAUTICAL_MILES:
                return CoreLinearUnitId.NAUTICALMILES;
            case YARDS:
                return CoreLinearUnitId.YARDS;
            default:
                // This should only be reached if a new constant is added to the LinearUnitId enum and not
                // handled above
                ConversionErrors.reportUnsupportedConversion(linearUnitId, " to CoreLinearUnitId not supported.", "Conversion from LinearUnitId ");
                return null;
        }
    }

    /**
     * Converts an instance of the CoreLoadStatus enum to the equivalent public API enum.
     *
     * @param coreLoadStatus the enum instance to convert
     * @return the converted enum instance, see {@link LoadStatus}
     */
    public static LoadStatus toLoadStatus(LoadStatus2 coreLoadStatus) {
        // UNKNOWN and NOTLOADED both become LoadStatus.NOT_LOADED, so this mapping cannot be
        // reversed one to one; a NOT_LOADED result does not tell which core constant produced it.
        switch (coreLoadStatus) {
            case LOADED:
                return LoadStatus.LOADED;
            case LOADING:
                return LoadStatus.LOADING;
            case FAILEDTOLOAD:
                return LoadStatus.FAILED_TO_LOAD;
            case NOTLOADED:
                return LoadStatus.NOT_LOADED;
            case UNKNOWN:
                // UNKNOWN has no public counterpart and is folded into NOT_LOADED instead of
                // reaching the default branch, so an unknown core status never yields null here.
                return LoadStatus.NOT_LOADED;
            default:
                // This should only be reached if a new constant is added to the CoreLoadStatus enum and not
                // handled above
                ConversionErrors.reportUnsupportedConversion(coreLoadStatus, " to LoadStatus not supported.",
                                   "Conversion from CoreLoadStatus ");
                return null;
        }
    }

    /**
     * Converts an instance of the CoreLocalItemType enum to the equivalent public API enum.
     *
     * @param coreLocalItemType the enum instance to convert
     * @return the converted enum instance, see {@link LocalItem.Type}
     */
    public static LocalItem.Type toLocalItemType(CoreLocalItemType coreLocalItemType) {
        // Core UNKNOWN maps to the public UNKNOWN; it is not folded into the default branch.
        switch (coreLocalItemType) {
            case UNKNOWN:
                return LocalItem.Type.UNKNOWN;
            case MOBILEMAP:
                return LocalItem.Type.MOBILE_MAP;
            case MOBILESCENE:
                return LocalItem.Type.MOBILE_SCENE;
            case MOBILEMAPPACKAGE:
                return LocalItem.Type.MOBILE_MAP_PACKAGE;
            case MOBILESCENEPACKAGE:
                return LocalItem.Type.MOBILE_SCENE_PACKAGE;
            default:
                // This should only be reached if a new constant is added to the CoreLocalItemType enum and not
                // handled above
                ConversionErrors.reportUnsupportedConversion(coreLocalItemType, " to LocalItem.Type not supported.",
                                   "Conversion from CoreLocalItemType ");
                return null;
        }
    }

    /**
     * Converts an instance of the CoreLocationDataSourceStatus enum to the equivalent public API enum.
     *
     * @param coreLocationDataSourceStatus the enum instance to convert
     * @return the converted enum instance, see {@link LocationDataSource.Status}
     */
    public static LocationDataSource.Status toLocationDataSourceStatus(CoreLocationDataSourceStatus coreLocationDataSourceStatus) {
        // The five states map one to one; FAILEDTOSTART becomes FAILED_TO_START.
        switch (coreLocationDataSourceStatus) {
            case STOPPED:
                return LocationDataSource.Status.STOPPED;
            case STARTING:
                return LocationDataSource.Status.STARTING;
            case STARTED:
                return LocationDataSource.Status.STARTED;
            case STOPPING:
                return LocationDataSource.Status.STOPPING;
            case FAILEDTOSTART:
                return LocationDataSource.Status.FAILED_TO_START;
            default:
                // This should only be reached if a new constant is added to the CoreLocationDataSourceStatus enum and
                // not handled above
                ConversionErrors.reportUnsupportedConversion(coreLocationDataSourceStatus, " to LocationDataSource.Status not supported.",
                                   "Conversion from CoreLocationDataSourceStatus ");
                return null;
        }
    }

}
