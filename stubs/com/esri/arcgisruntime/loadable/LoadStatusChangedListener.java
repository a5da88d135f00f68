// Stand-in for the GIS SDK's loadable.LoadStatusChangedListener: the interface, with the methods its callers use.
package com.esri.arcgisruntime.loadable;

public interface LoadStatusChangedListener {
    /**
     * Has an empty default here, so this is no functional interface and takes no lambda, while the
     * SDK method is abstract.
     */
    default void loadStatusChanged(LoadStatusChangedEvent loadStatusChangedEvent) {
    }
}
