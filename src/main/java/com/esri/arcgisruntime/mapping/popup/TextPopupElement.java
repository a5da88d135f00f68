package com.esri.arcgisruntime.mapping.popup;

import com.esri.arcgisruntime.internal.jni.CoreTextPopupElement;
import com.esri.arcgisruntime.internal.util.f;

/**
 * Represents a piece of text displayed in a popup.
 */

public final class TextPopupElement extends PopupElement {

  private final CoreTextPopupElement mCoreTextPopupElement;

  /**
   * Creates a new TextPopupElement instance.
   *
   * @param text The text of the popup element
   */
  public TextPopupElement(String text){
    this(createCoreElement(text));
  }

  private static CoreTextPopupElement createCoreElement(String text) {
    f.b(text, "text");
    return new CoreTextPopupElement(text);
  }

  /**
   * Creates a new TextPopupElement instance from an internal CoreTextPopupElement.
   *
   * @param coreTextPopupElement an internal CoreTextPopupElement to be used as the underlying implementation
   *                                   for the new TextPopupElement.
   * @return an instance of TextPopupElement which shares the same internal state as the
   *         coreTextPopupElement, or null if coreTextPopupElement is null
   */
  public static TextPopupElement createFromInternal(CoreTextPopupElement coreTextPopupElement) {
    // Return null if there is no underlying implementation
    if (coreTextPopupElement == null) {
      return null;
    }
    return new TextPopupElement(coreTextPopupElement);
  }


  /**
   * Gets the text of the popup element
   *
   * @return The text
   */
  public String getText(){
    return mCoreTextPopupElement.getText();
  }

  /**
   * Sets the text of the popup element
   *
   * @param text The new text to set
   */
  public void setText(String text){
    f.b(text, "text");
    mCoreTextPopupElement.setText(text);
  }

  /**
   * Gets the internal object that this class wraps.
   *
   * @return the CoreTextPopupElement wrapped by this instance of TextPopupElement.
   */
  @Override
  public CoreTextPopupElement getInternal(){
    return mCoreTextPopupElement;
  }

  private TextPopupElement(CoreTextPopupElement coreTextPopupElement){
    super(coreTextPopupElement);
    this.mCoreTextPopupElement = coreTextPopupElement;
  }
}
