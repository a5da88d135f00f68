// Stand-in for the GIS SDK's internal.jni.CoreNMEALocation: a wrapper of the native core; plain Java here, with the members the fragment calls.
package com.esri.arcgisruntime.internal.jni;

public class CoreNMEALocation extends CoreLocation {
    public CoreNmeaAccuracyType getAccuracyType() {
        return null;
    }

    public double getDgpsAge() {
        return 0;
    }

    public CoreNmeaFixType getFixType() {
        return null;
    }

    public double getGeoidalSeparation() {
        return 0;
    }

    public double getHdop() {
        return 0;
    }

    public double getHeightAboveGeoid() {
        return 0;
    }

    public double getPdop() {
        return 0;
    }

    public CorePoint getReceivedPosition() {
        return null;
    }

    public int getReferenceStationId() {
        return 0;
    }

    public CoreArray getSatellites() {
        return null;
    }

    public double getVdop() {
        return 0;
    }
}
