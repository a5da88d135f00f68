// Stand-in for the GIS SDK's internal.jni.CorePopupExpression: a wrapper of the native core; plain Java here, with the members the fragment calls.
package com.esri.arcgisruntime.internal.jni;

public class CorePopupExpression {
    public static CorePopupExpression a(long value) {
        return null;
    }

    public static CorePopupExpression fromHandle(long value) {
        return null;
    }

    public long getHandle() {
        return 0;
    }
}
