// Stand-in for the GIS SDK's symbology.MultilayerPointSymbol: the members its callers use, with plain bodies.
package com.esri.arcgisruntime.symbology;

import com.esri.arcgisruntime.internal.jni.CoreMultilayerPointSymbol;

public class MultilayerPointSymbol extends MultilayerSymbol {
    public static MultilayerPointSymbol createFromInternal(CoreMultilayerPointSymbol coreMultilayerPointSymbol) {
        return null;
    }

    @Override
    public CoreMultilayerPointSymbol getInternal() {
        return (CoreMultilayerPointSymbol) super.getInternal();
    }
}
