// Stand-in for the GIS SDK's navigation.VoiceGuidance: the members its callers use, with plain bodies.
package com.esri.arcgisruntime.navigation;

public class VoiceGuidance {
    public enum Type {
        APPROACHING_DESTINATION, APPROACHING_MANEUVER, AT_MANEUVER;
    }
}
