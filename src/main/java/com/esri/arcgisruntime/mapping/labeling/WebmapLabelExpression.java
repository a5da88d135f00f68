package com.esri.arcgisruntime.mapping.labeling;

import com.esri.arcgisruntime.internal.jni.CoreWebmapLabelExpression;
import com.esri.arcgisruntime.internal.util.ArgumentChecks;

/**
 * WebmapLabelExpression defines a label expression in the WebMap format.
 */
public final class WebmapLabelExpression extends LabelExpression {

  // Creates the native object from a webmap expression string.
  private static CoreWebmapLabelExpression toCoreExpression(String webmapExpression) {
    // Only null is rejected; an empty expression string passes this check.
    ArgumentChecks.checkNotNull(webmapExpression, "webmapExpression");
    return new CoreWebmapLabelExpression(
      webmapExpression
    );
  }

  // Creates a default native object.
  private static CoreWebmapLabelExpression createCoreExpression() {
    // The expression text of a default instance comes from the native constructor and can be set
    // later with setExpression.
    return new CoreWebmapLabelExpression(
    );
  }

  // The corresponding native object.
  private final CoreWebmapLabelExpression mCoreWebmapLabelExpression;

  /**
   * Creates an instance of a WebmapLabelExpression.
   * @param webmapExpression expression, as a string. NotNull.
   */
  public WebmapLabelExpression(String webmapExpression) {
    this(toCoreExpression(webmapExpression));
  }

  /**
   * Creates a default WebmapLabelExpression.
   */
  public WebmapLabelExpression() {
    this(createCoreExpression());
  }

  /**
   * Wraps an existing CoreWebmapLabelExpression.
   *
   * @param coreWebmapLabelExpression internal CoreWebmapLabelExpression to wrap
   * @return wrapper WebmapLabelExpression, or null if the argument is null
   */
  public static WebmapLabelExpression createFromInternal(CoreWebmapLabelExpression coreWebmapLabelExpression) {
    // A null input gives a null result, so callers can pass a native value through unchecked.
    if (coreWebmapLabelExpression == null) {
      return null;
    }
    return new WebmapLabelExpression(coreWebmapLabelExpression);
  }

  /**
   * Returns the internal CoreWebmapLabelExpression for a WebmapLabelExpression.
   *
   * @return the internal CoreWebmapLabelExpression
   */
  @Override
  public CoreWebmapLabelExpression getInternal() {
    // The override narrows the return type. It is the same object the base class holds.
    return mCoreWebmapLabelExpression;
  }

  // Private constructor.
  private WebmapLabelExpression(CoreWebmapLabelExpression coreWebmapLabelExpression) {
    // The base class and this class hold the same native object, so inherited getters and setters
    // act on this instance.
    super(coreWebmapLabelExpression);
    mCoreWebmapLabelExpression = coreWebmapLabelExpression;
  }
}
