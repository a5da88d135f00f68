// Stand-in for the GIS SDK's internal.jni.u: the basemap-changed listener under its obfuscated name,
// whose a(CoreBasemap) receives what onBasemapChanged is given.
package com.esri.arcgisruntime.internal.jni;

public interface u extends BasemapChangedListener {

    void a(CoreBasemap basemap);

    @Override
    default void onBasemapChanged(CoreBasemap basemap) {
        a(basemap);
    }
}
