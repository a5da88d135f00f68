// Stand-in for the GIS SDK's ogc.kml.KmlNode: the members its callers use, with plain bodies.
package com.esri.arcgisruntime.ogc.kml;

public class KmlNode {
    public Object getInternal() {
        return null;
    }

    public enum RefreshStatus {
        COMPLETED, FAILED, IN_PROGRESS, NONE;
    }
}
