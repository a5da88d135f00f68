// Stand-in for the GIS SDK's data.TransportationNetworkDataset: the members its callers use, with plain bodies.
package com.esri.arcgisruntime.data;

public class TransportationNetworkDataset {
    public static TransportationNetworkDataset createFromInternal(Object value) {
        return null;
    }

    public String getInternal() {
        return null;
    }
}
