// Stand-in for the GIS SDK's mapping.view.IdentifyGraphicsOverlayResult: the members its callers use, with plain bodies.
package com.esri.arcgisruntime.mapping.view;

import java.util.ArrayList;
import java.util.List;

public class IdentifyGraphicsOverlayResult {
    public static IdentifyGraphicsOverlayResult createFromInternal(Object value) {
        return null;
    }

    public List<Graphic> getGraphics() {
        return new ArrayList<>();
    }

    public Object getInternal() {
        return null;
    }
}
