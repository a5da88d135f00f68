// Stand-in for the GIS SDK's LicenseInfo: the members its callers use, with plain bodies.
package com.esri.arcgisruntime;

import com.esri.arcgisruntime.internal.jni.CoreLicenseInfo;

public class LicenseInfo {
    public static Object createFromInternal(CoreLicenseInfo coreLicenseInfo) {
        return null;
    }

    public CoreLicenseInfo getInternal() {
        return null;
    }

    public LicenseLevel getLicenseLevel() {
        return null;
    }
}
