// Stand-in for the GIS SDK's arcgisservices.RelationshipRole: the enum, with the constants its callers name.
package com.esri.arcgisruntime.arcgisservices;

public enum RelationshipRole {
    DESTINATION, ORIGIN;
}
