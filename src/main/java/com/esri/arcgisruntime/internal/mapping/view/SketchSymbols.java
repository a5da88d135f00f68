/*
 * Resolves the symbols used to draw a sketch from a SketchStyle. Every getter returns the style's
 * plain symbol for its role and falls back to the matching multilayer symbol when the plain one is
 * null, so the result is null only when both are unset. SketchEditorImpl rebuilds this wrapper
 * each time its style is set.
 */
package com.esri.arcgisruntime.internal.mapping.view;

import com.esri.arcgisruntime.mapping.view.SketchStyle;
import com.esri.arcgisruntime.symbology.Symbol;

import com.esri.arcgisruntime.internal.util.ArgumentChecks;

final class SketchSymbols {

  /**
   * Read on every call rather than copied, so later changes made to this same style object show
   * through.
   */
  private final SketchStyle mSketchStyle;

  public SketchSymbols(SketchStyle sketchStyle) {
    ArgumentChecks.checkNotNull(sketchStyle, "sketchStyle");
    mSketchStyle = sketchStyle;
  }

  /**
   * Example: with no plain feedback fill symbol but a multilayer one set, the multilayer symbol is
   * returned; the other getters follow the same order.
   */
  public Symbol getFeedbackFillSymbol() {
    Symbol symbol = mSketchStyle.getFeedbackFillSymbol();
    if (symbol == null) {
      symbol = mSketchStyle.getMultilayerFeedbackFillSymbol();
    }
    return symbol;
  }

  public Symbol getFeedbackLineSymbol() {
    Symbol symbol = mSketchStyle.getFeedbackLineSymbol();
    if (symbol == null) {
      symbol = mSketchStyle.getMultilayerFeedbackLineSymbol();
    }
    return symbol;
  }

  public Symbol getFeedbackVertexSymbol() {
    Symbol symbol = mSketchStyle.getFeedbackVertexSymbol();
    if (symbol == null) {
      symbol = mSketchStyle.getMultilayerFeedbackVertexSymbol();
    }
    return symbol;
  }

  public Symbol getFillSymbol() {
    Symbol symbol = mSketchStyle.getFillSymbol();
    if (symbol == null) {
      symbol = mSketchStyle.getMultilayerFillSymbol();
    }
    return symbol;
  }

  public Symbol getLineSymbol() {
    Symbol symbol = mSketchStyle.getLineSymbol();
    if (symbol == null) {
      symbol = mSketchStyle.getMultilayerLineSymbol();
    }
    return symbol;
  }

  public Symbol getMidVertexSymbol() {
    Symbol symbol = mSketchStyle.getMidVertexSymbol();
    if (symbol == null) {
      symbol = mSketchStyle.getMultilayerMidVertexSymbol();
    }
    return symbol;
  }

  public Symbol getSelectedMidVertexSymbol() {
    Symbol symbol = mSketchStyle.getSelectedMidVertexSymbol();
    if (symbol == null) {
      symbol = mSketchStyle.getMultilayerSelectedMidVertexSymbol();
    }
    return symbol;
  }

  public Symbol getSelectedVertexSymbol() {
    Symbol symbol = mSketchStyle.getSelectedVertexSymbol();
    if (symbol == null) {
      symbol = mSketchStyle.getMultilayerSelectedVertexSymbol();
    }
    return symbol;
  }

  public Symbol getVertexSymbol() {
    Symbol symbol = mSketchStyle.getVertexSymbol();
    if (symbol == null) {
      symbol = mSketchStyle.getMultilayerVertexSymbol();
    }
    return symbol;
  }
}
