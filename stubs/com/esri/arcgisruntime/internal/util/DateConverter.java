// Stand-in for the GIS SDK's internal.util.DateConverter: the members its callers use, with plain bodies.
package com.esri.arcgisruntime.internal.util;

import com.esri.arcgisruntime.internal.jni.CoreDateTimeType;
import java.util.Calendar;

public class DateConverter {
    public static String formatDate(Object value, CoreDateTimeType coreDateTimeType) {
        return null;
    }

    public static Calendar toCalendar(long value) {
        return null;
    }
}
