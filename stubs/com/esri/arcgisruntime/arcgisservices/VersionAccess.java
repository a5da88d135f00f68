// Stand-in for the GIS SDK's arcgisservices.VersionAccess: the enum, with the constants its callers name.
package com.esri.arcgisruntime.arcgisservices;

public enum VersionAccess {
    PRIVATE, PROTECTED, PUBLIC;
}
