// Stand-in for the GIS SDK's internal.jni.CoreNMEASatelliteInfo: a wrapper of the native core; plain Java here, with the members the fragment calls.
package com.esri.arcgisruntime.internal.jni;

public class CoreNMEASatelliteInfo {
    public double getAzimuth() {
        return 0;
    }

    public double getElevation() {
        return 0;
    }

    public int getId() {
        return 0;
    }

    public CoreNmeaGnssSystem getSystem() {
        return null;
    }

    public boolean isInUse() {
        return false;
    }
}
