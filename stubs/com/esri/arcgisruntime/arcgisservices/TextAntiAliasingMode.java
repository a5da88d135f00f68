// Stand-in for the GIS SDK's arcgisservices.TextAntiAliasingMode: the enum, with the constants its callers name.
package com.esri.arcgisruntime.arcgisservices;

public enum TextAntiAliasingMode {
    FORCE, NONE, NORMAL;
}
