// Stand-in for the GIS SDK's internal.jni.CorePortalItem: a wrapper of the native core; plain Java here, with the members the fragment calls.
package com.esri.arcgisruntime.internal.jni;

public class CorePortalItem extends CoreItem {
    public static CorePortalItem fromHandle(long value) {
        return null;
    }
}
