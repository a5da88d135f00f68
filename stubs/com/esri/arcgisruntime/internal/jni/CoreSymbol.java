// Stand-in for the GIS SDK's internal.jni.CoreSymbol: a wrapper of the native core; plain Java here, with the members the fragment calls.
package com.esri.arcgisruntime.internal.jni;

public class CoreSymbol {
    public CoreTask createGeometryImageTask(int value, int value2, float value3, Object value4, Object value5) {
        return null;
    }

    public CoreTask createImageTask(int value, int value2, float value3, Object value4) {
        return null;
    }

    public CoreTask createScaledTask(Object value, float value2) {
        return null;
    }

    public static CoreSymbol fromJson(String text) {
        return null;
    }

    public ObjectType getObjectType() {
        return null;
    }

    public CoreDictionary getUnknownJson() {
        return null;
    }

    public CoreDictionary getUnsupportedJson() {
        return null;
    }

    public String toJson() {
        return null;
    }
}
