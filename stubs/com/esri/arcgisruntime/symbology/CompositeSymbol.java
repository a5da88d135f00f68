// Stand-in for the GIS SDK's symbology.CompositeSymbol: the members its callers use, with plain bodies.
package com.esri.arcgisruntime.symbology;

import com.esri.arcgisruntime.internal.jni.CoreCompositeSymbol;
import java.util.List;

public class CompositeSymbol extends Symbol {
    public CompositeSymbol(List list) {
    }

    public static Symbol createFromInternal(CoreCompositeSymbol coreCompositeSymbol) {
        return null;
    }

    @Override
    public CoreCompositeSymbol getInternal() {
        return (CoreCompositeSymbol) super.getInternal();
    }
}
