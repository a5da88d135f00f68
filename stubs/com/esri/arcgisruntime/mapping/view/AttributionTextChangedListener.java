// Stand-in for the GIS SDK's mapping.view.AttributionTextChangedListener: the interface, with the methods its callers use.
package com.esri.arcgisruntime.mapping.view;

public interface AttributionTextChangedListener {
    default void attributionTextChanged(AttributionTextChangedEvent attributionTextChangedEvent) {
    }
}
