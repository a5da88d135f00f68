// Stand-in for the GIS SDK's geotriggers.FenceEnterExitSpatialRelationship: the enum, with the constants its callers name.
package com.esri.arcgisruntime.geotriggers;

public enum FenceEnterExitSpatialRelationship {
    ENTER_CONTAINS_AND_EXIT_DOES_NOT_CONTAIN, ENTER_CONTAINS_AND_EXIT_DOES_NOT_INTERSECT, ENTER_INTERSECTS_AND_EXIT_DOES_NOT_INTERSECT;
}
