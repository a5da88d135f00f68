package com.esri.arcgisruntime.internal.util;
import com.esri.arcgisruntime.arcgisservices.VersionAccess;
import com.esri.arcgisruntime.internal.jni.CoreArcGISMapImageSublayer;
import com.esri.arcgisruntime.internal.jni.CoreArcGISSublayer;
import com.esri.arcgisruntime.internal.jni.CoreArcGISTiledSublayer;
import com.esri.arcgisruntime.internal.jni.CoreSubtypeSublayer;
import com.esri.arcgisruntime.internal.jni.ComparisonOperator;
import com.esri.arcgisruntime.internal.jni.ComparisonOperator2;
import com.esri.arcgisruntime.internal.jni.CoreWrapAroundMode;
import com.esri.arcgisruntime.internal.jni.CoreUtilityMinimumStartingLocations;
import com.esri.arcgisruntime.internal.jni.CoreUtilityNetworkAttributeDataType;
import com.esri.arcgisruntime.internal.jni.CoreUtilityNetworkSourceType;
import com.esri.arcgisruntime.internal.jni.CoreUtilityNetworkSourceUsageType;
import com.esri.arcgisruntime.internal.jni.CoreUtilityNetworkSyncMode;
import com.esri.arcgisruntime.internal.jni.CoreUtilityPropagatorFunctionType;
import com.esri.arcgisruntime.internal.jni.CoreUtilitySubnetworkControllerType;
import com.esri.arcgisruntime.internal.jni.CoreUtilityTerminalDirectionality;
import com.esri.arcgisruntime.internal.jni.CoreUtilityTierTopologyType;
import com.esri.arcgisruntime.internal.jni.CoreUtilityTierType;
import com.esri.arcgisruntime.internal.jni.CoreUtilityTraceFunctionType;
import com.esri.arcgisruntime.internal.jni.CoreUtilityTraceResultType;
import com.esri.arcgisruntime.internal.jni.CoreUtilityTraceType;
import com.esri.arcgisruntime.internal.jni.TraversabilityScope;
import com.esri.arcgisruntime.internal.jni.Access;
import com.esri.arcgisruntime.internal.jni.CoreVerticalAlignment;
import com.esri.arcgisruntime.internal.jni.CoreViewpointType;
import com.esri.arcgisruntime.internal.jni.CoreWMSVersion;
import com.esri.arcgisruntime.layers.ArcGISMapImageSublayer;
import com.esri.arcgisruntime.layers.ArcGISSublayer;
import com.esri.arcgisruntime.layers.ArcGISTiledSublayer;
import com.esri.arcgisruntime.layers.SubtypeSublayer;
import com.esri.arcgisruntime.mapping.Viewpoint;
import com.esri.arcgisruntime.mapping.view.WrapAroundMode;
import com.esri.arcgisruntime.ogc.wms.WmsVersion;
import com.esri.arcgisruntime.symbology.TextSymbol;
import com.esri.arcgisruntime.tasks.geodatabase.UtilityNetworkSyncMode;
import com.esri.arcgisruntime.utilitynetworks.UtilityAttributeComparisonOperator;
import com.esri.arcgisruntime.utilitynetworks.UtilityCategoryComparisonOperator;
import com.esri.arcgisruntime.utilitynetworks.UtilityMinimumStartingLocations;
import com.esri.arcgisruntime.utilitynetworks.UtilityNetworkAttribute;
import com.esri.arcgisruntime.utilitynetworks.UtilityNetworkSource;
import com.esri.arcgisruntime.utilitynetworks.UtilityPropagatorFunctionType;
import com.esri.arcgisruntime.utilitynetworks.UtilitySubnetworkControllerType;
import com.esri.arcgisruntime.utilitynetworks.UtilityTerminalDirectionality;
import com.esri.arcgisruntime.utilitynetworks.UtilityTierTopologyType;
import com.esri.arcgisruntime.utilitynetworks.UtilityTierType;
import com.esri.arcgisruntime.utilitynetworks.UtilityTraceFunctionType;
import com.esri.arcgisruntime.utilitynetworks.UtilityTraceResult;
import com.esri.arcgisruntime.utilitynetworks.UtilityTraceType;
import com.esri.arcgisruntime.utilitynetworks.UtilityTraversabilityScope;

import unnamed.ConversionErrors;

/**
 * Static two-way mappings between the core enums from the jni package and the public API enums.
 * Each method is a switch over every known constant. Any unmatched constant goes to
 * ConversionErrors.reportUnsupported and, if that returns, the method returns null. Switching on a
 * null enum throws NullPointerException before any case runs, so every method except
 * toArcGISSublayer requires a non-null argument. When a constant is added on either side, update
 * both directions where both exist. Otherwise the new value silently hits the default branch.
 */
public final class CoreEnumConverter {

  /**
   * Maps each of the ten core attribute operators to the public constant with the same meaning.
   * The core names have no underscores, for example NOTEQUAL becomes NOT_EQUAL. This must stay the
   * exact inverse of toCoreAttributeComparisonOperator, so that a value converted out and back
   * comes back unchanged.
   */
  public static UtilityAttributeComparisonOperator toUtilityAttributeComparisonOperator(ComparisonOperator e) {
    switch(e) {
    case EQUAL:
      return UtilityAttributeComparisonOperator.EQUAL;
    case NOTEQUAL:
      return UtilityAttributeComparisonOperator.NOT_EQUAL;
    case GREATERTHAN:
      return UtilityAttributeComparisonOperator.GREATER_THAN;
    case GREATERTHANEQUAL:
      return UtilityAttributeComparisonOperator.GREATER_THAN_EQUAL;
    case LESSTHAN:
      return UtilityAttributeComparisonOperator.LESS_THAN;
    case LESSTHANEQUAL:
      return UtilityAttributeComparisonOperator.LESS_THAN_EQUAL;
    case INCLUDESTHEVALUES:
      return UtilityAttributeComparisonOperator.INCLUDES_THE_VALUES;
    case DOESNOTINCLUDETHEVALUES:
      return UtilityAttributeComparisonOperator.DOES_NOT_INCLUDE_THE_VALUES;
    case INCLUDESANY:
      return UtilityAttributeComparisonOperator.INCLUDES_ANY;
    case DOESNOTINCLUDEANY:
      return UtilityAttributeComparisonOperator.DOES_NOT_INCLUDE_ANY;
    default:
      // The message names CoreUtilityAttributeComparisonOperator, although the parameter type is
      // ComparisonOperator. The text is kept as is.
      ConversionErrors.reportUnsupported(e, " to UtilityAttributeComparisonOperator not supported.",
          "Conversion from CoreUtilityAttributeComparisonOperator ");
      return null;
    }
  }

  /**
   * This is the inverse of toUtilityAttributeComparisonOperator. The two case lists must cover the
   * same ten values in pairs.
   */
  public static ComparisonOperator toCoreAttributeComparisonOperator(UtilityAttributeComparisonOperator e) {
    switch (e) {
    case EQUAL:
      return ComparisonOperator.EQUAL;
    case NOT_EQUAL:
      return ComparisonOperator.NOTEQUAL;
    case GREATER_THAN:
      return ComparisonOperator.GREATERTHAN;
    case GREATER_THAN_EQUAL:
      return ComparisonOperator.GREATERTHANEQUAL;
    case LESS_THAN:
      return ComparisonOperator.LESSTHAN;
    case LESS_THAN_EQUAL:
      return ComparisonOperator.LESSTHANEQUAL;
    case INCLUDES_THE_VALUES:
      return ComparisonOperator.INCLUDESTHEVALUES;
    case DOES_NOT_INCLUDE_THE_VALUES:
      return ComparisonOperator.DOESNOTINCLUDETHEVALUES;
    case INCLUDES_ANY:
      return ComparisonOperator.INCLUDESANY;
    case DOES_NOT_INCLUDE_ANY:
      return ComparisonOperator.DOESNOTINCLUDEANY;
    default:
      ConversionErrors.reportUnsupported(e, " to CoreUtilityAttributeComparisonOperator not supported.",
          "Conversion from UtilityAttributeComparisonOperator ");
      return null;
    }
  }

  /**
   * Category operators use a separate core enum, ComparisonOperator2, with only EXISTS and
   * DOESNOTEXIST. Do not mix it with the attribute operator enum.
   */
  public static UtilityCategoryComparisonOperator toUtilityCategoryComparisonOperator(ComparisonOperator2 e) {
    switch(e) {
    case EXISTS:
      return UtilityCategoryComparisonOperator.EXISTS;
    case DOESNOTEXIST:
      return UtilityCategoryComparisonOperator.DOES_NOT_EXIST;
    default:
      ConversionErrors.reportUnsupported(e, " to UtilityCategoryComparisonOperator not supported.",
          "Conversion from CoreUtilityCategoryComparisonOperator ");
      return null;
    }
  }

  /**
   * This is the inverse of toUtilityCategoryComparisonOperator.
   */
  public static ComparisonOperator2 toCoreCategoryComparisonOperator(UtilityCategoryComparisonOperator e) {
    switch (e) {
    case EXISTS:
      return ComparisonOperator2.EXISTS;
    case DOES_NOT_EXIST:
      return ComparisonOperator2.DOESNOTEXIST;
    default:
      ConversionErrors.reportUnsupported(e, " to CoreUtilityCategoryComparisonOperator not supported.",
          "Conversion from UtilityCategoryComparisonOperator ");
      return null;
    }
  }

  /**
   * This mapping goes one way only; the class has no reverse method for it.
   */
  public static UtilityMinimumStartingLocations toUtilityMinimumStartingLocations(CoreUtilityMinimumStartingLocations e) {
    switch (e) {
    case ONE:
      return UtilityMinimumStartingLocations.ONE;
    case MANY:
      return UtilityMinimumStartingLocations.MANY;
    default:
      ConversionErrors.reportUnsupported(e, " to UtilityMinimumStartingLocations not supported.",
          "Conversion from CoreUtilityMinimumStartingLocations ");
      return null;
    }
  }

  /**
   * This mapping goes one way only. The four data types map by identical names.
   */
  public static UtilityNetworkAttribute.DataType toUtilityNetworkAttributeDataType(CoreUtilityNetworkAttributeDataType e) {
    switch(e) {
    case INTEGER:
      return UtilityNetworkAttribute.DataType.INTEGER;
    case FLOAT:
      return UtilityNetworkAttribute.DataType.FLOAT;
    case DOUBLE:
      return UtilityNetworkAttribute.DataType.DOUBLE;
    case BOOLEAN:
      return UtilityNetworkAttribute.DataType.BOOLEAN;
    default:
      ConversionErrors.reportUnsupported(e, " to UtilityNetworkAttribute.DataType not supported.",
          "Conversion from CoreUtilityNetworkAttributeDataType ");
      return null;
    }
  }

  /**
   * This mapping goes one way only. JUNCTION and EDGE map by name.
   */
  public static UtilityNetworkSource.Type toUtilityNetworkSourceType(CoreUtilityNetworkSourceType e) {
    switch(e) {
    case JUNCTION:
      return UtilityNetworkSource.Type.JUNCTION;
    case EDGE:
      return UtilityNetworkSource.Type.EDGE;
    default:
      ConversionErrors.reportUnsupported(e, " to UtilityNetworkSource.Type not supported.",
          "Conversion from CoreUtilityNetworkSourceType ");
      return null;
    }
  }

  /**
   * The twelve usage types map one to one. Compound core names gain underscores, for example
   * STRUCTUREJUNCTIONOBJECT becomes STRUCTURE_JUNCTION_OBJECT.
   */
  public static UtilityNetworkSource.UsageType toUtilityNetworkSourceUsageType(CoreUtilityNetworkSourceUsageType e) {
    switch(e) {
    case DEVICE:
      return UtilityNetworkSource.UsageType.DEVICE;
    case JUNCTION:
      return UtilityNetworkSource.UsageType.JUNCTION;
    case LINE:
      return UtilityNetworkSource.UsageType.LINE;
    case ASSEMBLY:
      return UtilityNetworkSource.UsageType.ASSEMBLY;
    case SUBNETLINE:
      return UtilityNetworkSource.UsageType.SUBNET_LINE;
    case STRUCTUREJUNCTION:
      return UtilityNetworkSource.UsageType.STRUCTURE_JUNCTION;
    case STRUCTURELINE:
      return UtilityNetworkSource.UsageType.STRUCTURE_LINE;
    case STRUCTUREBOUNDARY:
      return UtilityNetworkSource.UsageType.STRUCTURE_BOUNDARY;
    case JUNCTIONOBJECT:
      return UtilityNetworkSource.UsageType.JUNCTION_OBJECT;
    case EDGEOBJECT:
      return UtilityNetworkSource.UsageType.EDGE_OBJECT;
    case STRUCTUREJUNCTIONOBJECT:
      return UtilityNetworkSource.UsageType.STRUCTURE_JUNCTION_OBJECT;
    case STRUCTUREEDGEOBJECT:
      return UtilityNetworkSource.UsageType.STRUCTURE_EDGE_OBJECT;
    default:
      ConversionErrors.reportUnsupported(e, " to UtilityNetworkSource.UsageType not supported.",
          "Conversion from CoreUtilityNetworkSourceUsageType ");
      return null;
    }
  }

  /**
   * This is paired with toCoreNetworkSyncMode. The two must agree on NONE and SYNCSYSTEMTABLES.
   */
  public static UtilityNetworkSyncMode toUtilityNetworkSyncMode(CoreUtilityNetworkSyncMode e) {
    switch (e) {
    case NONE:
      return UtilityNetworkSyncMode.NONE;
    case SYNCSYSTEMTABLES:
      return UtilityNetworkSyncMode.SYNC_SYSTEM_TABLES;
    default:
      ConversionErrors.reportUnsupported(e, " to UtilityNetworkSyncMode not supported.",
          "Conversion from CoreUtilityNetworkSyncMode ");
      return null;
    }
  }

  /**
   * This is the inverse of toUtilityNetworkSyncMode.
   */
  public static CoreUtilityNetworkSyncMode toCoreNetworkSyncMode(UtilityNetworkSyncMode e) {
    switch (e) {
    case NONE:
      return CoreUtilityNetworkSyncMode.NONE;
    case SYNC_SYSTEM_TABLES:
      return CoreUtilityNetworkSyncMode.SYNCSYSTEMTABLES;
    default:
      ConversionErrors.reportUnsupported(e, " to CoreUtilityNetworkSyncMode not supported.",
          "Conversion from UtilityNetworkSyncMode ");
      return null;
    }
  }

  /**
   * This is paired with toCorePropagatorFunctionType. BITWISEAND corresponds to BITWISE_AND.
   */
  public static UtilityPropagatorFunctionType toUtilityPropagatorFunctionType(CoreUtilityPropagatorFunctionType e) {
    switch(e) {
    case BITWISEAND:
      return UtilityPropagatorFunctionType.BITWISE_AND;
    case MAX:
      return UtilityPropagatorFunctionType.MAX;
    case MIN:
      return UtilityPropagatorFunctionType.MIN;
    default:
      ConversionErrors.reportUnsupported(e, " to UtilityPropagatorFunctionType not supported.",
          "Conversion from CoreUtilityPropagatorFunctionType ");
      return null;
    }
  }

  /**
   * This is the inverse of toUtilityPropagatorFunctionType.
   */
  public static CoreUtilityPropagatorFunctionType toCorePropagatorFunctionType(UtilityPropagatorFunctionType e) {
    switch(e) {
    case BITWISE_AND:
      return CoreUtilityPropagatorFunctionType.BITWISEAND;
    case MAX:
      return CoreUtilityPropagatorFunctionType.MAX;
    case MIN:
      return CoreUtilityPropagatorFunctionType.MIN;
    default:
      ConversionErrors.reportUnsupported(e, " to CoreUtilityPropagatorFunctionType not supported.",
          "Conversion from UtilityPropagatorFunctionType ");
      return null;
    }
  }

  /**
   * This mapping goes one way only. NONE is a real constant here and is returned, not treated as
   * unsupported.
   */
  public static UtilitySubnetworkControllerType toUtilitySubnetworkControllerType(CoreUtilitySubnetworkControllerType e) {
    switch(e) {
    case NONE:
      return UtilitySubnetworkControllerType.NONE;
    case SOURCE:
      return UtilitySubnetworkControllerType.SOURCE;
    case SINK:
      return UtilitySubnetworkControllerType.SINK;
    default:
      ConversionErrors.reportUnsupported(e, " to UtilitySubnetworkControllerType not supported.",
          "Conversion from CoreUtilitySubnetworkControllerType ");
      return null;
    }
  }

  /**
   * This mapping goes one way only.
   */
  public static UtilityTerminalDirectionality toUtilityTerminalDirectionality(CoreUtilityTerminalDirectionality e) {
    switch (e) {
    case UNIDIRECTIONAL:
      return UtilityTerminalDirectionality.UNIDIRECTIONAL;
    case BIDIRECTIONAL:
      return UtilityTerminalDirectionality.BIDIRECTIONAL;
    default:
      ConversionErrors.reportUnsupported(e, " to UtilityTerminalDirectionality not supported.",
          "Conversion from CoreUtilityTerminalDirectionality ");
      return null;
    }
  }

  /**
   * This mapping goes one way only.
   */
  public static UtilityTierTopologyType toUtilityTierTopologyType(CoreUtilityTierTopologyType e) {
    switch(e) {
    case RADIAL:
      return UtilityTierTopologyType.RADIAL;
    case MESH:
      return UtilityTierTopologyType.MESH;
    default:
      ConversionErrors.reportUnsupported(e, " to UtilityTierTopologyType not supported.",
          "Conversion from CoreUtilityTierTopologyType ");
      return null;
    }
  }

  /**
   * This mapping goes one way only.
   */
  public static UtilityTierType toUtilityTierType(CoreUtilityTierType e) {
    switch (e) {
    case HIERARCHICAL:
      return UtilityTierType.HIERARCHICAL;
    case PARTITIONED:
      return UtilityTierType.PARTITIONED;
    default:
      ConversionErrors.reportUnsupported(e, " to UtilityTierType not supported.",
          "Conversion from CoreUtilityTierType ");
      return null;
    }
  }

  /**
   * This is paired with toCoreTraceFunctionType. All six names are identical on both sides.
   */
  public static UtilityTraceFunctionType toUtilityTraceFunctionType(CoreUtilityTraceFunctionType e) {
    switch(e) {
    case ADD:
      return UtilityTraceFunctionType.ADD;
    case AVERAGE:
      return UtilityTraceFunctionType.AVERAGE;
    case COUNT:
      return UtilityTraceFunctionType.COUNT;
    case MAX:
      return UtilityTraceFunctionType.MAX;
    case MIN:
      return UtilityTraceFunctionType.MIN;
    case SUBTRACT:
      return UtilityTraceFunctionType.SUBTRACT;
    default:
      ConversionErrors.reportUnsupported(e, " to UtilityTraceFunctionType not supported.",
          "Conversion from CoreUtilityTraceFunctionType ");
      return null;
    }
  }

  /**
   * This is the inverse of toUtilityTraceFunctionType.
   */
  public static CoreUtilityTraceFunctionType toCoreTraceFunctionType(UtilityTraceFunctionType e) {
    switch(e) {
    case ADD:
      return CoreUtilityTraceFunctionType.ADD;
    case AVERAGE:
      return CoreUtilityTraceFunctionType.AVERAGE;
    case COUNT:
      return CoreUtilityTraceFunctionType.COUNT;
    case MAX:
      return CoreUtilityTraceFunctionType.MAX;
    case MIN:
      return CoreUtilityTraceFunctionType.MIN;
    case SUBTRACT:
      return CoreUtilityTraceFunctionType.SUBTRACT;
    default:
      ConversionErrors.reportUnsupported(e, " to CoreUtilityTraceFunctionType not supported.",
          "Conversion from UtilityTraceFunctionType ");
      return null;
    }
  }

  /**
   * This is paired with toCoreUtilityTraceResultType. FUNCTIONOUTPUTS corresponds to
   * FUNCTION_OUTPUTS.
   */
  public static UtilityTraceResult.Type toUtilityTraceResultType(CoreUtilityTraceResultType e) {
    switch(e) {
    case ELEMENTS:
      return UtilityTraceResult.Type.ELEMENTS;
    case FUNCTIONOUTPUTS:
      return UtilityTraceResult.Type.FUNCTION_OUTPUTS;
    case GEOMETRY:
      return UtilityTraceResult.Type.GEOMETRY;
    default:
      ConversionErrors.reportUnsupported(e, " to UtilityTraceResult.Type not supported.",
          "Conversion from CoreUtilityTraceResultType ");
      return null;
    }
  }

  /**
   * This is the inverse of toUtilityTraceResultType.
   */
  public static CoreUtilityTraceResultType toCoreUtilityTraceResultType(UtilityTraceResult.Type e) {
    switch(e) {
    case ELEMENTS:
      return CoreUtilityTraceResultType.ELEMENTS;
    case FUNCTION_OUTPUTS:
      return CoreUtilityTraceResultType.FUNCTIONOUTPUTS;
    case GEOMETRY:
      return CoreUtilityTraceResultType.GEOMETRY;
    default:
      ConversionErrors.reportUnsupported(e, " to CoreUtilityTraceResultType not supported.",
          "Conversion from UtilityTraceResult.Type ");
      return null;
    }
  }

  /**
   * This is paired with toCoreTraceType. Only SHORTESTPATH differs in spelling, becoming
   * SHORTEST_PATH.
   */
  public static UtilityTraceType toUtilityTraceType(CoreUtilityTraceType e) {
    switch(e) {
    case CONNECTED:
      return UtilityTraceType.CONNECTED;
    case SUBNETWORK:
      return UtilityTraceType.SUBNETWORK;
    case UPSTREAM:
      return UtilityTraceType.UPSTREAM;
    case DOWNSTREAM:
      return UtilityTraceType.DOWNSTREAM;
    case ISOLATION:
      return UtilityTraceType.ISOLATION;
    case LOOPS:
      return UtilityTraceType.LOOPS;
    case SHORTESTPATH:
      return UtilityTraceType.SHORTEST_PATH;
    default:
      ConversionErrors.reportUnsupported(e, " to UtilityTraceType not supported.",
          "Conversion from CoreUtilityTraceType ");
      return null;
    }
  }

  /**
   * This is the inverse of toUtilityTraceType.
   */
  public static CoreUtilityTraceType toCoreTraceType(UtilityTraceType e) {
    switch(e) {
    case CONNECTED:
      return CoreUtilityTraceType.CONNECTED;
    case SUBNETWORK:
      return CoreUtilityTraceType.SUBNETWORK;
    case UPSTREAM:
      return CoreUtilityTraceType.UPSTREAM;
    case DOWNSTREAM:
      return CoreUtilityTraceType.DOWNSTREAM;
    case ISOLATION:
      return CoreUtilityTraceType.ISOLATION;
    case LOOPS:
      return CoreUtilityTraceType.LOOPS;
    case SHORTEST_PATH:
      return CoreUtilityTraceType.SHORTESTPATH;
    default:
      ConversionErrors.reportUnsupported(e, " to CoreUtilityTraceType not supported.",
          "Conversion from UtilityTraceType ");
      return null;
    }
  }

  /**
   * The core enum here is TraversabilityScope, without the Core prefix. The error message still
   * says CoreUtilityTraversabilityScope.
   */
  public static UtilityTraversabilityScope toUtilityTraversabilityScope(TraversabilityScope e) {
    switch (e) {
    case JUNCTIONSANDEDGES:
      return UtilityTraversabilityScope.JUNCTIONS_AND_EDGES;
    case JUNCTIONS:
      return UtilityTraversabilityScope.JUNCTIONS;
    case EDGES:
      return UtilityTraversabilityScope.EDGES;
    default:
      ConversionErrors.reportUnsupported(e, " to UtilityTraversabilityScope not supported.",
          "Conversion from CoreUtilityTraversabilityScope ");
      return null;
    }
  }

  /**
   * This is the inverse of toUtilityTraversabilityScope.
   */
  public static TraversabilityScope toCoreTraversabilityScope(UtilityTraversabilityScope e) {
    switch (e) {
    case JUNCTIONS_AND_EDGES:
      return TraversabilityScope.JUNCTIONSANDEDGES;
    case JUNCTIONS:
      return TraversabilityScope.JUNCTIONS;
    case EDGES:
      return TraversabilityScope.EDGES;
    default:
      ConversionErrors.reportUnsupported(e, " to CoreUtilityTraversabilityScope not supported.",
          "Conversion from UtilityTraversabilityScope ");
      return null;
    }
  }

  /**
   * The core type is the jni Access enum. The three access levels map by identical names.
   */
  public static VersionAccess toVersionAccess(Access e) {
    switch (e) {
    case PUBLIC:
      return VersionAccess.PUBLIC;
    case PROTECTED:
      return VersionAccess.PROTECTED;
    case PRIVATE:
      return VersionAccess.PRIVATE;
    default:
      ConversionErrors.reportUnsupported(e, " to VersionAccess not supported.",
          "Conversion from CoreVersionAccess ");
      return null;
    }
  }

  /**
   * This is the inverse of toVersionAccess.
   */
  public static Access toCoreVersionAccess(VersionAccess e) {
    switch (e) {
    case PUBLIC:
      return Access.PUBLIC;
    case PROTECTED:
      return Access.PROTECTED;
    case PRIVATE:
      return Access.PRIVATE;
    default:
      ConversionErrors.reportUnsupported(e, " to CoreVersionAccess not supported.",
          "Conversion from VersionAccess ");
      return null;
    }
  }

  /**
   * This is paired with toCoreVerticalAlignment. Only BOTTOM, MIDDLE and TOP are covered, so any
   * other core alignment goes to the default branch.
   */
  public static TextSymbol.VerticalAlignment toTextVerticalAlignment(CoreVerticalAlignment e) {
    switch(e) {
    case BOTTOM:
      return TextSymbol.VerticalAlignment.BOTTOM;
    case MIDDLE:
      return TextSymbol.VerticalAlignment.MIDDLE;
    case TOP:
      return TextSymbol.VerticalAlignment.TOP;
    default:
      ConversionErrors.reportUnsupported(e, " to TextSymbol.VerticalAlignment not supported.",
          "Conversion from CoreVerticalAlignment ");
      return null;
    }
  }

  /**
   * This is the inverse of toTextVerticalAlignment.
   */
  public static CoreVerticalAlignment toCoreVerticalAlignment(TextSymbol.VerticalAlignment e) {
    switch(e) {
    case BOTTOM:
      return CoreVerticalAlignment.BOTTOM;
    case MIDDLE:
      return CoreVerticalAlignment.MIDDLE;
    case TOP:
      return CoreVerticalAlignment.TOP;
    default:
      ConversionErrors.reportUnsupported(e, " to CoreVerticalAlignment not supported.",
          "Conversion from TextSymbol.VerticalAlignment ");
      return null;
    }
  }

  /**
   * UNKNOWN is an explicit mapping that returns Viewpoint.Type.UNKNOWN. It is not reported as
   * unsupported.
   */
  public static Viewpoint.Type toViewpointType(CoreViewpointType e) {
    switch(e) {
    case CENTERANDSCALE:
      return Viewpoint.Type.CENTER_AND_SCALE;
    case BOUNDINGGEOMETRY:
      return Viewpoint.Type.BOUNDING_GEOMETRY;
    case UNKNOWN:
      return Viewpoint.Type.UNKNOWN;
    default:
      ConversionErrors.reportUnsupported(e, " to Viewpoint.Type not supported.",
          "Conversion from CoreViewpointType ");
      return null;
    }
  }

  /**
   * This is the inverse of toViewpointType, and UNKNOWN maps back to UNKNOWN.
   */
  public static CoreViewpointType toCoreViewpointType(Viewpoint.Type e) {
    switch(e) {
    case CENTER_AND_SCALE:
      return CoreViewpointType.CENTERANDSCALE;
    case BOUNDING_GEOMETRY:
      return CoreViewpointType.BOUNDINGGEOMETRY;
    case UNKNOWN:
      return CoreViewpointType.UNKNOWN;
    default:
      ConversionErrors.reportUnsupported(e, " to CoreViewpointType not supported.",
          "Conversion from Viewpoint.Type ");
      return null;
    }
  }

  /**
   * This mapping goes one way only. Core names drop the separators, for example V111 becomes
   * V1_1_1.
   */
  public static WmsVersion toWmsVersion(CoreWMSVersion e) {
    switch(e) {
    case V110:
      return WmsVersion.V1_1_0;
    case V111:
      return WmsVersion.V1_1_1;
    case V130:
      return WmsVersion.V1_3_0;
    default:
      ConversionErrors.reportUnsupported(e, " to WmsVersion not supported.",
          "Conversion from CoreWMSVersion ");
      return null;
    }
  }

  /**
   * The core constant is ENABLEDWHENSUPPORTED, while the public one is ENABLE_WHEN_SUPPORTED; note
   * the different verb form.
   */
  public static WrapAroundMode toWrapAroundMode(CoreWrapAroundMode e) {
    switch(e) {
    case ENABLEDWHENSUPPORTED:
      return WrapAroundMode.ENABLE_WHEN_SUPPORTED;
    case DISABLED:
      return WrapAroundMode.DISABLED;
    default:
      ConversionErrors.reportUnsupported(e, " to WrapAroundMode not supported.",
          "Conversion from CoreWrapAroundMode ");
      return null;
    }
  }

  /**
   * This is the inverse of toWrapAroundMode.
   */
  public static CoreWrapAroundMode toCoreWrapAroundMode(WrapAroundMode e) {
    switch(e) {
    case ENABLE_WHEN_SUPPORTED:
      return CoreWrapAroundMode.ENABLEDWHENSUPPORTED;
    case DISABLED:
      return CoreWrapAroundMode.DISABLED;
    default:
      ConversionErrors.reportUnsupported(e, " to CoreWrapAroundMode not supported.",
          "Conversion from WrapAroundMode ");
      return null;
    }
  }

  /**
   * Turns a core sublayer into the matching public sublayer by asking the core object for its
   * sublayer type and picking the wrapper by that type. A null input gives null. An unrecognized
   * type is reported and gives null. This is the only method in this class that accepts null,
   * because it checks before switching.
   */
  public static ArcGISSublayer toArcGISSublayer(CoreArcGISSublayer e) {
    if (e != null) {
      // The cast in each case relies on the reported sublayer type matching the runtime class of
      // e. If a core object reported one type but was another class, the cast would throw
      // ClassCastException. A new sublayer type needs its own case here, or it falls to the
      // default.
      switch(e.getSublayerType()) {
      case ARCGISMAPIMAGESUBLAYER:
        return ArcGISMapImageSublayer.createFromInternal((CoreArcGISMapImageSublayer) e);
      case ARCGISTILEDSUBLAYER:
        return ArcGISTiledSublayer.createFromInternal((CoreArcGISTiledSublayer) e);
      case SUBTYPESUBLAYER:
        return SubtypeSublayer.createFromInternal((CoreSubtypeSublayer)e);
      default:
        // The arguments are the value, then the end of the message, then its start. Every
        // converter in this class passes them in that order, so keep it the same when adding
        // cases.
        ConversionErrors.reportUnsupported(e, " to ArcGISSublayer is not supported.",
            "Conversion from CoreArcGISSublayer ");
        // Reached only if reportUnsupported returns, so callers must be ready for null here.
        return null;
      }
    }
    else {
      // A null core sublayer gives a null public sublayer without reporting an error.
      return null;
    }
  }
}
