package com.esri.arcgisruntime.mapping.popup;

import com.esri.arcgisruntime.internal.jni.CorePopupElement;
import com.esri.arcgisruntime.internal.util.j;

/**
 * The base class for various types of PopupElements.
 */
public abstract class PopupElement {

  /**
   * Subclasses keep their own typed copy of this same reference and override getInternal to return
   * it.
   */
  private final CorePopupElement mCorePopupElement;

  /**
   * Instantiate a PopupElement.
   *
   * @param corePopupElement the internal CorePopupElement to wrap.
   */
  public PopupElement(CorePopupElement corePopupElement){
    this.mCorePopupElement = corePopupElement;
  }


  /**
   * Wraps a corePopupElement in the matching specific PopupElement.
   *
   * @param corePopupElement an internal object of a specific PopupElement
   * @return an instance of specific PopupElement
   */
  public static PopupElement createFromInternal(CorePopupElement corePopupElement){
    // Chooses the concrete wrapper subclass for the given core element.
    return com.esri.arcgisruntime.internal.util.CoreEnumConverter.toPopupElement(corePopupElement);
  }

  /**
   * Gets the CorePopupElement implementation.
   *
   * @return the wrapped CorePopupElement
   */
  public CorePopupElement getInternal(){
    return this.mCorePopupElement;
  }
}
