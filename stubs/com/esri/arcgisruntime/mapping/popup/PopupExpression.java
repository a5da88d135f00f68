// Stand-in for the GIS SDK's mapping.popup.PopupExpression: the members its callers use, with plain bodies.
package com.esri.arcgisruntime.mapping.popup;

import com.esri.arcgisruntime.internal.jni.CorePopupExpression;

public class PopupExpression {
    public static PopupExpression createFromInternal(CorePopupExpression corePopupExpression) {
        return null;
    }

    public CorePopupExpression getInternal() {
        return null;
    }

    public enum ReturnType {
        DICTIONARY, NUMBER, STRING;
    }
}
