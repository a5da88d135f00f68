// Stand-in for the GIS SDK's LicenseType: the enum, with the constants its callers name.
package com.esri.arcgisruntime;

public enum LicenseType {
    DEVELOPER, LICENSE_KEY, NAMED_USER;
}
