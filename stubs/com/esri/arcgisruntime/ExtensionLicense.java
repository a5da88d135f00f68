// Stand-in for the GIS SDK's ExtensionLicense: the members its callers use, with plain bodies.
package com.esri.arcgisruntime;

public class ExtensionLicense {
    public static Object createFromInternal(Object value) {
        return null;
    }

    public Object getInternal() {
        return null;
    }
}
