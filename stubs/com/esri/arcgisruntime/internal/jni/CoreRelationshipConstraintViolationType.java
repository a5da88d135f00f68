// Stand-in for the GIS SDK's internal.jni.CoreRelationshipConstraintViolationType: the native core's enum, with the constants the fragment names.
package com.esri.arcgisruntime.internal.jni;

public enum CoreRelationshipConstraintViolationType {
    CARDINALITY, NONE, ORPHANED;
}
