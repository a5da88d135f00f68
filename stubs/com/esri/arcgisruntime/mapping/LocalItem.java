// Stand-in for the GIS SDK's mapping.LocalItem: the members its callers use, with plain bodies.
package com.esri.arcgisruntime.mapping;

import com.esri.arcgisruntime.internal.jni.CoreLocalItem;

public class LocalItem extends Item {
    public static Item createFromInternal(CoreLocalItem coreLocalItem) {
        return null;
    }

    @Override
    public CoreLocalItem getInternal() {
        return (CoreLocalItem) super.getInternal();
    }

    public enum Type {
        MOBILE_MAP, MOBILE_MAP_PACKAGE, MOBILE_SCENE, MOBILE_SCENE_PACKAGE, UNKNOWN;
    }
}
