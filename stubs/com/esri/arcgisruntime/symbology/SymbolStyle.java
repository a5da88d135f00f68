// Stand-in for the GIS SDK's symbology.SymbolStyle: the members its callers use, with plain bodies.
package com.esri.arcgisruntime.symbology;

import com.esri.arcgisruntime.internal.jni.CoreDictionarySymbolStyle;
import com.esri.arcgisruntime.internal.jni.CoreSymbolStyle;
import com.esri.arcgisruntime.portal.PortalItem;

public class SymbolStyle {
    protected SymbolStyle() {
    }

    public SymbolStyle(CoreDictionarySymbolStyle coreDictionarySymbolStyle) {
    }

    public static SymbolStyle createFromInternal(CoreSymbolStyle coreSymbolStyle) {
        return null;
    }

    public CoreSymbolStyle getInternal() {
        return null;
    }

    public void setPortalItem(PortalItem portalItem) {
    }
}
