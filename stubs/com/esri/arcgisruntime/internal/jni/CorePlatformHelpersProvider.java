// Stand-in for the GIS SDK's internal.jni.CorePlatformHelpersProvider: a wrapper of the native core; plain Java here, with the members the fragment calls.
package com.esri.arcgisruntime.internal.jni;

public class CorePlatformHelpersProvider {
    public CorePlatformHelpersProvider() {
    }

    public void setConvertDateCallbackListener(CoreConvertDateCallbackListener coreConvertDateCallbackListener) {
    }

    public void setConvertNumberCallbackListener(CoreConvertNumberCallbackListener coreConvertNumberCallbackListener) {
    }
}
