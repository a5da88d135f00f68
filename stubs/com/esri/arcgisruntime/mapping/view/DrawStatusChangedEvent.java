// Stand-in for the GIS SDK's mapping.view.DrawStatusChangedEvent: a view's new draw status.
package com.esri.arcgisruntime.mapping.view;

public class DrawStatusChangedEvent {
    private final GeoView mSource;
    private final DrawStatus mDrawStatus;

    public DrawStatusChangedEvent(GeoView source, DrawStatus drawStatus) {
        mSource = source;
        mDrawStatus = drawStatus;
    }

    public GeoView getSource() {
        return mSource;
    }

    public DrawStatus getDrawStatus() {
        return mDrawStatus;
    }
}
