package com.esri.arcgisruntime.internal.util;
import com.esri.arcgisruntime.concurrent.Job;
import com.esri.arcgisruntime.internal.jni.CoreLabelAngleRotationType;
import com.esri.arcgisruntime.internal.jni.CoreLabelBarrierWeight;
import com.esri.arcgisruntime.internal.jni.CoreLabelDeconflictionStrategy;
import com.esri.arcgisruntime.internal.jni.CoreLabelLineConnection;
import com.esri.arcgisruntime.internal.jni.CoreLabelMultipartStrategy;
import com.esri.arcgisruntime.internal.jni.CoreLabelOverlapStrategy;
import com.esri.arcgisruntime.internal.jni.CoreLabelOverrunStrategy;
import com.esri.arcgisruntime.internal.jni.CoreLabelRemoveDuplicatesStrategy;
import com.esri.arcgisruntime.internal.jni.CoreJobStatus;
import com.esri.arcgisruntime.internal.jni.CoreJoinType;
import com.esri.arcgisruntime.internal.jni.CoreKmlAltitudeMode;
import com.esri.arcgisruntime.internal.jni.CoreKmlColorMode;
import com.esri.arcgisruntime.internal.jni.CoreKmlGeometryType;
import com.esri.arcgisruntime.internal.jni.CoreKmlGraphicType;
import com.esri.arcgisruntime.internal.jni.CoreKmlListItemType;
import com.esri.arcgisruntime.internal.jni.CoreKmlRefreshMode;
import com.esri.arcgisruntime.internal.jni.CoreKmlRefreshStatus;
import com.esri.arcgisruntime.internal.jni.CoreKmlTourStatus;
import com.esri.arcgisruntime.internal.jni.CoreKmlUnitsType;
import com.esri.arcgisruntime.internal.jni.CoreKmlViewRefreshMode;
import com.esri.arcgisruntime.internal.jni.CoreKmlViewpointType;
import com.esri.arcgisruntime.layers.TableJoinSublayerSource;
import com.esri.arcgisruntime.mapping.labeling.LabelAngleRotationType;
import com.esri.arcgisruntime.mapping.labeling.LabelBarrierWeight;
import com.esri.arcgisruntime.mapping.labeling.LabelDeconflictionStrategy;
import com.esri.arcgisruntime.mapping.labeling.LabelLineConnection;
import com.esri.arcgisruntime.mapping.labeling.LabelMultipartStrategy;
import com.esri.arcgisruntime.mapping.labeling.LabelOverlapStrategy;
import com.esri.arcgisruntime.mapping.labeling.LabelOverrunStrategy;
import com.esri.arcgisruntime.mapping.labeling.LabelRemoveDuplicatesStrategy;
import com.esri.arcgisruntime.ogc.kml.KmlAltitudeMode;
import com.esri.arcgisruntime.ogc.kml.KmlColorMode;
import com.esri.arcgisruntime.ogc.kml.KmlContainer;
import com.esri.arcgisruntime.ogc.kml.KmlGeometry;
import com.esri.arcgisruntime.ogc.kml.KmlNode;
import com.esri.arcgisruntime.ogc.kml.KmlPlacemark;
import com.esri.arcgisruntime.ogc.kml.KmlRefreshMode;
import com.esri.arcgisruntime.ogc.kml.KmlTourStatus;
import com.esri.arcgisruntime.ogc.kml.KmlUnitsType;
import com.esri.arcgisruntime.ogc.kml.KmlViewRefreshMode;
import com.esri.arcgisruntime.ogc.kml.KmlViewpoint;

import unnamed.ConversionErrors;

/**
 * Converts between the core enums in the jni package and the public enums, one static method per
 * direction. Each method maps a constant to the one of the same meaning on the other side. A
 * constant with no case reaches ConversionErrors.unsupportedConversion, and null is returned only
 * if that call returns normally.
 */
public final class CoreEnumConverter {

  /**
   * Passing null throws NullPointerException, because a switch on an enum reads the value's
   * ordinal before any case is tried. The same holds for every method in this class.
   */
  public static Job.Status toJobStatus(CoreJobStatus status) {
    switch (status) {
      case NOTSTARTED:
        return Job.Status.NOT_STARTED;
      case STARTED:
        return Job.Status.STARTED;
      case PAUSED:
        return Job.Status.PAUSED;
      case SUCCEEDED:
        return Job.Status.SUCCEEDED;
      case FAILED:
        return Job.Status.FAILED;
      case CANCELING:
        return Job.Status.CANCELING;
      // Unlike the other methods, the fallback here sits in a default branch. Any CoreJobStatus
      // constant not listed above, including one added later, reports an error here and never
      // silently maps to a status.
      default:
        // The message is passed as a suffix followed by a prefix, the same order used by every
        // call in this class. Keep that order when adding a conversion so the messages read the
        // same way.
        ConversionErrors.unsupportedConversion(status, " to Job.Status not supported.", "Conversion from CoreJobStatus ");
    }
    // This is reached only if unsupportedConversion returns normally. Callers must then be ready
    // for a null status.
    return null;
  }

  /**
   * INNERJOIN, LEFTOUTERJOIN and UNKNOWN each map to the public constant of the same meaning. Any
   * other core value falls through to the error call below.
   */
  public static TableJoinSublayerSource.JoinType toJoinType(CoreJoinType coreJoinType) {
    switch (coreJoinType) {
      case INNERJOIN:
        return TableJoinSublayerSource.JoinType.INNER_JOIN;
      case LEFTOUTERJOIN:
        return TableJoinSublayerSource.JoinType.LEFT_OUTER_JOIN;
      case UNKNOWN:
        return TableJoinSublayerSource.JoinType.UNKNOWN;
    }
    // Placed after the switch rather than in a default branch. Any enum constant without a case,
    // for example one added to CoreJoinType later, lands here instead of failing to compile.
    ConversionErrors.unsupportedConversion(coreJoinType, " to TableJoinSublayerSource.JoinType not supported.", "Conversion from CoreJoinType ");
    return null;
  }

  /**
   * This is the inverse of toJoinType. Keep the two in step so that a value converted to core and
   * back comes out unchanged.
   */
  public static CoreJoinType toCoreJoinType(TableJoinSublayerSource.JoinType joinType) {
    switch (joinType) {
      case INNER_JOIN:
        return CoreJoinType.INNERJOIN;
      case LEFT_OUTER_JOIN:
        return CoreJoinType.LEFTOUTERJOIN;
      case UNKNOWN:
        return CoreJoinType.UNKNOWN;
    }
    ConversionErrors.unsupportedConversion(joinType, " to CoreJoinType not supported.", "Conversion from TableJoinSublayerSource.JoinType ");
    return null;
  }

  /**
   * UNKNOWN maps to UNKNOWN, so an unrecognised mode the core has already labelled UNKNOWN still
   * converts without reaching the error call.
   */
  public static KmlAltitudeMode toKmlAltitudeMode(CoreKmlAltitudeMode altitudeMode) {
    switch (altitudeMode) {
      case CLAMPTOGROUND:
        return KmlAltitudeMode.CLAMP_TO_GROUND;
      case RELATIVETOGROUND:
        return KmlAltitudeMode.RELATIVE_TO_GROUND;
      case ABSOLUTE:
        return KmlAltitudeMode.ABSOLUTE;
      case UNKNOWN:
        return KmlAltitudeMode.UNKNOWN;
    }
    ConversionErrors.unsupportedConversion(altitudeMode, " to KmlAltitudeMode not supported.", "Conversion from CoreKMLAltitudeMode ");
    return null;
  }

  /**
   * This is the inverse of toKmlAltitudeMode. Both must list the same four constants for a round
   * trip to keep its value.
   */
  public static CoreKmlAltitudeMode toCoreKmlAltitudeMode(KmlAltitudeMode altitudeMode) {
    switch (altitudeMode) {
      case CLAMP_TO_GROUND:
        return CoreKmlAltitudeMode.CLAMPTOGROUND;
      case RELATIVE_TO_GROUND:
        return CoreKmlAltitudeMode.RELATIVETOGROUND;
      case ABSOLUTE:
        return CoreKmlAltitudeMode.ABSOLUTE;
      case UNKNOWN:
        return CoreKmlAltitudeMode.UNKNOWN;
    }
    ConversionErrors.unsupportedConversion(altitudeMode, " to CoreKMLAltitudeMode not supported.", "Conversion from KmlAltitudeMode ");
    return null;
  }

  /**
   * Only NORMAL and RANDOM are mapped. There is no UNKNOWN here, so any other core value goes
   * straight to the error call.
   */
  public static KmlColorMode toKmlColorMode(CoreKmlColorMode colorMode) {
    switch (colorMode) {
      case NORMAL:
        return KmlColorMode.NORMAL;
      case RANDOM:
        return KmlColorMode.RANDOM;
    }
    ConversionErrors.unsupportedConversion(colorMode, " to KmlColorMode not supported.", "Conversion from CoreKMLColorMode ");
    return null;
  }

  /**
   * This is the inverse of toKmlColorMode, with the same two constants.
   */
  public static CoreKmlColorMode toCoreKmlColorMode(KmlColorMode colorMode) {
    switch (colorMode) {
      case NORMAL:
        return CoreKmlColorMode.NORMAL;
      case RANDOM:
        return CoreKmlColorMode.RANDOM;
    }
    ConversionErrors.unsupportedConversion(colorMode, " to CoreKMLColorMode not supported.", "Conversion from KmlColorMode ");
    return null;
  }

  /**
   * This has no inverse in this class. Geometry types are only ever read from the core side here.
   */
  public static KmlGeometry.Type toKmlGeometryType(CoreKmlGeometryType geometryType) {
    switch (geometryType) {
      case POINT:
        return KmlGeometry.Type.POINT;
      case POLYLINE:
        return KmlGeometry.Type.POLYLINE;
      case POLYGON:
        return KmlGeometry.Type.POLYGON;
      case MODEL:
        return KmlGeometry.Type.MODEL;
      case UNKNOWN:
        return KmlGeometry.Type.UNKNOWN;
    }
    ConversionErrors.unsupportedConversion(geometryType, " to KmlGeometry.Type not supported.", "Conversion from CoreKMLGeometryType ");
    return null;
  }

  /**
   * The core constants without underscores map to the public names with underscores. For example,
   * EXTRUDEDPOLYLINE becomes EXTRUDED_POLYLINE and MULTIGEOMETRY becomes MULTI_GEOMETRY. NONE and
   * UNKNOWN stay as two separate results.
   */
  public static KmlPlacemark.GraphicType toKmlGraphicType(CoreKmlGraphicType graphicType) {
    switch (graphicType) {
      case NONE:
        return KmlPlacemark.GraphicType.NONE;
      case POINT:
        return KmlPlacemark.GraphicType.POINT;
      case POLYLINE:
        return KmlPlacemark.GraphicType.POLYLINE;
      case POLYGON:
        return KmlPlacemark.GraphicType.POLYGON;
      case EXTRUDEDPOINT:
        return KmlPlacemark.GraphicType.EXTRUDED_POINT;
      case EXTRUDEDPOLYLINE:
        return KmlPlacemark.GraphicType.EXTRUDED_POLYLINE;
      case EXTRUDEDPOLYGON:
        return KmlPlacemark.GraphicType.EXTRUDED_POLYGON;
      case MODEL:
        return KmlPlacemark.GraphicType.MODEL;
      case MULTIGEOMETRY:
        return KmlPlacemark.GraphicType.MULTI_GEOMETRY;
      case UNKNOWN:
        return KmlPlacemark.GraphicType.UNKNOWN;
    }
    ConversionErrors.unsupportedConversion(graphicType, " to KmlPlacemark.GraphicType not supported.", "Conversion from CoreKMLGraphicType ");
    return null;
  }

  /**
   * The case order differs from the public enum's order, with CHECKOFFONLY coming last. Matching
   * is by name, so the order has no effect on the result.
   */
  public static KmlContainer.ListItemType toKmlListItemType(CoreKmlListItemType listItemType) {
    switch (listItemType) {
      case CHECK:
        return KmlContainer.ListItemType.CHECK;
      case RADIOFOLDER:
        return KmlContainer.ListItemType.RADIO_FOLDER;
      case CHECKHIDECHILDREN:
        return KmlContainer.ListItemType.CHECK_HIDE_CHILDREN;
      case UNKNOWN:
        return KmlContainer.ListItemType.UNKNOWN;
      case CHECKOFFONLY:
        return KmlContainer.ListItemType.CHECK_OFF_ONLY;
    }
    ConversionErrors.unsupportedConversion(listItemType, " to KmlContainer.ListItemType not supported.", "Conversion from CoreKMLListItemType ");
    return null;
  }

  /**
   * This is the inverse of toKmlListItemType. All five constants, including UNKNOWN, convert in
   * both directions.
   */
  public static CoreKmlListItemType toCoreListItemType(KmlContainer.ListItemType listItemType) {
    switch (listItemType) {
      case CHECK:
        return CoreKmlListItemType.CHECK;
      case RADIO_FOLDER:
        return CoreKmlListItemType.RADIOFOLDER;
      case CHECK_HIDE_CHILDREN:
        return CoreKmlListItemType.CHECKHIDECHILDREN;
      case UNKNOWN:
        return CoreKmlListItemType.UNKNOWN;
      case CHECK_OFF_ONLY:
        return CoreKmlListItemType.CHECKOFFONLY;
    }
    ConversionErrors.unsupportedConversion(listItemType, " to CoreKMLListItemType not supported.", "Conversion from KmlContainer.ListItemType ");
    return null;
  }

  /**
   * There is no UNKNOWN constant here. A core value outside the three refresh modes goes to the
   * error call.
   */
  public static KmlRefreshMode toKmlRefreshMode(CoreKmlRefreshMode refreshMode) {
    switch (refreshMode) {
      case ONCHANGE:
        return KmlRefreshMode.ON_CHANGE;
      case ONINTERVAL:
        return KmlRefreshMode.ON_INTERVAL;
      case ONEXPIRE:
        return KmlRefreshMode.ON_EXPIRE;
    }
    ConversionErrors.unsupportedConversion(refreshMode, " to KmlRefreshMode not supported.", "Conversion from CoreKMLRefreshMode ");
    return null;
  }

  /**
   * This is the inverse of toKmlRefreshMode.
   */
  public static CoreKmlRefreshMode toCoreRefreshMode(KmlRefreshMode refreshMode) {
    switch (refreshMode) {
      case ON_CHANGE:
        return CoreKmlRefreshMode.ONCHANGE;
      case ON_INTERVAL:
        return CoreKmlRefreshMode.ONINTERVAL;
      case ON_EXPIRE:
        return CoreKmlRefreshMode.ONEXPIRE;
    }
    ConversionErrors.unsupportedConversion(refreshMode, " to CoreKMLRefreshMode not supported.", "Conversion from KmlRefreshMode ");
    return null;
  }

  /**
   * This is a one-way mapping. NONE and FAILED are distinct results, so a refresh that never ran
   * is not reported as failed.
   */
  public static KmlNode.RefreshStatus toKmlRefreshStatus(CoreKmlRefreshStatus refreshStatus) {
    switch (refreshStatus) {
      case NONE:
        return KmlNode.RefreshStatus.NONE;
      case INPROGRESS:
        return KmlNode.RefreshStatus.IN_PROGRESS;
      case COMPLETED:
        return KmlNode.RefreshStatus.COMPLETED;
      case FAILED:
        return KmlNode.RefreshStatus.FAILED;
    }
    ConversionErrors.unsupportedConversion(refreshStatus, " to KmlNode.RefreshStatus not supported.", "Conversion from CoreKMLRefreshStatus ");
    return null;
  }

  /**
   * This is a one-way mapping of the six tour states. None of them maps to UNKNOWN, so any other
   * core value goes to the error call.
   */
  public static KmlTourStatus toKmlTourStatus(CoreKmlTourStatus tourStatus) {
    switch (tourStatus) {
      case NOTINITIALIZED:
        return KmlTourStatus.NOT_INITIALIZED;
      case INITIALIZING:
        return KmlTourStatus.INITIALIZING;
      case INITIALIZED:
        return KmlTourStatus.INITIALIZED;
      case PLAYING:
        return KmlTourStatus.PLAYING;
      case PAUSED:
        return KmlTourStatus.PAUSED;
      case COMPLETED:
        return KmlTourStatus.COMPLETED;
    }
    ConversionErrors.unsupportedConversion(tourStatus, " to KmlTourStatus not supported.", "Conversion from CoreKMLTourStatus ");
    return null;
  }

  /**
   * For example, INSETPIXELS maps to INSET_PIXELS, and FRACTION and PIXELS keep their names.
   */
  public static KmlUnitsType toKmlUnitsType(CoreKmlUnitsType unitsType) {
    switch (unitsType) {
      case FRACTION:
        return KmlUnitsType.FRACTION;
      case PIXELS:
        return KmlUnitsType.PIXELS;
      case INSETPIXELS:
        return KmlUnitsType.INSET_PIXELS;
    }
    ConversionErrors.unsupportedConversion(unitsType, " to KmlUnitsType not supported.", "Conversion from CoreKMLUnitsType ");
    return null;
  }

  /**
   * This is the inverse of toKmlUnitsType.
   */
  public static CoreKmlUnitsType toCoreUnitsType(KmlUnitsType unitsType) {
    switch (unitsType) {
      case FRACTION:
        return CoreKmlUnitsType.FRACTION;
      case PIXELS:
        return CoreKmlUnitsType.PIXELS;
      case INSET_PIXELS:
        return CoreKmlUnitsType.INSETPIXELS;
    }
    ConversionErrors.unsupportedConversion(unitsType, " to CoreKMLUnitsType not supported.", "Conversion from KmlUnitsType ");
    return null;
  }

  /**
   * Compound core names gain an underscore after ON. For example, ONREGION becomes ON_REGION,
   * while NEVER is unchanged.
   */
  public static KmlViewRefreshMode toKmlViewRefreshMode(CoreKmlViewRefreshMode viewRefreshMode) {
    switch (viewRefreshMode) {
      case NEVER:
        return KmlViewRefreshMode.NEVER;
      case ONSTOP:
        return KmlViewRefreshMode.ON_STOP;
      case ONREQUEST:
        return KmlViewRefreshMode.ON_REQUEST;
      case ONREGION:
        return KmlViewRefreshMode.ON_REGION;
    }
    ConversionErrors.unsupportedConversion(viewRefreshMode, " to KmlViewRefreshMode not supported.", "Conversion from CoreKMLViewRefreshMode ");
    return null;
  }

  /**
   * This is the inverse of toKmlViewRefreshMode.
   */
  public static CoreKmlViewRefreshMode toCoreViewRefreshMode(KmlViewRefreshMode viewRefreshMode) {
    switch (viewRefreshMode) {
      case NEVER:
        return CoreKmlViewRefreshMode.NEVER;
      case ON_STOP:
        return CoreKmlViewRefreshMode.ONSTOP;
      case ON_REQUEST:
        return CoreKmlViewRefreshMode.ONREQUEST;
      case ON_REGION:
        return CoreKmlViewRefreshMode.ONREGION;
    }
    ConversionErrors.unsupportedConversion(viewRefreshMode, " to CoreKMLViewRefreshMode not supported.", "Conversion from KmlViewRefreshMode ");
    return null;
  }

  /**
   * This is a one-way mapping. LOOKAT becomes LOOK_AT, and UNKNOWN is passed through rather than
   * treated as an error.
   */
  public static KmlViewpoint.Type toKmlViewpointType(CoreKmlViewpointType viewpointType) {
    switch (viewpointType) {
      case CAMERA:
        return KmlViewpoint.Type.CAMERA;
      case LOOKAT:
        return KmlViewpoint.Type.LOOK_AT;
      case UNKNOWN:
        return KmlViewpoint.Type.UNKNOWN;
    }
    ConversionErrors.unsupportedConversion(viewpointType, " to KmlViewpoint.Type not supported.", "Conversion from CoreKMLViewpointType ");
    return null;
  }

  //  END KML

  public static LabelAngleRotationType toLabelAngleRotationType(CoreLabelAngleRotationType angleRotationType) {
    switch (angleRotationType) {
      case AUTOMATIC:
        return LabelAngleRotationType.AUTOMATIC;
      case ARITHMETIC:
        return LabelAngleRotationType.ARITHMETIC;
      case GEOGRAPHIC:
        return LabelAngleRotationType.GEOGRAPHIC;
    }
    ConversionErrors.unsupportedConversion(angleRotationType, " to LabelAngleRotationType not supported.", "Conversion from CoreLabelAngleRotationType ");
    return null;
  }

  /**
   * This is the inverse of toLabelAngleRotationType, with the same three constants.
   */
  public static CoreLabelAngleRotationType toCoreLabelAngleRotationType(LabelAngleRotationType angleRotationType) {
    switch (angleRotationType) {
      case AUTOMATIC:
        return CoreLabelAngleRotationType.AUTOMATIC;
      case ARITHMETIC:
        return CoreLabelAngleRotationType.ARITHMETIC;
      case GEOGRAPHIC:
        return CoreLabelAngleRotationType.GEOGRAPHIC;
    }
    ConversionErrors.unsupportedConversion(angleRotationType, " to CoreLabelAngleRotationType not supported.", "Conversion from LabelAngleRotationType ");
    return null;
  }

  /**
   * The four weights map by identical names in both directions.
   */
  public static LabelBarrierWeight toLabelBarrierWeight(CoreLabelBarrierWeight coreLabelBarrierWeight) {
    switch (coreLabelBarrierWeight) {
      case NONE:
        return LabelBarrierWeight.NONE;
      case LOW:
        return LabelBarrierWeight.LOW;
      case MEDIUM:
        return LabelBarrierWeight.MEDIUM;
      case HIGH:
        return LabelBarrierWeight.HIGH;
    }
    ConversionErrors.unsupportedConversion(coreLabelBarrierWeight, " to LabelBarrierWeight not supported.", "Conversion from CoreLabelBarrierWeight ");
    return null;
  }

  /**
   * This is the inverse of toLabelBarrierWeight.
   */
  public static CoreLabelBarrierWeight toCoreLabelBarrierWeight(LabelBarrierWeight labelBarrierWeight) {
    switch (labelBarrierWeight) {
      case NONE:
        return CoreLabelBarrierWeight.NONE;
      case LOW:
        return CoreLabelBarrierWeight.LOW;
      case MEDIUM:
        return CoreLabelBarrierWeight.MEDIUM;
      case HIGH:
        return CoreLabelBarrierWeight.HIGH;
    }
    ConversionErrors.unsupportedConversion(labelBarrierWeight, " to CoreLabelBarrierWeight not supported.", "Conversion from LabelBarrierWeight ");
    return null;
  }

  /**
   * DYNAMICNEVERREMOVE becomes DYNAMIC_NEVER_REMOVE. The other four constants keep their names.
   */
  public static LabelDeconflictionStrategy toLabelDeconflictionStrategy(CoreLabelDeconflictionStrategy
                                                                                    coreDeconflictionStrategy) {
    switch (coreDeconflictionStrategy) {
      case AUTOMATIC:
        return LabelDeconflictionStrategy.AUTOMATIC;
      case DYNAMIC:
        return LabelDeconflictionStrategy.DYNAMIC;
      case NONE:
        return LabelDeconflictionStrategy.NONE;
      case STATIC:
        return LabelDeconflictionStrategy.STATIC;
      case DYNAMICNEVERREMOVE:
        return LabelDeconflictionStrategy.DYNAMIC_NEVER_REMOVE;
    }
    ConversionErrors.unsupportedConversion(coreDeconflictionStrategy, " to LabelDeconflictionStrategy not supported.", "Conversion from CoreLabelDeconflictionStrategy ");
    return null;
  }

  /**
   * This is the inverse of toLabelDeconflictionStrategy.
   */
  public static CoreLabelDeconflictionStrategy toCoreLabelDeconflictionStrategy(LabelDeconflictionStrategy deconflictionStrategy) {
    switch (deconflictionStrategy) {
      case AUTOMATIC:
        return CoreLabelDeconflictionStrategy.AUTOMATIC;
      case DYNAMIC:
        return CoreLabelDeconflictionStrategy.DYNAMIC;
      case NONE:
        return CoreLabelDeconflictionStrategy.NONE;
      case STATIC:
        return CoreLabelDeconflictionStrategy.STATIC;
      case DYNAMIC_NEVER_REMOVE:
        return CoreLabelDeconflictionStrategy.DYNAMICNEVERREMOVE;
    }
    ConversionErrors.unsupportedConversion(deconflictionStrategy, " to CoreLabelDeconflictionStrategy not supported.", "Conversion from LabelDeconflictionStrategy ");
    return null;
  }

  /**
   * For example, MINIMIZELABELS becomes MINIMIZE_LABELS and UNAMBIGUOUSLABELS becomes
   * UNAMBIGUOUS_LABELS.
   */
  public static LabelLineConnection toLabelLineConnection(CoreLabelLineConnection coreLabelLineConnection) {
    switch (coreLabelLineConnection) {
      case AUTOMATIC:
        return LabelLineConnection.AUTOMATIC;
      case MINIMIZELABELS:
        return LabelLineConnection.MINIMIZE_LABELS;
      case NONE:
        return LabelLineConnection.NONE;
      case UNAMBIGUOUSLABELS:
        return LabelLineConnection.UNAMBIGUOUS_LABELS;
    }
    ConversionErrors.unsupportedConversion(coreLabelLineConnection, " to LabelLineConnection not supported.", "Conversion from CoreLabelLineConnection ");
    return null;
  }

  /**
   * This is the inverse of toLabelLineConnection.
   */
  public static CoreLabelLineConnection toCoreLabelLineConnection(LabelLineConnection labelLineConnection) {
    switch (labelLineConnection) {
      case AUTOMATIC:
        return CoreLabelLineConnection.AUTOMATIC;
      case MINIMIZE_LABELS:
        return CoreLabelLineConnection.MINIMIZELABELS;
      case NONE:
        return CoreLabelLineConnection.NONE;
      case UNAMBIGUOUS_LABELS:
        return CoreLabelLineConnection.UNAMBIGUOUSLABELS;
    }
    ConversionErrors.unsupportedConversion(labelLineConnection, " to CoreLabelLineConnection not supported.", "Conversion from LabelLineConnection ");
    return null;
  }

  /**
   * Every constant except AUTOMATIC starts with LABEL. For example, LABELPERSEGMENT becomes
   * LABEL_PER_SEGMENT.
   */
  public static LabelMultipartStrategy toLabelMultipartStrategy(CoreLabelMultipartStrategy
                                                                            coreMultipartStrategy) {
    switch (coreMultipartStrategy) {
      case AUTOMATIC:
        return LabelMultipartStrategy.AUTOMATIC;
      case LABELLARGEST:
        return LabelMultipartStrategy.LABEL_LARGEST;
      case LABELPERFEATURE:
        return LabelMultipartStrategy.LABEL_PER_FEATURE;
      case LABELPERPART:
        return LabelMultipartStrategy.LABEL_PER_PART;
      case LABELPERSEGMENT:
        return LabelMultipartStrategy.LABEL_PER_SEGMENT;
    }
    ConversionErrors.unsupportedConversion(coreMultipartStrategy, " to LabelMultipartStrategy not supported.", "Conversion from CoreLabelMultipartStrategy ");
    return null;
  }

  /**
   * This is the inverse of toLabelMultipartStrategy.
   */
  public static CoreLabelMultipartStrategy toCoreLabelMultipartStrategy(LabelMultipartStrategy
                                                                                  multipartStrategy) {
    switch (multipartStrategy) {
      case AUTOMATIC:
        return CoreLabelMultipartStrategy.AUTOMATIC;
      case LABEL_LARGEST:
        return CoreLabelMultipartStrategy.LABELLARGEST;
      case LABEL_PER_FEATURE:
        return CoreLabelMultipartStrategy.LABELPERFEATURE;
      case LABEL_PER_PART:
        return CoreLabelMultipartStrategy.LABELPERPART;
      case LABEL_PER_SEGMENT:
        return CoreLabelMultipartStrategy.LABELPERSEGMENT;
    }
    ConversionErrors.unsupportedConversion(multipartStrategy, " to CoreLabelMultipartStrategy not supported.", "Conversion from LabelMultipartStrategy ");
    return null;
  }

  /**
   * The four overlap strategies map by identical names.
   */
  public static LabelOverlapStrategy toLabelOverlapStrategy(CoreLabelOverlapStrategy coreOverlapStrategy) {
    switch (coreOverlapStrategy) {
      case AUTOMATIC:
        return LabelOverlapStrategy.AUTOMATIC;
      case ALLOW:
        return LabelOverlapStrategy.ALLOW;
      case AVOID:
        return LabelOverlapStrategy.AVOID;
      case EXCLUDE:
        return LabelOverlapStrategy.EXCLUDE;
    }
    ConversionErrors.unsupportedConversion(coreOverlapStrategy, " to LabelOverlapStrategy not supported.", "Conversion from CoreLabelOverlapStrategy ");
    return null;
  }

  /**
   * This is the inverse of toLabelOverlapStrategy.
   */
  public static CoreLabelOverlapStrategy toCoreLabelOverlapStrategy(LabelOverlapStrategy overlapStrategy) {
    switch (overlapStrategy) {
      case AUTOMATIC:
        return CoreLabelOverlapStrategy.AUTOMATIC;
      case ALLOW:
        return CoreLabelOverlapStrategy.ALLOW;
      case AVOID:
        return CoreLabelOverlapStrategy.AVOID;
      case EXCLUDE:
        return CoreLabelOverlapStrategy.EXCLUDE;
    }
    ConversionErrors.unsupportedConversion(overlapStrategy, " to CoreLabelOverlapStrategy not supported.", "Conversion from LabelOverlapStrategy ");
    return null;
  }

  /**
   * Only three constants exist here. NONE and ALLOW are distinct results.
   */
  public static LabelOverrunStrategy toLabelOverrunStrategy(CoreLabelOverrunStrategy coreOverrunStrategy) {
    switch (coreOverrunStrategy) {
      case AUTOMATIC:
        return LabelOverrunStrategy.AUTOMATIC;
      case NONE:
        return LabelOverrunStrategy.NONE;
      case ALLOW:
        return LabelOverrunStrategy.ALLOW;
    }
    ConversionErrors.unsupportedConversion(coreOverrunStrategy, " to LabelOverrunStrategy not supported.", "Conversion from CoreLabelOverrunStrategy ");
    return null;
  }

  /**
   * This is the inverse of toLabelOverrunStrategy.
   */
  public static CoreLabelOverrunStrategy toCoreLabelOverrunStrategy(LabelOverrunStrategy overrunStrategy) {
    switch (overrunStrategy) {
      case AUTOMATIC:
        return CoreLabelOverrunStrategy.AUTOMATIC;
      case NONE:
        return CoreLabelOverrunStrategy.NONE;
      case ALLOW:
        return CoreLabelOverrunStrategy.ALLOW;
    }
    ConversionErrors.unsupportedConversion(overrunStrategy, " to CoreLabelOverrunStrategy not supported.", "Conversion from LabelOverrunStrategy ");
    return null;
  }

  /**
   * For example, FEATURETYPE becomes FEATURE_TYPE and LABELCLASS becomes LABEL_CLASS. ALL and NONE
   * are distinct results.
   */
  public static LabelRemoveDuplicatesStrategy toLabelRemoveDuplicatesStrategy(CoreLabelRemoveDuplicatesStrategy
                                                                                          coreRemoveDuplicatesStrategy) {
    switch (coreRemoveDuplicatesStrategy) {
      case AUTOMATIC:
        return LabelRemoveDuplicatesStrategy.AUTOMATIC;
      case ALL:
        return LabelRemoveDuplicatesStrategy.ALL;
      case FEATURETYPE:
        return LabelRemoveDuplicatesStrategy.FEATURE_TYPE;
      case LABELCLASS:
        return LabelRemoveDuplicatesStrategy.LABEL_CLASS;
      case NONE:
        return LabelRemoveDuplicatesStrategy.NONE;
    }
    ConversionErrors.unsupportedConversion(coreRemoveDuplicatesStrategy, " to LabelRemoveDuplicatesStrategy not supported.", "Conversion from CoreLabelRemoveDuplicatesStrategy ");
    return null;
  }

  /**
   * This is the inverse of toLabelRemoveDuplicatesStrategy. A value converted to core and back
   * keeps its constant.
   */
  public static CoreLabelRemoveDuplicatesStrategy toCoreLabelRemoveDuplicatesStrategy(LabelRemoveDuplicatesStrategy
                                                                                              removeDuplicatesStrategy) {
    switch (removeDuplicatesStrategy) {
      case AUTOMATIC:
        return CoreLabelRemoveDuplicatesStrategy.AUTOMATIC;
      case ALL:
        return CoreLabelRemoveDuplicatesStrategy.ALL;
      case FEATURE_TYPE:
        return CoreLabelRemoveDuplicatesStrategy.FEATURETYPE;
      case LABEL_CLASS:
        return CoreLabelRemoveDuplicatesStrategy.LABELCLASS;
      case NONE:
        return CoreLabelRemoveDuplicatesStrategy.NONE;
    }
    ConversionErrors.unsupportedConversion(removeDuplicatesStrategy, " to CoreLabelRemoveDuplicatesStrategy not supported.", "Conversion from LabelRemoveDuplicatesStrategy ");
    return null;
  }
}
