// Stand-in for the GIS SDK's internal.jni.s1: the request-to-enable-a-sensor callback under its obfuscated
// name, as the native core calls it.
package com.esri.arcgisruntime.internal.jni;

public interface s1 {

    void a(SensorAction sensorAction);
}
