// Stand-in for the GIS SDK's internal.util.ArgumentChecks: the members its callers use, with plain bodies.
package com.esri.arcgisruntime.internal.util;

/**
 * Every check has an empty body, so no argument, null, empty, negative or out of range, is ever
 * rejected.
 */
public class ArgumentChecks {
    public static void checkArgument(String text, String text2) {
    }

    public static void checkArgumentNotNull(Object value, String text) {
    }

    public static void checkInRange(float value, String text, double value2, double value3) {
    }

    public static void checkNonNegative(double value, String text) {
    }

    public static void checkNonNegativeInt(int value, String text) {
    }

    public static void checkNotEmpty(Object value, String text) {
    }

    public static void checkNotInterrupted(Thread thread, String text) {
    }

    public static void checkNotNegative(float value, String text) {
    }

    public static void checkNotNull(Object value, String text) {
    }

    public static void checkNotNullOrEmpty(Object value, String text) {
    }

    public static void checkPositive(double value, String text) {
    }

    public static void checkStringArgument(String text, String text2) {
    }

    public static void checkValue(Object value, String text) {
    }

    public static void validateArgument(Object value, String text) {
    }
}
