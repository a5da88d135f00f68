// Stand-in for the GIS SDK's internal.jni.CoreKmlListItemType: the native core's enum, with the constants the fragment names.
package com.esri.arcgisruntime.internal.jni;

public enum CoreKmlListItemType {
    CHECK, CHECKHIDECHILDREN, CHECKOFFONLY, RADIOFOLDER, UNKNOWN;
}
