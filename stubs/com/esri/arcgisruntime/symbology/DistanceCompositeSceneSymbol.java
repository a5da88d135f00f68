// Stand-in for the GIS SDK's symbology.DistanceCompositeSceneSymbol: the members its callers use, with plain bodies.
package com.esri.arcgisruntime.symbology;

import com.esri.arcgisruntime.internal.jni.CoreDistanceCompositeSceneSymbol;

/**
 * createFromInternal always gives null here, whereas the SDK wraps the core symbol in a new
 * object.
 */
public class DistanceCompositeSceneSymbol extends Symbol {
    public static Symbol createFromInternal(CoreDistanceCompositeSceneSymbol coreDistanceCompositeSceneSymbol) {
        return null;
    }

    @Override
    public CoreDistanceCompositeSceneSymbol getInternal() {
        return (CoreDistanceCompositeSceneSymbol) super.getInternal();
    }

    public static class Range {
        public static Object createFromInternal(Object value) {
            return null;
        }

        public Object getInternal() {
            return null;
        }
    }
}
