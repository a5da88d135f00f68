// Stand-in for the GIS SDK's internal.util.a: the converter hook that JniValueConverter asks first for
// an element or object it handles specially. Nothing is handled specially here, so every lookup gives
// null and the caller goes on to its own conversion.
package com.esri.arcgisruntime.internal.util;

import com.esri.arcgisruntime.internal.jni.CoreElement;
import com.esri.arcgisruntime.internal.jni.CoreElementType;

public final class a {

    private a() {
    }

    public static Object a(CoreElement coreElement) {
        return null;
    }

    public static CoreElement a(Object javaObject) {
        return null;
    }

    public static CoreElement a(Object javaObject, CoreElementType coreType) {
        return null;
    }
}
