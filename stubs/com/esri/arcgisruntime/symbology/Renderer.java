// Stand-in for the GIS SDK's symbology.Renderer: the members its callers use, with plain bodies.
package com.esri.arcgisruntime.symbology;

import com.esri.arcgisruntime.internal.jni.CoreRenderer;

public class Renderer {
    public CoreRenderer getInternal() {
        return null;
    }

    public static class SceneProperties {
        public enum ExtrusionMode {
            ABSOLUTE_HEIGHT, BASE_HEIGHT, MAXIMUM, MINIMUM, NONE;
        }
    }
}
