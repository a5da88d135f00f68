// Stand-in for the GIS SDK's internal.util.f: the members its callers use, with plain bodies.
package com.esri.arcgisruntime.internal.util;

public class f {
    public static void a(Object value, String text) {
    }

    public static void a(double value, String text, double value2) {
    }

    public static void b(Object value, String text) {
    }

    public static void b(double value, String text, double value2, double value3) {
    }
}
