// Stand-in for the GIS SDK's internal.util.i: converts between Java values and core elements, arrays and vectors.
package com.esri.arcgisruntime.internal.util;

import com.esri.arcgisruntime.internal.jni.CoreArray;
import com.esri.arcgisruntime.internal.jni.CoreElement;
import com.esri.arcgisruntime.internal.jni.CoreVector;

public class i {
    public static Object a(CoreElement coreElement) {
        return null;
    }

    public static CoreElement a(Object value) {
        return null;
    }

    public static CoreVector a(Iterable<?> values, Class<?> elementClass) {
        return null;
    }

    public static CoreArray b(Iterable<?> values, Object elementType) {
        return null;
    }
}
