// Stand-in for the GIS SDK's internal.mapping.view.z: the members its callers use, with plain bodies.
package com.esri.arcgisruntime.internal.mapping.view;

import com.esri.arcgisruntime.symbology.Symbol;

public class z {
    public Symbol f() {
        return null;
    }

    public Symbol g() {
        return null;
    }

    public Symbol h() {
        return null;
    }

    public Symbol i() {
        return null;
    }
}
