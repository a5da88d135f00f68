// Stand-in for the GIS SDK's arcgisservices.RelationshipCardinality: the enum, with the constants its callers name.
package com.esri.arcgisruntime.arcgisservices;

public enum RelationshipCardinality {
    MANY_TO_MANY, ONE_TO_MANY, ONE_TO_ONE;
}
