// Stand-in for the GIS SDK's internal.concurrent.d: the members its callers use, with plain bodies.
package com.esri.arcgisruntime.internal.concurrent;

public class d {
    public static boolean a() {
        return false;
    }
}
