// Stand-in for the GIS SDK's internal.jni.x0: the request-to-disable-a-sensor callback under its obfuscated
// name, as the native core calls it.
package com.esri.arcgisruntime.internal.jni;

public interface x0 {

    void a(SensorAction sensorAction);
}
