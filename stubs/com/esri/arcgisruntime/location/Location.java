// Stand-in for the GIS SDK's location.Location: the members its callers use, with plain bodies.
package com.esri.arcgisruntime.location;

import com.esri.arcgisruntime.internal.jni.CoreLocation;
import com.esri.arcgisruntime.internal.jni.CoreNMEALocation;

public class Location {
    protected Location() {
    }

    public Location(CoreNMEALocation coreNMEALocation) {
    }

    public CoreLocation getInternal() {
        return null;
    }
}
