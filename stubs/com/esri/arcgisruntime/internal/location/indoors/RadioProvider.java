// Stand-in for the GIS SDK's internal.location.indoors.RadioProvider: the members its callers use, with plain bodies.
package com.esri.arcgisruntime.internal.location.indoors;

import android.content.Context;
import java.util.Calendar;

public class RadioProvider {
    public RadioProvider(Context context, SampleListener sampleListener) {
    }

    public void start() {
    }

    public void stop() {
    }

    public interface SampleListener {
        void onSample(Calendar scanTime, String serializedBeaconData, int rssi);
    }
}
