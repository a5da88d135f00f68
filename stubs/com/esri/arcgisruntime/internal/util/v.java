// Stand-in for the GIS SDK's internal.util.v: a Java list of the elements of a core vector.
package com.esri.arcgisruntime.internal.util;

import com.esri.arcgisruntime.internal.jni.CoreVector;

import java.util.ArrayList;

public class v<E> extends ArrayList<E> {

    private final CoreVector mCoreVector;

    public v(CoreVector coreVector) {
        mCoreVector = coreVector;
    }

    public CoreVector getCoreVector() {
        return mCoreVector;
    }
}
