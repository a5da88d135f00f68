// Stand-in for the GIS SDK's internal.util.e: the members its callers use, with plain bodies.
package com.esri.arcgisruntime.internal.util;

import com.esri.arcgisruntime.mapping.view.DrawStatusChangedListener;
import java.util.Calendar;

public class e {
    public e(DrawStatusChangedListener drawStatusChangedListener) {
    }

    public static Calendar a(long value) {
        return null;
    }
}
