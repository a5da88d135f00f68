// Stand-in for the GIS SDK's internal.util.LanguageUtils: the members its callers use, with plain bodies.
package com.esri.arcgisruntime.internal.util;

public class LanguageUtils {
    public static String normalize(String text) {
        return null;
    }
}
