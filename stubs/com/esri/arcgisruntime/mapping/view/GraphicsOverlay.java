// Stand-in for the GIS SDK's mapping.view.GraphicsOverlay: the members its callers use, with plain bodies.
package com.esri.arcgisruntime.mapping.view;

import com.esri.arcgisruntime.internal.jni.CoreGraphicsOverlay;
import com.esri.arcgisruntime.util.ListenableList;

/**
 * The setters here store nothing and getGraphics gives null, unlike the SDK's overlay.
 */
public class GraphicsOverlay {
    public GraphicsOverlay() {
    }

    public static GraphicsOverlay createFromInternal(CoreGraphicsOverlay coreGraphicsOverlay) {
        return null;
    }

    public ListenableList<Graphic> getGraphics() {
        return null;
    }

    public CoreGraphicsOverlay getInternal() {
        return null;
    }

    public void setOpacity(float value) {
    }

    public void setSelectionColor(Object value) {
    }

    public void setVisible(boolean flag) {
    }

    public void clearSelection() {
    }

    public enum RenderingMode {
        DYNAMIC, STATIC;
    }
}
