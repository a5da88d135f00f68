// Stand-in for the GIS SDK's symbology.Symbol: the members its callers use, with plain bodies.
package com.esri.arcgisruntime.symbology;

import com.esri.arcgisruntime.internal.jni.CoreSymbol;

public class Symbol {
    public static Symbol createFromInternal(CoreSymbol coreSymbol) {
        return null;
    }

    public CoreSymbol getInternal() {
        return null;
    }
}
