// Stand-in for the GIS SDK's data.InheritedDomain: the members its callers use, with plain bodies.
package com.esri.arcgisruntime.data;

import com.esri.arcgisruntime.internal.jni.z3;

public class InheritedDomain extends Domain {
    public static Domain createFromInternal(z3 arg) {
        return null;
    }
}
