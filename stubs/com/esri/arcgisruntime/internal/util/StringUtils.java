// Stand-in for the GIS SDK's internal.util.StringUtils: the members its callers use, with plain bodies.
package com.esri.arcgisruntime.internal.util;

/**
 * Each method ignores its input and returns a fixed value: null for strings, false for tests, and
 * 0 from compareVersions.
 */
public class StringUtils {
    public static String abbreviateKey(Object value) {
        return null;
    }

    public static int compareVersions(String text, String text2) {
        return 0;
    }

    public static boolean isBlank(String text) {
        return false;
    }

    public static boolean isEmpty(String text) {
        return false;
    }

    public static boolean isNotEmpty(String text) {
        return false;
    }

    public static boolean isNullOrEmpty(String text) {
        return false;
    }

    public static boolean isRemoteUrl(String text) {
        return false;
    }

    public static String normalize(String text) {
        return null;
    }

    public static String normalizeServerUrl(String text) {
        return null;
    }

    public static String normalizeUrl(String text) {
        return null;
    }

    public static String removeTrailingSlash(String text) {
        return null;
    }

    public static String repeat(String text, int value) {
        return null;
    }
}
