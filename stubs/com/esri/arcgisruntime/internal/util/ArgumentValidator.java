// Stand-in for the GIS SDK's internal.util.ArgumentValidator: the members its callers use, with plain bodies.
package com.esri.arcgisruntime.internal.util;

import com.esri.arcgisruntime.portal.Portal;

public class ArgumentValidator {
    public static void checkArgument(String text, String text2) {
    }

    public static void checkNotEmpty(String text, String text2) {
    }

    public static void checkNotNull(Object value, String text) {
    }

    public static void checkPositive(float value, String text) {
    }

    public static void requireNonNull(Portal portal, String text) {
    }
}
