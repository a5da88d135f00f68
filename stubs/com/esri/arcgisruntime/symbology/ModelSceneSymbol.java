// Stand-in for the GIS SDK's symbology.ModelSceneSymbol: the members its callers use, with plain bodies.
package com.esri.arcgisruntime.symbology;

import com.esri.arcgisruntime.internal.jni.CoreModelSceneSymbol;
import com.esri.arcgisruntime.internal.jni.CoreRequest;

public class ModelSceneSymbol extends Symbol {
    public static Symbol createFromInternal(CoreModelSceneSymbol coreModelSceneSymbol) {
        return null;
    }

    @Override
    public CoreModelSceneSymbol getInternal() {
        return (CoreModelSceneSymbol) super.getInternal();
    }

    public static void c(ModelSceneSymbol symbol, CoreRequest coreRequest) {
    }
}
