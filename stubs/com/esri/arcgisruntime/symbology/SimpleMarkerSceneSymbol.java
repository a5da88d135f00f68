// Stand-in for the GIS SDK's symbology.SimpleMarkerSceneSymbol: the members its callers use, with plain bodies.
package com.esri.arcgisruntime.symbology;

import com.esri.arcgisruntime.internal.jni.CoreSimpleMarkerSceneSymbol;

public class SimpleMarkerSceneSymbol extends Symbol {
    public static Symbol createFromInternal(CoreSimpleMarkerSceneSymbol coreSimpleMarkerSceneSymbol) {
        return null;
    }

    @Override
    public CoreSimpleMarkerSceneSymbol getInternal() {
        return (CoreSimpleMarkerSceneSymbol) super.getInternal();
    }

    public enum Style {
        CONE, CUBE, CYLINDER, DIAMOND, SPHERE, TETRAHEDRON;
    }
}
