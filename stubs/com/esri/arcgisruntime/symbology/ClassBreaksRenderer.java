// Stand-in for the GIS SDK's symbology.ClassBreaksRenderer: the members its callers use, with plain bodies.
package com.esri.arcgisruntime.symbology;

import com.esri.arcgisruntime.internal.jni.CoreClassBreaksRenderer;

/**
 * createFromInternal always gives null here, whereas the SDK wraps the given core renderer in a
 * new ClassBreaksRenderer.
 */
public class ClassBreaksRenderer extends Renderer {
    public static Renderer createFromInternal(CoreClassBreaksRenderer coreClassBreaksRenderer) {
        return null;
    }

    @Override
    public CoreClassBreaksRenderer getInternal() {
        return (CoreClassBreaksRenderer) super.getInternal();
    }

    public static class ClassBreak {
        public static Object createFromInternal(Object value) {
            return null;
        }

        public Object getInternal() {
            return null;
        }
    }

    public enum NormalizationType {
        BY_FIELD, BY_LOG, BY_PERCENT_OF_TOTAL, NONE;
    }

    public enum RendererClassificationMethod {
        DEFINED_INTERVAL, EQUAL_INTERVAL, GEOMETRICAL_INTERVAL, MANUAL, NATURAL_BREAKS, QUANTILE, STANDARD_DEVIATION;
    }
}
