// Stand-in for the GIS SDK's internal.location.indoors.d: the indoors beacon scan, reporting timed beacon batches to its callback c.
package com.esri.arcgisruntime.internal.location.indoors;

import java.util.Calendar;
import java.util.List;

public class d {
    public interface c {
        void a(Calendar start, List response);
    }
}
