// Stand-in for the GIS SDK's tasks.offlinemap.PreplannedMapArea: the members its callers use, with plain bodies.
package com.esri.arcgisruntime.tasks.offlinemap;

import com.esri.arcgisruntime.internal.jni.CoreRequest;

public class PreplannedMapArea {
    public static Object createFromInternal(Object value) {
        return null;
    }

    public Object getInternal() {
        return null;
    }

    public static void a(PreplannedMapArea target, CoreRequest coreRequest) {
    }
}
