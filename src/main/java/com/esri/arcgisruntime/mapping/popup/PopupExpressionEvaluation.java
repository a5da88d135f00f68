package com.esri.arcgisruntime.mapping.popup;

import com.esri.arcgisruntime.ArcGISRuntimeException;
import com.esri.arcgisruntime.internal.jni.CorePopupExpressionEvaluation;
import com.esri.arcgisruntime.internal.util.i;

/**
 * The evaluation result of a popup expression.
 */
public final class PopupExpressionEvaluation {

  private final CorePopupExpressionEvaluation mCorePopupExpressionEvaluation;
  private ArcGISRuntimeException mError;
  private Object mResult;
  private PopupExpression mPopupExpression;

  /**
   * Creates a new instance of PopupExpressionEvaluation from an internal CorePopupExpressionEvaluation
   *
   * @param corePopupExpressionEvaluation an internal CorePopupExpressionEvaluation to be used as the underlying implementation
   *                                     of the new PopupExpressionEvaluation
   */
  private PopupExpressionEvaluation(CorePopupExpressionEvaluation corePopupExpressionEvaluation) {
    this.mCorePopupExpressionEvaluation = corePopupExpressionEvaluation;
  }


  /**
   * Creates an instance of PopupExpressionEvaluation
   *
   * @param corePopupExpressionEvaluation CorePopupExpressionEvaluation which used to create PopupExpressionEvaluation
   * @return an instance of PopupExpressionEvaluation, or null if corePopupExpressionEvaluation is null
   */
  public static PopupExpressionEvaluation createFromInternal(CorePopupExpressionEvaluation corePopupExpressionEvaluation) {
    // A null core evaluation gives null instead of a wrapper around nothing.
    if (corePopupExpressionEvaluation != null) {
      return new PopupExpressionEvaluation(corePopupExpressionEvaluation);
    }
    return null;
  }

  /**
   * Gets the error of the evaluation.
   *
   * @return The ArcGISRuntimeException
   */
  public ArcGISRuntimeException getError() {
    // The error wrapper is built on first use and then reused while it stays non-null.
    if (mError == null) {
      mError = ArcGISRuntimeException.createFromInternal(mCorePopupExpressionEvaluation.getError());
    }
    return mError;
  }

  /**
   * Gets the internal object that this class wraps.
   *
   * @return the CorePopupExpressionEvaluation wrapped by this instance of PopupExpressionEvaluation.
   */
  public CorePopupExpressionEvaluation getInternal() {
    return mCorePopupExpressionEvaluation;
  }

  /**
   * Gets the expression which was evaluated.
   *
   * @return An expression
   */
  public PopupExpression getPopupExpression() {
    // The expression wrapper is built on first use and then reused, so repeated calls return the
    // same instance.
    if (mPopupExpression == null) {
      mPopupExpression = PopupExpression.createFromInternal(mCorePopupExpressionEvaluation.getPopupExpression());
    }
    return mPopupExpression;
  }

  /**
   * Gets the result of the expression evaluation.
   *
   * @return The Object
   */
  public Object getResult() {
    // A result that converts to null is not cached, so each call converts it again.
    if (mResult == null) {
      mResult = i.a(mCorePopupExpressionEvaluation.getResult());
    }
    return mResult;
  }

}
