// Stand-in for the GIS SDK's ogc.kml.KmlViewpoint: the members its callers use, with plain bodies.
package com.esri.arcgisruntime.ogc.kml;

public class KmlViewpoint {
    public enum Type {
        CAMERA, LOOK_AT, UNKNOWN;
    }
}
