// Stand-in for the GIS SDK's internal.jni.SelectionOption: the native core's enum, with the constants the fragment names.
package com.esri.arcgisruntime.internal.jni;

public enum SelectionOption {
    ADD, NEW, SUBTRACT;

    public int getValue() {
        return ordinal();
    }
}
