// Stand-in for the GIS SDK's internal.mapping.view.f0: the members its callers use, with plain bodies.
package com.esri.arcgisruntime.internal.mapping.view;

import com.esri.arcgisruntime.mapping.view.Graphic;
import com.esri.arcgisruntime.symbology.Symbol;
import java.util.HashMap;
import java.util.Map;

public class f0 {
    public f0(Graphic graphic) {
        mGraphic = graphic;
    }

    private final Graphic mGraphic;

    private boolean mSelected;

    public boolean a(Graphic graphic) {
        return mGraphic == graphic;
    }

    public void a(boolean selected) {
        mSelected = selected;
    }

    public boolean g() {
        return mSelected;
    }

    public Map<String, Object> a() {
        return mGraphic != null ? mGraphic.getAttributes() : new HashMap<>();
    }

    public void a(Symbol symbol) {
        if (mGraphic != null) {
            mGraphic.setSymbol(symbol);
        }
    }
}
