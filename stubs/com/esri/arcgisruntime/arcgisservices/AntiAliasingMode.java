// Stand-in for the GIS SDK's arcgisservices.AntiAliasingMode: the enum, with the constants its callers name.
package com.esri.arcgisruntime.arcgisservices;

public enum AntiAliasingMode {
    BEST, FAST, FASTEST, NONE, NORMAL;
}
