// Stand-in for the GIS SDK's mapping.view.GlobeCameraController: the members its callers use, with plain bodies.
package com.esri.arcgisruntime.mapping.view;

import com.esri.arcgisruntime.internal.jni.CoreGlobeCameraController;

public class GlobeCameraController extends CameraController {
    public static CameraController createFromInternal(CoreGlobeCameraController coreGlobeCameraController) {
        return null;
    }
}
