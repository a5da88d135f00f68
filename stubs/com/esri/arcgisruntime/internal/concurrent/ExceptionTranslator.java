// Stand-in for the GIS SDK's internal.concurrent.ExceptionTranslator: the members its callers use, with plain bodies.
package com.esri.arcgisruntime.internal.concurrent;

public class ExceptionTranslator {
    public static Throwable translate(Exception exception) {
        return null;
    }
}
