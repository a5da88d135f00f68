// Stand-in for the GIS SDK's internal.util.i0: turns a core array into an unmodifiable Java list of the
// wrappers of its elements.
package com.esri.arcgisruntime.internal.util;

import com.esri.arcgisruntime.internal.jni.CoreArray;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class i0 {

    private i0() {
    }

    public static <T> List<T> a(CoreArray coreArray) {
        List<T> list = new ArrayList<>();
        if (coreArray != null) {
            for (int i = 0; i < coreArray.getSize(); i++) {
                list.add(JniValueConverter.toJavaObject(coreArray.getElement(i)));
            }
        }
        return Collections.unmodifiableList(list);
    }
}
