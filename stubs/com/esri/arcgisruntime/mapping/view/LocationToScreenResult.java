// Stand-in for the GIS SDK's mapping.view.LocationToScreenResult: the members its callers use, with plain bodies.
package com.esri.arcgisruntime.mapping.view;

public class LocationToScreenResult {
    public enum SceneLocationVisibility {
        HIDDEN_BY_BASE_SURFACE, HIDDEN_BY_EARTH, HIDDEN_BY_ELEVATION, NOT_ON_SCREEN, VISIBLE;
    }
}
