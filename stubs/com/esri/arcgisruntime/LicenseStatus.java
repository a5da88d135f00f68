// Stand-in for the GIS SDK's LicenseStatus: the enum, with the constants its callers name.
package com.esri.arcgisruntime;

public enum LicenseStatus {
    EXPIRED, INVALID, LOGIN_REQUIRED, VALID;
}
