// Stand-in for the GIS SDK's internal.jni.CoreLicenseLevel: the native core's enum, with the constants the fragment names.
package com.esri.arcgisruntime.internal.jni;

public enum CoreLicenseLevel {
    ADVANCED, BASIC, DEVELOPER, LITE, STANDARD;
}
