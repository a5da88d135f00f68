// Stand-in for the GIS SDK's location.AndroidLocationDataSource: the members its callers use, with plain bodies.
package com.esri.arcgisruntime.location;

import android.content.Context;

public class AndroidLocationDataSource extends LocationDataSource {
    /**
     * The context is ignored here, while the SDK uses it to reach the device's location services.
     */
    public AndroidLocationDataSource(Context context) {
    }
}
