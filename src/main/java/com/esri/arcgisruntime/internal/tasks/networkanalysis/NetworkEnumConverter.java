/*
 * Translates enum values between the public network-analysis enums and their Core counterparts
 * from the jni package, with one static switch method per type and direction. Barrier type, U-turn
 * policy, directions style, curb approach, route shape, start-time usage, travel direction, stop
 * type and the three service-area options convert both ways. Maneuver type, location status,
 * direction message type and attribute unit convert only from Core to public. The methods share no
 * state and need no call order. Each maps one named constant to one constant and sends any
 * constant it does not name to an error helper.
 */
package com.esri.arcgisruntime.internal.tasks.networkanalysis;

import com.esri.arcgisruntime.internal.jni.CoreRouteShapeType;
import com.esri.arcgisruntime.internal.jni.CoreStartTimeUsage;
import com.esri.arcgisruntime.internal.jni.CoreStopType;
import com.esri.arcgisruntime.internal.jni.CoreCurbApproach;
import com.esri.arcgisruntime.internal.jni.CoreServiceAreaOverlapGeometry;
import com.esri.arcgisruntime.internal.jni.CoreServiceAreaPolygonCutoffGeometry;
import com.esri.arcgisruntime.internal.jni.CoreTravelDirection;
import com.esri.arcgisruntime.internal.jni.CoreServiceAreaPolygonDetail;
import com.esri.arcgisruntime.internal.jni.CoreLocationStatus;
import com.esri.arcgisruntime.internal.jni.CoreUTurnPolicy;
import com.esri.arcgisruntime.internal.jni.CoreAttributeUnit;
import com.esri.arcgisruntime.internal.jni.CoreBarrierType;
import com.esri.arcgisruntime.internal.jni.CoreDirectionManeuverType;
import com.esri.arcgisruntime.internal.jni.CoreDirectionMessageType;
import com.esri.arcgisruntime.internal.jni.CoreDirectionsStyle;
import com.esri.arcgisruntime.internal.util.ArgumentChecks;
import com.esri.arcgisruntime.internal.util.ConversionExceptions;
import com.esri.arcgisruntime.tasks.networkanalysis.AttributeUnit;
import com.esri.arcgisruntime.tasks.networkanalysis.BarrierType;
import com.esri.arcgisruntime.tasks.networkanalysis.CurbApproach;
import com.esri.arcgisruntime.tasks.networkanalysis.DirectionManeuverType;
import com.esri.arcgisruntime.tasks.networkanalysis.DirectionMessageType;
import com.esri.arcgisruntime.tasks.networkanalysis.DirectionsStyle;
import com.esri.arcgisruntime.tasks.networkanalysis.LocationStatus;
import com.esri.arcgisruntime.tasks.networkanalysis.RouteShapeType;
import com.esri.arcgisruntime.tasks.networkanalysis.ServiceAreaOverlapGeometry;
import com.esri.arcgisruntime.tasks.networkanalysis.ServiceAreaPolygonCutoffGeometry;
import com.esri.arcgisruntime.tasks.networkanalysis.ServiceAreaPolygonDetail;
import com.esri.arcgisruntime.tasks.networkanalysis.StartTimeUsage;
import com.esri.arcgisruntime.tasks.networkanalysis.Stop;
import com.esri.arcgisruntime.tasks.networkanalysis.TravelDirection;
import com.esri.arcgisruntime.tasks.networkanalysis.UTurnPolicy;

import unnamed.ConversionErrors;

/**
 * Declares no fields, so each result depends only on the constant passed in. The methods come in
 * two styles. The earlier ones reject null through ArgumentChecks and report unmapped values
 * through ConversionErrors. The later ones, from start-time usage on, skip the null check and
 * report through ConversionExceptions with the public enum class.
 */
public final class NetworkEnumConverter {

  /**
   * Converts CoreDirectionManeuverType to DirectionManeuverType
   *
   * @param coreDirectionManeuverType Core type to convert
   * @return DirectionManeuverType
   */
  public static DirectionManeuverType toDirectionManeuverType(CoreDirectionManeuverType coreDirectionManeuverType) {
    // Null is rejected here by name, before the switch. A Java switch on a null enum reference
    // would otherwise throw a NullPointerException at the switch itself.
    ArgumentChecks.checkNotNull(coreDirectionManeuverType, "coreDirectionManeuverType");

    // Core names run the words together, while public names separate them with underscores. For
    // example, BEARLEFT maps to BEAR_LEFT and UTURN maps to U_TURN. Every case returns a different
    // public constant, so no two Core values collapse into one.
    switch (coreDirectionManeuverType) {
      case STOP:
        return DirectionManeuverType.STOP;
      case STRAIGHT:
        return DirectionManeuverType.STRAIGHT;
      case BEARLEFT:
        return DirectionManeuverType.BEAR_LEFT;
      case BEARRIGHT:
        return DirectionManeuverType.BEAR_RIGHT;
      case TURNLEFT:
        return DirectionManeuverType.TURN_LEFT;
      case TURNRIGHT:
        return DirectionManeuverType.TURN_RIGHT;
      case SHARPLEFT:
        return DirectionManeuverType.SHARP_LEFT;
      case SHARPRIGHT:
        return DirectionManeuverType.SHARP_RIGHT;
      case UTURN:
        return DirectionManeuverType.U_TURN;
      case FERRY:
        return DirectionManeuverType.FERRY;
      case ROUNDABOUT:
        return DirectionManeuverType.ROUNDABOUT;
      case HIGHWAYMERGE:
        return DirectionManeuverType.HIGHWAY_MERGE;
      case HIGHWAYEXIT:
        return DirectionManeuverType.HIGHWAY_EXIT;
      case HIGHWAYCHANGE:
        return DirectionManeuverType.HIGHWAY_CHANGE;
      case FORKCENTER:
        return DirectionManeuverType.FORK_CENTER;
      case FORKLEFT:
        return DirectionManeuverType.FORK_LEFT;
      case FORKRIGHT:
        return DirectionManeuverType.FORK_RIGHT;
      case DEPART:
        return DirectionManeuverType.DEPART;
      case TRIPITEM:
        return DirectionManeuverType.TRIP_ITEM;
      case ENDOFFERRY:
        return DirectionManeuverType.END_OF_FERRY;
      case RAMPRIGHT:
        return DirectionManeuverType.RAMP_RIGHT;
      case RAMPLEFT:
        return DirectionManeuverType.RAMP_LEFT;
      case TURNLEFTRIGHT:
        return DirectionManeuverType.TURN_LEFT_RIGHT;
      case TURNRIGHTLEFT:
        return DirectionManeuverType.TURN_RIGHT_LEFT;
      case TURNRIGHTRIGHT:
        return DirectionManeuverType.TURN_RIGHT_RIGHT;
      case TURNLEFTLEFT:
        return DirectionManeuverType.TURN_LEFT_LEFT;
      case PEDESTRIANRAMP:
        return DirectionManeuverType.PEDESTRIAN_RAMP;
      case ELEVATOR:
        return DirectionManeuverType.ELEVATOR;
      case ESCALATOR:
        return DirectionManeuverType.ESCALATOR;
      case STAIRS:
        return DirectionManeuverType.STAIRS;
      case DOORPASSAGE:
        return DirectionManeuverType.DOOR_PASSAGE;
      // UNKNOWN is an ordinary constant mapped like the others. It is not the fallback path; that
      // is the default branch below.
      case UNKNOWN:
        return DirectionManeuverType.UNKNOWN;
      // Reached only for a CoreDirectionManeuverType constant with no case above. The value and
      // the two message fragments go to ConversionErrors.unsupportedConversion. If that call
      // returns normally, the caller receives null instead of a maneuver type.
      default:
        ConversionErrors.unsupportedConversion(coreDirectionManeuverType, " to DirectionManeuverType is not supported.", "Conversion from CoreDirectionManeuverType");
        return null;
    }
  }

  /**
   * Converts CoreRouteShapeType to RouteShapeType
   *
   * @param coreRouteShapeType type to convert
   * @return RouteShapeType
   */
  public static RouteShapeType toRouteShapeType(CoreRouteShapeType coreRouteShapeType) {
    ArgumentChecks.checkNotNull(coreRouteShapeType, "coreRouteShapeType");

    // The three shapes map name for name; for example, STRAIGHTLINE becomes STRAIGHT_LINE.
    // toCoreRouteShapeType performs the exact inverse, so converting TRUESHAPEWITHMEASURES out and
    // back yields TRUESHAPEWITHMEASURES again.
    switch (coreRouteShapeType) {
      case NONE:
        return RouteShapeType.NONE;
      case STRAIGHTLINE:
        return RouteShapeType.STRAIGHT_LINE;
      case TRUESHAPEWITHMEASURES:
        return RouteShapeType.TRUE_SHAPE_WITH_MEASURES;
      default:
        // Any route shape constant besides the three named ones lands here, and null is returned
        // if the error helper comes back.
        ConversionErrors.unsupportedConversion(coreRouteShapeType, " to RouteShapeType is not supported.", "Conversion from CoreRouteShapeType");
        return null;
    }
  }

  /**
   * Converts CoreLocationStatus to LocationStatus
   *
   * @param coreLocationStatus type to convert
   * @return LocationStatus
   */
  public static LocationStatus toLocationStatus(CoreLocationStatus coreLocationStatus) {
    ArgumentChecks.checkNotNull(coreLocationStatus, "coreLocationStatus");

    // The four statuses map to their underscored public names, e.g. ONCLOSESTNOTRESTRICTED to
    // ON_CLOSEST_NOT_RESTRICTED. This class has no public-to-Core method for location status, so
    // values only flow outward.
    switch (coreLocationStatus) {
      case NOTLOCATED:
        return LocationStatus.NOT_LOCATED;
      case ONCLOSEST:
        return LocationStatus.ON_CLOSEST;
      case ONCLOSESTNOTRESTRICTED:
        return LocationStatus.ON_CLOSEST_NOT_RESTRICTED;
      case NOTREACHED:
        return LocationStatus.NOT_REACHED;
      default:
        ConversionErrors.unsupportedConversion(coreLocationStatus, " to LocationStatus is not supported.", "Conversion from CoreLocationStatus");
        return null;
    }
  }

  /**
   * Converts CoreDirectionMessageType to DirectionMessageType
   *
   * @param coreDirectionStringType type to convert
   * @return DirectionMessageType
   */
  public static DirectionMessageType toDirectionMessageType(CoreDirectionMessageType coreDirectionStringType) {
    ArgumentChecks.checkNotNull(coreDirectionStringType, "CoreDirectionMessageType");

    // Each of the fifteen named message kinds maps to the public constant made of the same words,
    // e.g. ESTIMATEDARRIVALTIME to ESTIMATED_ARRIVAL_TIME. Only the Core-to-public direction
    // exists here.
    switch (coreDirectionStringType) {
      case LENGTH:
        return DirectionMessageType.LENGTH;
      case TIME:
        return DirectionMessageType.TIME;
      case SUMMARY:
        return DirectionMessageType.SUMMARY;
      case TIMEWINDOW:
        return DirectionMessageType.TIME_WINDOW;
      case VIOLATIONTIME:
        return DirectionMessageType.VIOLATION_TIME;
      case WAITTIME:
        return DirectionMessageType.WAIT_TIME;
      case SERVICETIME:
        return DirectionMessageType.SERVICE_TIME;
      case ESTIMATEDARRIVALTIME:
        return DirectionMessageType.ESTIMATED_ARRIVAL_TIME;
      case CUMULATIVELENGTH:
        return DirectionMessageType.CUMULATIVE_LENGTH;
      case STREETNAME:
        return DirectionMessageType.STREET_NAME;
      case ALTERNATIVENAME:
        return DirectionMessageType.ALTERNATIVE_NAME;
      case BRANCH:
        return DirectionMessageType.BRANCH;
      case TOWARD:
        return DirectionMessageType.TOWARD;
      case CROSSSTREET:
        return DirectionMessageType.CROSS_STREET;
      case EXIT:
        return DirectionMessageType.EXIT;
      // A message type without a case goes to the shared error helper. If that helper returns,
      // this method yields null.
      default:
        ConversionErrors.unsupportedConversion(coreDirectionStringType, " to DirectionStringType is not supported.", "Conversion from CoreDirectionMessageType");
        return null;
    }
  }

  /**
   * Converts BarrierType to CoreBarrierType
   *
   * @param barrierType type to convert
   * @return CoreBarrierType
   */
  public static CoreBarrierType toCoreBarrierType(BarrierType barrierType) {
    ArgumentChecks.checkNotNull(barrierType, "barrierType");
    // This is the public-to-Core direction. COST_ADJUSTMENT loses its underscore to become
    // COSTADJUSTMENT. Combined with toBarrierType below, a round trip returns the starting
    // constant for both named values.
    switch (barrierType) {
      case RESTRICTION:
        return CoreBarrierType.RESTRICTION;
      case COST_ADJUSTMENT:
        return CoreBarrierType.COSTADJUSTMENT;
      // Any BarrierType constant besides RESTRICTION and COST_ADJUSTMENT goes to
      // ConversionErrors.unsupportedConversion. If that call returns, the caller receives null
      // rather than a Core barrier type.
      default:
        ConversionErrors.unsupportedConversion(barrierType, " to CoreBarrierType is not supported.", "Conversion from BarrierType");
        return null;
    }
  }

  /**
   * Converts CoreBarrierType to BarrierType
   *
   * @param coreBarrierType Core type to convert
   * @return BarrierType
   */
  public static BarrierType toBarrierType(CoreBarrierType coreBarrierType) {
    ArgumentChecks.checkNotNull(coreBarrierType, "coreBarrierType");

    // This mirrors toCoreBarrierType case for case, mapping COSTADJUSTMENT back to
    // COST_ADJUSTMENT.
    switch (coreBarrierType) {
      case RESTRICTION:
        return BarrierType.RESTRICTION;
      case COSTADJUSTMENT:
        return BarrierType.COST_ADJUSTMENT;
      default:
        ConversionErrors.unsupportedConversion(coreBarrierType, " to BarrierType is not supported.", "Conversion from CoreBarrierType");
        return null;
    }
  }

  /**
   * Converts UTurnPolicy to CoreUTurnPolicy
   *
   * @param uTurnPolicy type to convert
   * @return CoreUTurnPolicy
   */
  public static CoreUTurnPolicy toCoreUTurnPolicy(UTurnPolicy uTurnPolicy) {
    ArgumentChecks.checkNotNull(uTurnPolicy, "uturnPolicy");

    // The four policies map one to one; for example, ALLOWED_AT_DEAD_ENDS_AND_INTERSECTIONS
    // becomes ALLOWEDATDEADENDSANDINTERSECTIONS. toUTurnPolicy below reverses every case, so a
    // policy sent to Core and read back is unchanged.
    switch (uTurnPolicy) {
      case NOT_ALLOWED:
        return CoreUTurnPolicy.NOTALLOWED;
      case ALLOWED_AT_DEAD_ENDS:
        return CoreUTurnPolicy.ALLOWEDATDEADENDS;
      case ALLOWED_AT_INTERSECTIONS:
        return CoreUTurnPolicy.ALLOWEDATINTERSECTIONS;
      case ALLOWED_AT_DEAD_ENDS_AND_INTERSECTIONS:
        return CoreUTurnPolicy.ALLOWEDATDEADENDSANDINTERSECTIONS;
      default:
        ConversionErrors.unsupportedConversion(uTurnPolicy, " to CoreUTurnPolicy is not supported.", "Conversion from UturnPolicy");
        return null;
    }
  }

  /**
   * Converts CoreUTurnPolicy to UTurnPolicy
   *
   * @param coreUTurnPolicyType type to convert
   * @return UTurnPolicy
   */
  public static UTurnPolicy toUTurnPolicy(CoreUTurnPolicy coreUTurnPolicyType) {
    ArgumentChecks.checkNotNull(coreUTurnPolicyType, "CoreUTurnPolicy");

    // This is the inverse of toCoreUTurnPolicy. Adding a policy on one side needs a matching case
    // here, or the value falls through to the default branch.
    switch (coreUTurnPolicyType) {
      case NOTALLOWED:
        return UTurnPolicy.NOT_ALLOWED;
      case ALLOWEDATDEADENDS:
        return UTurnPolicy.ALLOWED_AT_DEAD_ENDS;
      case ALLOWEDATINTERSECTIONS:
        return UTurnPolicy.ALLOWED_AT_INTERSECTIONS;
      case ALLOWEDATDEADENDSANDINTERSECTIONS:
        return UTurnPolicy.ALLOWED_AT_DEAD_ENDS_AND_INTERSECTIONS;
      default:
        ConversionErrors.unsupportedConversion(coreUTurnPolicyType, " to UturnPolicy is not supported.", "Conversion from CoreUTurnPolicy");
        return null;
    }
  }

  /**
   * Converts DirectionsStyle to CoreDirectionsStyle
   *
   * @param directionsStyle type to convert
   * @return CoreDirectionsStyle
   */
  public static CoreDirectionsStyle toCoreDirectionsStyle(DirectionsStyle directionsStyle) {
    ArgumentChecks.checkNotNull(directionsStyle, "directionsStyle");

    // DESKTOP, NAVIGATION and CAMPUS have identical names on both sides, so this switch only
    // changes the enum type. Each case is still written out, so any constant without a case
    // reaches the default branch.
    switch (directionsStyle) {
      case DESKTOP:
        return CoreDirectionsStyle.DESKTOP;
      case NAVIGATION:
        return CoreDirectionsStyle.NAVIGATION;
      case CAMPUS:
        return CoreDirectionsStyle.CAMPUS;
      default:
        ConversionErrors.unsupportedConversion(directionsStyle, " to CoreDirectionsStyle is not supported.", "Conversion from DirectionsStyle");
        return null;
    }
  }

  /**
   * Converts CoreDirectionsStyle to DirectionsStyle
   *
   * @param coreDirectionsStyle type to convert
   * @return DirectionsStyle
   */
  public static DirectionsStyle toDirectionsStyle(CoreDirectionsStyle coreDirectionsStyle) {
    ArgumentChecks.checkNotNull(coreDirectionsStyle, "coreDirectionsStyle");

    // Same three styles in the Core-to-public direction; a round trip through both methods leaves
    // the style unchanged.
    switch (coreDirectionsStyle) {
      case DESKTOP:
        return DirectionsStyle.DESKTOP;
      case NAVIGATION:
        return DirectionsStyle.NAVIGATION;
      case CAMPUS:
        return DirectionsStyle.CAMPUS;
      default:
        ConversionErrors.unsupportedConversion(coreDirectionsStyle, " to DirectionsStyle is not supported.", "Conversion from CoreDirectionsStyle");
        return null;
    }
  }

  /**
   * Converts CurbApproach to CoreCurbApproach
   *
   * @param curbApproach curbApproach type to convert
   * @return CoreCurbApproach
   */
  public static CoreCurbApproach toCoreCurbApproach(CurbApproach curbApproach) {
    ArgumentChecks.checkNotNull(curbApproach, "curbApproach");

    // NO_UTURN maps to NOUTURN, and the side values lose their underscores. UNKNOWN passes through
    // as a real constant, not as the error path.
    switch (curbApproach) {
      case EITHER_SIDE:
        return CoreCurbApproach.EITHERSIDE;
      case LEFT_SIDE:
        return CoreCurbApproach.LEFTSIDE;
      case RIGHT_SIDE:
        return CoreCurbApproach.RIGHTSIDE;
      case NO_UTURN:
        return CoreCurbApproach.NOUTURN;
      case UNKNOWN:
        return CoreCurbApproach.UNKNOWN;
      default:
        ConversionErrors.unsupportedConversion(curbApproach, " to CoreCurbApproach is not supported.", "Conversion from CurbApproach");
        return null;
    }
  }

  /**
   * Converts CoreCurbApproach to CurbApproach
   *
   * @param coreCurbApproach coreCurbApproach core type to convert
   * @return CurbApproach
   */
  public static CurbApproach toCurbApproach(CoreCurbApproach coreCurbApproach) {
    ArgumentChecks.checkNotNull(coreCurbApproach, "coreCurbApproach");

    // This is the inverse of toCoreCurbApproach, so for example NOUTURN comes back as NO_UTURN and
    // LEFTSIDE as LEFT_SIDE.
    switch (coreCurbApproach) {
      case EITHERSIDE:
        return CurbApproach.EITHER_SIDE;
      case LEFTSIDE:
        return CurbApproach.LEFT_SIDE;
      case RIGHTSIDE:
        return CurbApproach.RIGHT_SIDE;
      case NOUTURN:
        return CurbApproach.NO_UTURN;
      case UNKNOWN:
        return CurbApproach.UNKNOWN;
      default:
        ConversionErrors.unsupportedConversion(coreCurbApproach, " to CurbApproach is not supported.", "Conversion from CoreCurbApproach");
        return null;
    }
  }

  /**
   * Converts CoreAttributeUnit to AttributeUnit
   *
   * @param coreAttributeUnit type to convert
   * @return AttributeUnit
   */
  public static AttributeUnit toAttributeUnit(CoreAttributeUnit coreAttributeUnit) {
    ArgumentChecks.checkNotNull(coreAttributeUnit, "coreAttributeUnit");

    // Lengths, DECIMALDEGREES and the time units all map name for name, e.g. NAUTICALMILES to
    // NAUTICAL_MILES. Only the enum constant is swapped and no quantity is scaled. This class has
    // no reverse method for units.
    switch (coreAttributeUnit) {
      case UNKNOWN:
        return AttributeUnit.UNKNOWN;
      case INCHES:
        return AttributeUnit.INCHES;
      case FEET:
        return AttributeUnit.FEET;
      case YARDS:
        return AttributeUnit.YARDS;
      case MILES:
        return AttributeUnit.MILES;
      case MILLIMETERS:
        return AttributeUnit.MILLIMETERS;
      case CENTIMETERS:
        return AttributeUnit.CENTIMETERS;
      case DECIMETERS:
        return AttributeUnit.DECIMETERS;
      case METERS:
        return AttributeUnit.METERS;
      case KILOMETERS:
        return AttributeUnit.KILOMETERS;
      case NAUTICALMILES:
        return AttributeUnit.NAUTICAL_MILES;
      case DECIMALDEGREES:
        return AttributeUnit.DECIMAL_DEGREES;
      case SECONDS:
        return AttributeUnit.SECONDS;
      case MINUTES:
        return AttributeUnit.MINUTES;
      case HOURS:
        return AttributeUnit.HOURS;
      case DAYS:
        return AttributeUnit.DAYS;
      default:
        // An attribute unit without a case goes to the error helper, and null is returned if it
        // comes back.
        ConversionErrors.unsupportedConversion(coreAttributeUnit, " to AttributeUnit is not supported.", "Conversion from CoreAttributeUnit ");
        return null;
    }
  }

  /**
   * Converts RouteShapeType to CoreRouteShapeType
   *
   * @param routeShapeType type to convert
   * @return CoreRouteShapeType
   */
  public static CoreRouteShapeType toCoreRouteShapeType(RouteShapeType routeShapeType) {
    ArgumentChecks.checkNotNull(routeShapeType, "routeShapeType");

    // This is the inverse of toRouteShapeType. STRAIGHT_LINE goes to STRAIGHTLINE, and
    // TRUE_SHAPE_WITH_MEASURES goes to TRUESHAPEWITHMEASURES.
    switch (routeShapeType) {
      case NONE:
        return CoreRouteShapeType.NONE;
      case STRAIGHT_LINE:
        return CoreRouteShapeType.STRAIGHTLINE;
      case TRUE_SHAPE_WITH_MEASURES:
        return CoreRouteShapeType.TRUESHAPEWITHMEASURES;
      default:
        ConversionErrors.unsupportedConversion(routeShapeType, " to CoreRouteShapeType is not supported.", "Conversion from RouteShapeType");
        return null;
    }
  }

  /**
   * Converts {@link StartTimeUsage} to {@link CoreStartTimeUsage}.
   *
   * @param t value to convert
   * @return equivalent internal value
   */
  public static CoreStartTimeUsage toCoreStartTimeUsage(StartTimeUsage t) {

    // Unlike the methods above, no ArgumentChecks call runs first. A null argument therefore makes
    // this switch throw a NullPointerException before any case or the default is reached.
    switch (t) {
      case DEPARTURE_TIME:
        return CoreStartTimeUsage.DEPARTURETIME;
      case ARRIVAL_TIME:
        return CoreStartTimeUsage.ARRIVALTIME;
      default:
        // A StartTimeUsage constant without a case goes to throwUnsupportedToInternal, along with
        // the public enum class and the value. The return null below runs only if that helper
        // returns.
        ConversionExceptions.throwUnsupportedToInternal(StartTimeUsage.class, t);
        return null;
    }
  }

  /**
   * Converts {@link CoreStartTimeUsage} to {@link StartTimeUsage}.
   *
   * @param st value to convert
   * @return equivalent layer value
   */
  public static StartTimeUsage toStartTimeUsage(CoreStartTimeUsage st) {

    // This is the inverse of toCoreStartTimeUsage. As there, null is not checked and fails at the
    // switch.
    switch (st) {
      case DEPARTURETIME:
        return StartTimeUsage.DEPARTURE_TIME;
      case ARRIVALTIME:
        return StartTimeUsage.ARRIVAL_TIME;
      default:
        // The Core-to-public helper receives the public StartTimeUsage class, not
        // CoreStartTimeUsage, together with the Core value that had no case.
        ConversionExceptions.throwUnsupportedToPublic(StartTimeUsage.class, st);
        return null;
    }
  }

  /**
   * Converts {@link TravelDirection} to {@link CoreTravelDirection}.
   *
   * @param fd value to convert
   * @return equivalent internal value
   */
  public static CoreTravelDirection toCoreTravelDirection(TravelDirection fd) {

    // FROM_FACILITY and TO_FACILITY lose their underscores on the Core side. toTravelDirection
    // below maps them back, so a round trip returns the starting direction.
    switch (fd) {
      case FROM_FACILITY:
        return CoreTravelDirection.FROMFACILITY;
      case TO_FACILITY:
        return CoreTravelDirection.TOFACILITY;
      default:
        // An unnamed travel direction is reported through the public-to-Core helper, and null
        // follows only if that helper returns.
        ConversionExceptions.throwUnsupportedToInternal(TravelDirection.class, fd);
        return null;
    }
  }

  /**
   * Converts {@link CoreTravelDirection} to {@link TravelDirection}.
   *
   * @param fd value to convert
   * @return equivalent layer value
   */
  public static TravelDirection toTravelDirection(CoreTravelDirection fd) {

    // This is the Core-to-public inverse. A null argument throws a NullPointerException at the
    // switch, since there is no explicit check.
    switch (fd) {
      case FROMFACILITY:
        return TravelDirection.FROM_FACILITY;
      case TOFACILITY:
        return TravelDirection.TO_FACILITY;
      default:
        ConversionExceptions.throwUnsupportedToPublic(TravelDirection.class, fd);
        return null;
    }
  }

  /**
   * Converts {@link Stop.Type} to {@link CoreStopType}.
   *
   * @param t value to convert
   * @return equivalent internal value
   */
  public static CoreStopType toCoreStopType(Stop.Type t) {

    // Stop.Type is nested in the public Stop class. STOP and WAYPOINT keep their names on both
    // sides, while REST_BREAK becomes RESTBREAK.
    switch (t) {
      case STOP:
        return CoreStopType.STOP;
      case WAYPOINT:
        return CoreStopType.WAYPOINT;
      case REST_BREAK:
        return CoreStopType.RESTBREAK;
      default:
        // The nested enum's class, Stop.Type.class, is what the error helper receives for an
        // unmapped stop type.
        ConversionExceptions.throwUnsupportedToInternal(Stop.Type.class, t);
        return null;
    }
  }

  /**
   * Converts {@link CoreStopType} to {@link Stop.Type}.
   *
   * @param st value to convert
   * @return equivalent layer value
   */
  public static Stop.Type toStopType(CoreStopType st) {

    // This reverses toCoreStopType; for example, RESTBREAK comes back as REST_BREAK.
    switch (st) {
      case STOP:
        return Stop.Type.STOP;
      case WAYPOINT:
        return Stop.Type.WAYPOINT;
      case RESTBREAK:
        return Stop.Type.REST_BREAK;
      default:
        ConversionExceptions.throwUnsupportedToPublic(Stop.Type.class, st);
        return null;
    }
  }

  /**
   * Converts a {@link CoreServiceAreaPolygonDetail} to a {@link ServiceAreaPolygonDetail}.
   *
   * @param serviceAreaPolygonDetail the value to convert.
   * @return equivalent public value.
   */
  public static ServiceAreaPolygonDetail toServiceAreaPolygonDetail(CoreServiceAreaPolygonDetail serviceAreaPolygonDetail) {

    // GENERALIZED, STANDARD and HIGH share names on both sides. toCoreServiceAreaPolygonDetail
    // below is the exact inverse, so a detail level survives a round trip.
    switch (serviceAreaPolygonDetail) {
      case GENERALIZED:
        return ServiceAreaPolygonDetail.GENERALIZED;
      case STANDARD:
        return ServiceAreaPolygonDetail.STANDARD;
      case HIGH:
        return ServiceAreaPolygonDetail.HIGH;
      default:
        // A Core detail level without a case is reported through the Core-to-public helper with
        // the public enum class.
        ConversionExceptions.throwUnsupportedToPublic(ServiceAreaPolygonDetail.class, serviceAreaPolygonDetail);
        return null;
    }
  }

  /**
   * Converts a {@link ServiceAreaPolygonDetail} to a {@link CoreServiceAreaPolygonDetail}.
   *
   * @param serviceAreaPolygonDetail the value to convert.
   * @return equivalent internal value.
   */
  public static CoreServiceAreaPolygonDetail toCoreServiceAreaPolygonDetail(ServiceAreaPolygonDetail serviceAreaPolygonDetail) {

    // Same three detail levels in the public-to-Core direction. Null fails at the switch, because
    // no argument check precedes it.
    switch (serviceAreaPolygonDetail) {
      case GENERALIZED:
        return CoreServiceAreaPolygonDetail.GENERALIZED;
      case STANDARD:
        return CoreServiceAreaPolygonDetail.STANDARD;
      case HIGH:
        return CoreServiceAreaPolygonDetail.HIGH;
      default:
        ConversionExceptions.throwUnsupportedToInternal(ServiceAreaPolygonDetail.class, serviceAreaPolygonDetail);
        return null;
    }
  }

  /**
   * Converts a {@link CoreServiceAreaOverlapGeometry} to a {@link ServiceAreaOverlapGeometry}.
   *
   * @param serviceAreaOverlapGeometry the value to convert.
   * @return equivalent public value.
   */
  public static ServiceAreaOverlapGeometry toServiceAreaOverlapGeometry(CoreServiceAreaOverlapGeometry serviceAreaOverlapGeometry) {

    // OVERLAP, DISSOLVE and SPLIT map to identically named constants. This method and
    // toCoreServiceAreaOverlapGeometry undo each other.
    switch (serviceAreaOverlapGeometry) {
      case OVERLAP:
        return ServiceAreaOverlapGeometry.OVERLAP;
      case DISSOLVE:
        return ServiceAreaOverlapGeometry.DISSOLVE;
      case SPLIT:
        return ServiceAreaOverlapGeometry.SPLIT;
      default:
        ConversionExceptions.throwUnsupportedToPublic(ServiceAreaOverlapGeometry.class, serviceAreaOverlapGeometry);
        return null;
    }
  }

  /**
   * Converts a {@link ServiceAreaOverlapGeometry} to a {@link CoreServiceAreaOverlapGeometry}.
   *
   * @param serviceAreaOverlapGeometry the value to convert.
   * @return equivalent internal value.
   */
  public static CoreServiceAreaOverlapGeometry toCoreServiceAreaOverlapGeometry(ServiceAreaOverlapGeometry serviceAreaOverlapGeometry) {

    // This is the public-to-Core inverse of the overlap mapping above. Any constant without a case
    // reaches the ToInternal helper.
    switch (serviceAreaOverlapGeometry) {
      case OVERLAP:
        return CoreServiceAreaOverlapGeometry.OVERLAP;
      case DISSOLVE:
        return CoreServiceAreaOverlapGeometry.DISSOLVE;
      case SPLIT:
        return CoreServiceAreaOverlapGeometry.SPLIT;
      default:
        ConversionExceptions.throwUnsupportedToInternal(ServiceAreaOverlapGeometry.class, serviceAreaOverlapGeometry);
        return null;
    }
  }

  /**
   * Converts a {@link CoreServiceAreaPolygonCutoffGeometry} to a {@link ServiceAreaPolygonCutoffGeometry}.
   *
   * @param serviceAreaPolygonCutoffGeometry the value to convert.
   * @return equivalent public value.
   */
  public static ServiceAreaPolygonCutoffGeometry toServiceAreaPolygonCutoffGeometry(CoreServiceAreaPolygonCutoffGeometry serviceAreaPolygonCutoffGeometry) {

    // The two cutoff shapes, RINGS and DISKS, map name for name. Any other Core constant reaches
    // the default branch.
    switch (serviceAreaPolygonCutoffGeometry) {
      case RINGS:
        return ServiceAreaPolygonCutoffGeometry.RINGS;
      case DISKS:
        return ServiceAreaPolygonCutoffGeometry.DISKS;
      default:
        ConversionExceptions.throwUnsupportedToPublic(ServiceAreaPolygonCutoffGeometry.class, serviceAreaPolygonCutoffGeometry);
        return null;
    }
  }

  /**
   * Converts a {@link ServiceAreaPolygonCutoffGeometry} to a {@link CoreServiceAreaPolygonCutoffGeometry}.
   *
   * @param serviceAreaPolygonCutoffGeometry the value to convert.
   * @return equivalent internal value.
   */
  public static CoreServiceAreaPolygonCutoffGeometry toCoreServiceAreaPolygonCutoffGeometry(ServiceAreaPolygonCutoffGeometry serviceAreaPolygonCutoffGeometry) {

    // This is the inverse of toServiceAreaPolygonCutoffGeometry, completing the round trip for
    // both cutoff shapes.
    switch (serviceAreaPolygonCutoffGeometry) {
      case RINGS:
        return CoreServiceAreaPolygonCutoffGeometry.RINGS;
      case DISKS:
        return CoreServiceAreaPolygonCutoffGeometry.DISKS;
      default:
        // An unnamed cutoff geometry is reported through the public-to-Core helper, and null
        // follows only if that helper returns.
        ConversionExceptions.throwUnsupportedToInternal(ServiceAreaPolygonCutoffGeometry.class, serviceAreaPolygonCutoffGeometry);
        return null;
    }
  }

}
