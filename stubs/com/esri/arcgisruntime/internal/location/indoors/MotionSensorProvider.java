// Stand-in for the GIS SDK's internal.location.indoors.MotionSensorProvider: the members its callers use, with plain bodies.
package com.esri.arcgisruntime.internal.location.indoors;

import android.content.Context;
import java.util.Calendar;

public class MotionSensorProvider {
    public MotionSensorProvider(Context context, Listener listener) {
    }

    public void startAccelerometer() {
    }

    public void startGyroscope() {
    }

    public void startMagnetometer() {
    }

    public void stopAccelerometer() {
    }

    public void stopGyroscope() {
    }

    public void stopMagnetometer() {
    }

    public interface Listener {
        void onAccelerometerReading(Calendar calendar, float value, float value2, float value3);

        void onGyroscopeReading(Calendar calendar, float value, float value2, float value3);

        void onMagnetometerReading(Calendar calendar, float value, float value2, float value3);
    }
}
