// Stand-in for the GIS SDK's internal.location.indoors.WifiReading: the members its callers use, with plain bodies.
package com.esri.arcgisruntime.internal.location.indoors;

import com.esri.arcgisruntime.internal.jni.CoreWifiReading;

public class WifiReading {
    public CoreWifiReading getInternal() {
        return null;
    }
}
