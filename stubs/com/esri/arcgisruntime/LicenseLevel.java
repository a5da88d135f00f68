// Stand-in for the GIS SDK's LicenseLevel: the enum, with the constants its callers name.
package com.esri.arcgisruntime;

public enum LicenseLevel {
    ADVANCED, BASIC, DEVELOPER, LITE, STANDARD;
}
