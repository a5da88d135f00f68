// Stand-in for the GIS SDK's mapping.view.SketchStyle: the members its callers use, with plain bodies.
package com.esri.arcgisruntime.mapping.view;

import com.esri.arcgisruntime.symbology.Symbol;
import com.esri.arcgisruntime.symbology.TextSymbol;

public class SketchStyle {
    /**
     * Every getter in this stub returns null or false whatever was set, unlike the SDK, whose new
     * sketch style comes with default symbols.
     */
    public SketchStyle() {
    }

    public Symbol getFeedbackFillSymbol() {
        return null;
    }

    public Symbol getFeedbackLineSymbol() {
        return null;
    }

    public Symbol getFeedbackVertexSymbol() {
        return null;
    }

    public Symbol getFillSymbol() {
        return null;
    }

    public Symbol getLineSymbol() {
        return null;
    }

    public Symbol getMidVertexSymbol() {
        return null;
    }

    public Symbol getMultilayerFeedbackFillSymbol() {
        return null;
    }

    public Symbol getMultilayerFeedbackLineSymbol() {
        return null;
    }

    public Symbol getMultilayerFeedbackVertexSymbol() {
        return null;
    }

    public Symbol getMultilayerFillSymbol() {
        return null;
    }

    public Symbol getMultilayerLineSymbol() {
        return null;
    }

    public Symbol getMultilayerMidVertexSymbol() {
        return null;
    }

    public Symbol getMultilayerSelectedMidVertexSymbol() {
        return null;
    }

    public Symbol getMultilayerSelectedVertexSymbol() {
        return null;
    }

    public Symbol getMultilayerVertexSymbol() {
        return null;
    }

    public Symbol getSelectedMidVertexSymbol() {
        return null;
    }

    public Symbol getSelectedVertexSymbol() {
        return null;
    }

    public Object getSelectionColor() {
        return null;
    }

    public Symbol getVertexSymbol() {
        return null;
    }

    public TextSymbol getVertexTextSymbol() {
        return null;
    }

    public boolean isShowNumbersForVertices() {
        return false;
    }
}
