// Stand-in for the GIS SDK's symbology.UniqueValueRenderer: the members its callers use, with plain bodies.
package com.esri.arcgisruntime.symbology;

import com.esri.arcgisruntime.internal.jni.CoreUniqueValueRenderer;

public class UniqueValueRenderer extends Renderer {
    public static Renderer createFromInternal(CoreUniqueValueRenderer coreUniqueValueRenderer) {
        return null;
    }

    @Override
    public CoreUniqueValueRenderer getInternal() {
        return (CoreUniqueValueRenderer) super.getInternal();
    }

    public static class UniqueValue {
        public static Object createFromInternal(Object value) {
            return null;
        }

        public Object getInternal() {
            return null;
        }
    }
}
