// Stand-in for the GIS SDK's mapping.view.SketchEditConfiguration: the members its callers use, with plain bodies.
package com.esri.arcgisruntime.mapping.view;

public class SketchEditConfiguration {
    public SketchEditConfiguration() {
    }

    public boolean isAllowPartSelection() {
        return false;
    }

    public SketchVertexEditMode getVertexEditMode() {
        return null;
    }

    public boolean isContextMenuEnabled() {
        return false;
    }

    public boolean isRequireSelectionBeforeDrag() {
        return false;
    }

    public enum SketchVertexEditMode {
        INTERACTION_EDIT;
    }
}
