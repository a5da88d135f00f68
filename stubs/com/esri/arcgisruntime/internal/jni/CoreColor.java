// Stand-in for the GIS SDK's internal.jni.CoreColor: a wrapper of the native core; plain Java here, with the members the fragment calls.
package com.esri.arcgisruntime.internal.jni;

public class CoreColor {
}
