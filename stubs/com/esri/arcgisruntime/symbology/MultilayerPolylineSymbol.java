// Stand-in for the GIS SDK's symbology.MultilayerPolylineSymbol: the members its callers use, with plain bodies.
package com.esri.arcgisruntime.symbology;

import com.esri.arcgisruntime.internal.jni.CoreMultilayerPolylineSymbol;

public class MultilayerPolylineSymbol extends MultilayerSymbol {
    public static Symbol createFromInternal(CoreMultilayerPolylineSymbol coreMultilayerPolylineSymbol) {
        return null;
    }

    @Override
    public CoreMultilayerPolylineSymbol getInternal() {
        return (CoreMultilayerPolylineSymbol) super.getInternal();
    }
}
