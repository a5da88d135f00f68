// Stand-in for the GIS SDK's internal.jni.CoreLicenseInfo: a wrapper of the native core; plain Java here, with the members the fragment calls.
package com.esri.arcgisruntime.internal.jni;

public class CoreLicenseInfo {
    public static CoreLicenseInfo a(long value) {
        return null;
    }
}
