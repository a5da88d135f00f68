// Stand-in for the GIS SDK's loadable.LoadStatusChangedEvent: the members its callers use, with plain bodies.
package com.esri.arcgisruntime.loadable;

public class LoadStatusChangedEvent {
    /**
     * Both arguments are dropped here, while the SDK event keeps the source and the new load
     * status.
     */
    public LoadStatusChangedEvent(Loadable loadable, LoadStatus loadStatus) {
    }
}
