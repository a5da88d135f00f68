// Stand-in for the GIS SDK's symbology.MultilayerPolygonSymbol: the members its callers use, with plain bodies.
package com.esri.arcgisruntime.symbology;

import com.esri.arcgisruntime.internal.jni.CoreMultilayerPolygonSymbol;

public class MultilayerPolygonSymbol extends MultilayerSymbol {
    public static MultilayerPolygonSymbol createFromInternal(CoreMultilayerPolygonSymbol coreMultilayerPolygonSymbol) {
        return null;
    }

    @Override
    public CoreMultilayerPolygonSymbol getInternal() {
        return (CoreMultilayerPolygonSymbol) super.getInternal();
    }

    public static MultilayerPolygonSymbol c(CoreMultilayerPolygonSymbol coreSymbol) {
        return null;
    }
}
