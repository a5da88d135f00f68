// Stand-in for the GIS SDK's internal.location.indoors.WifiScanResult: the members its callers use, with plain bodies.
package com.esri.arcgisruntime.internal.location.indoors;

public class WifiScanResult {
    public WifiScanResult(long value, int value2) {
    }
}
