// Stand-in for the GIS SDK's location.WarningChangedListener: the interface, with the methods its callers use.
package com.esri.arcgisruntime.location;

public interface WarningChangedListener {
    /**
     * Has an empty default here, so this is no functional interface and takes no lambda, while the
     * SDK method is abstract.
     */
    default void warningChanged(WarningChangedEvent warningChangedEvent) {
    }
}
