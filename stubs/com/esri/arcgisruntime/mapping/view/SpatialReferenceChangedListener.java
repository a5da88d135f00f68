// Stand-in for the GIS SDK's mapping.view.SpatialReferenceChangedListener: the interface, with the methods its callers use.
package com.esri.arcgisruntime.mapping.view;

public interface SpatialReferenceChangedListener {
    void spatialReferenceChanged(SpatialReferenceChangedEvent spatialReferenceChangedEvent);
}
