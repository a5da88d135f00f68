// Stand-in for the GIS SDK's geoanalysis.LineOfSight: the members its callers use, with plain bodies.
package com.esri.arcgisruntime.geoanalysis;

public class LineOfSight {
    public enum TargetVisibility {
        OBSTRUCTED, UNKNOWN, VISIBLE;
    }
}
