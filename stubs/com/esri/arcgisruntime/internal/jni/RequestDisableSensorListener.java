// Stand-in for the GIS SDK's internal.jni.RequestDisableSensorListener: asked to disable a sensor; what the core passes to
// a(SensorAction) goes to onDisableSensorRequested.
package com.esri.arcgisruntime.internal.jni;

public interface RequestDisableSensorListener extends x0 {

    void onDisableSensorRequested(SensorAction sensorAction);

    @Override
    default void a(SensorAction sensorAction) {
        onDisableSensorRequested(sensorAction);
    }
}
