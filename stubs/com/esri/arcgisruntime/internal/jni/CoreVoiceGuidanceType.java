// Stand-in for the GIS SDK's internal.jni.CoreVoiceGuidanceType: the native core's enum, with the constants the fragment names.
package com.esri.arcgisruntime.internal.jni;

public enum CoreVoiceGuidanceType {
    APPROACHINGDESTINATION, APPROACHINGMANEUVER, ATMANEUVER;
}
