// Stand-in for the GIS SDK's internal.jni.CoreSpatialRelationship: the native core's enum, with the constants the fragment names.
package com.esri.arcgisruntime.internal.jni;

public enum CoreSpatialRelationship {
    CONTAINS, CROSSES, DISJOINT, ENVELOPEINTERSECTS, EQUALS, INDEXINTERSECTS, INTERSECTS, OVERLAPS, RELATE, TOUCHES, UNKNOWN, WITHIN;
}
