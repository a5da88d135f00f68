// Stand-in for the GIS SDK's internal.jni.CoreRGBColor: a wrapper of the native core; plain Java here, with the members the fragment calls.
package com.esri.arcgisruntime.internal.jni;

public class CoreRGBColor extends CoreColor {
    public CoreRGBColor(short arg, short arg2, short arg3, short arg4) {
    }

    public Object getColorValue() {
        return null;
    }
}
