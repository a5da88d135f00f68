// Stand-in for the GIS SDK's mapping.view.NavigationChangedEvent: whether a view is navigating.
package com.esri.arcgisruntime.mapping.view;

public class NavigationChangedEvent {
    private final GeoView mSource;
    private final boolean mNavigating;

    public NavigationChangedEvent(GeoView source, boolean navigating) {
        mSource = source;
        mNavigating = navigating;
    }

    public GeoView getSource() {
        return mSource;
    }

    public boolean isNavigating() {
        return mNavigating;
    }
}
