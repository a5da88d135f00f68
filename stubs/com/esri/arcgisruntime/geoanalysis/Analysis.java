// Stand-in for the GIS SDK's geoanalysis.Analysis: the members its callers use, with plain bodies.
package com.esri.arcgisruntime.geoanalysis;

public class Analysis {
    public Object getInternal() {
        return null;
    }
}
