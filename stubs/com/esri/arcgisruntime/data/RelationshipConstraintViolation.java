// Stand-in for the GIS SDK's data.RelationshipConstraintViolation: the enum, with the constants its callers name.
package com.esri.arcgisruntime.data;

public enum RelationshipConstraintViolation {
    CARDINALITY, NONE, ORPHANED;
}
