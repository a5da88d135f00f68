// Stand-in for the GIS SDK's mapping.Bookmark: the members its callers use, with plain bodies.
package com.esri.arcgisruntime.mapping;

import com.esri.arcgisruntime.internal.jni.CoreBookmark;

public class Bookmark {
    public static Object createFromInternal(CoreBookmark coreBookmark) {
        return null;
    }

    public CoreBookmark getInternal() {
        return null;
    }
}
