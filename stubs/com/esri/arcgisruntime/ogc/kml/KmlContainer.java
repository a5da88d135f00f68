// Stand-in for the GIS SDK's ogc.kml.KmlContainer: the members its callers use, with plain bodies.
package com.esri.arcgisruntime.ogc.kml;

public class KmlContainer {
    public enum ListItemType {
        CHECK, CHECK_HIDE_CHILDREN, CHECK_OFF_ONLY, RADIO_FOLDER, UNKNOWN;
    }
}
