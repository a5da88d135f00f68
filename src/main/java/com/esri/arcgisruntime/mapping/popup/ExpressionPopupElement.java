package com.esri.arcgisruntime.mapping.popup;

import com.esri.arcgisruntime.internal.jni.CoreExpressionPopupElement;

/**
 * A popup element that is defined by a popup expression.
 */
public final class ExpressionPopupElement extends PopupElement {

  private PopupExpression mPopupExpression;
  private final CoreExpressionPopupElement mCoreExpressionPopupElement;

  /**
   * Creates a new ExpressionPopupElement instance.
   *
   * @param popupExpression PopupExpression of the ExpressionPopupElement, may be null.
   */
  public ExpressionPopupElement(PopupExpression popupExpression){
    // Builds the core element first because this(...) must come first. The caller's expression is
    // then kept so the getter returns that same instance.
    this(createCoreElement(popupExpression));
    this.mPopupExpression = popupExpression;
  }

  private static CoreExpressionPopupElement createCoreElement(PopupExpression popupExpression){
    // A null expression is passed to the core element as null, which the public constructor
    // documents as allowed.
    return new CoreExpressionPopupElement( popupExpression == null ? null : popupExpression.getInternal());
  }

  /**
   * Creates a new ExpressionPopupElement from an internal CoreExpressionPopupElement
   *
   * @param coreExpressionPopupElement An internal CoreExpressionPopupElement to be used as the underlying implementation
   *                                   for the new ExpressionPopupElement.
   * @return an instance of ExpressionPopupElement which shares the same internal state as the
   *         coreExpressionPopupElement, or null if coreExpressionPopupElement is null
   */
  public static ExpressionPopupElement createFromInternal(CoreExpressionPopupElement coreExpressionPopupElement) {
    if (coreExpressionPopupElement == null) {
      return null;
    }
    return new ExpressionPopupElement(coreExpressionPopupElement);
  }

  /**
   * Gets the expression of the element.
   *
   * @return An instance of PopupExpression
   */
  public PopupExpression getPopupExpression(){
    // The wrapper is built only when none is held yet. This happens on the first call for
    // instances made by createFromInternal.
    if (mPopupExpression == null) {
      mPopupExpression = PopupExpression.createFromInternal(mCoreExpressionPopupElement.getPopupExpression());
    }
    return mPopupExpression;
  }

  /**
   * Sets an expression for the element.
   *
   * @param popupExpression New PopupExpression instance to set, may be null.
   */
  public void setPopupExpression(PopupExpression popupExpression){
    // The cached wrapper and the core object are updated together, so a later getter call returns
    // the instance set here.
    this.mPopupExpression = popupExpression;
    mCoreExpressionPopupElement.setPopupExpression(popupExpression == null ? null : popupExpression.getInternal());
  }

  /**
   * Gets the internal object that this class wraps.
   *
   * @return the CoreExpressionPopupElement wrapped by this instance of ExpressionPopupElement.
   */
  @Override
  public CoreExpressionPopupElement getInternal() {
    return mCoreExpressionPopupElement;
  }
  /**
   * Keeps a typed reference beside the base class copy, so getInternal returns the specific core
   * type.
   */
  private ExpressionPopupElement(CoreExpressionPopupElement coreExpressionPopupElement) {
    super(coreExpressionPopupElement);
    this.mCoreExpressionPopupElement = coreExpressionPopupElement;
  }
}
