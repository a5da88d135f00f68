// Stand-in for the GIS SDK's geometry.ProximityResult: the members its callers use, with plain bodies.
package com.esri.arcgisruntime.geometry;

public class ProximityResult {
    public Point getCoordinate() {
        return null;
    }
}
