// Stand-in for the GIS SDK's internal.jni.CoreKMLTourController: a wrapper of the native core; plain Java here, with the members the fragment calls.
package com.esri.arcgisruntime.internal.jni;

public class CoreKMLTourController {
    public CoreKMLTourController() {
    }

    public double getCurrentPosition() {
        return 0;
    }

    public double getTotalDuration() {
        return 0;
    }

    public void pause() {
    }

    /**
     * Does nothing in this stub, so the position stays 0.
     */
    public void play() {
    }

    public void reset() {
    }

    public void setAudioPlayer(CoreKMLAudioPlayer coreKMLAudioPlayer) {
    }

    public void setCreateAudioPlayerListener(CoreCreateAudioPlayerListener coreCreateAudioPlayerListener) {
    }

    public void setCurrentPositionChangedListener(CoreCurrentPositionChangedListener coreCurrentPositionChangedListener) {
    }

    public void setTotalDurationChangedListener(CoreTotalDurationChangedListener coreTotalDurationChangedListener) {
    }

    public void setTour(Object value) {
    }
}
