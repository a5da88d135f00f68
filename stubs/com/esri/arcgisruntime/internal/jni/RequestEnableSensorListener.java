// Stand-in for the GIS SDK's internal.jni.RequestEnableSensorListener: asked to enable a sensor; what the core passes to
// a(SensorAction) goes to onEnableSensorRequested.
package com.esri.arcgisruntime.internal.jni;

public interface RequestEnableSensorListener extends s1 {

    void onEnableSensorRequested(SensorAction sensorAction);

    @Override
    default void a(SensorAction sensorAction) {
        onEnableSensorRequested(sensorAction);
    }
}
