// Stand-in for the GIS SDK's mapping.view.LayerSceneProperties: the members its callers use, with plain bodies.
package com.esri.arcgisruntime.mapping.view;

public class LayerSceneProperties {
    public enum SurfacePlacement {
        ABSOLUTE, DRAPED, DRAPED_BILLBOARDED, DRAPED_FLAT, RELATIVE, RELATIVE_TO_SCENE;
    }
}
