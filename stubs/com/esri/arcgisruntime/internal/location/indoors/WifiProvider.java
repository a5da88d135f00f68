// Stand-in for the GIS SDK's internal.location.indoors.WifiProvider: the members its callers use, with plain bodies.
package com.esri.arcgisruntime.internal.location.indoors;

import android.content.Context;
import java.util.Calendar;
import java.util.List;

public class WifiProvider {
    public WifiProvider(Context context, ScanListener scanListener) {
    }

    public void start() {
    }

    public void stop() {
    }

    public interface ScanListener {
        void onScan(Calendar scanTime, List scanResults);
    }
}
