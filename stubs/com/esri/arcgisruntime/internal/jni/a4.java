// Stand-in for the GIS SDK's internal.jni.a4: a core object with an instance id, under its obfuscated name.
package com.esri.arcgisruntime.internal.jni;

public interface a4 {

    Long d();
}
