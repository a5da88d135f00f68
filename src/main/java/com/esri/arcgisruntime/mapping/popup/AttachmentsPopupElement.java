package com.esri.arcgisruntime.mapping.popup;

import com.esri.arcgisruntime.internal.jni.CoreAttachmentsPopupElement;
import com.esri.arcgisruntime.internal.util.f;
import com.esri.arcgisruntime.internal.util.j;

/**
 * A popup element that displays attachments.
 */
public final class AttachmentsPopupElement extends PopupElement {

  private final CoreAttachmentsPopupElement mCoreAttachmentsPopupElement;

  /**
   * Creates a new AttachmentsPopupElement instance
   *
   * @param displayType How the attachments are displayed.
   */
  public AttachmentsPopupElement(PopupAttachmentsDisplayType displayType){
    // The element is built and checked in a static helper because this(...) must be the first
    // statement of a constructor.
    this(createCoreElement(displayType));
  }

  /**
   * Builds the native element from a display type. The display type argument is checked before any
   * native object is created.
   */
  private static CoreAttachmentsPopupElement createCoreElement(PopupAttachmentsDisplayType displayType) {
    f.b(displayType, "displayType");
    return new CoreAttachmentsPopupElement(com.esri.arcgisruntime.internal.util.CoreEnumConverter.toCorePopupAttachmentsDisplayType(displayType));
  }

  /**
   * Creates a new AttachmentsPopupElement from an internal CoreAttachmentsPopupElement.
   *
   * @param coreAttachmentsPopupElement An internal CoreAttachmentsPopupElement to be used as the underlying
   *                                    implementation for the new AttachmentsPopupElement
   * @return an instance of AttachmentsPopupElement which shares the same internal state as the
   *         coreAttachmentsPopupElement, or null if coreAttachmentsPopupElement is null
   */
  public static AttachmentsPopupElement createFromInternal(CoreAttachmentsPopupElement coreAttachmentsPopupElement) {
    // Return null if there is no underlying implementation
    if (coreAttachmentsPopupElement == null) {
      return null;
    }
    // Every non-null core object is wrapped in a new instance, so two calls with the same core
    // object give two wrappers that share state.
    return new AttachmentsPopupElement(coreAttachmentsPopupElement);
  }

  /**
   * Returns the description of the AttachmentsPopupElement.
   *
   * @return The text description of the attachments
   */
  public String getDescription() {
    return mCoreAttachmentsPopupElement.getDescription();
  }

  /**
   * Returns how the attachments are displayed.
   *
   * @return The enum value denoting how the attachments will be displayed
   */
  public PopupAttachmentsDisplayType getDisplayType() {
    // Each call reads the current value from the core object, so changes made through either
    // wrapper are seen.
    return com.esri.arcgisruntime.internal.util.CoreEnumConverter.toPopupAttachmentsDisplayType(mCoreAttachmentsPopupElement.getDisplayType());
  }

  /**
   * Returns the title of the AttachmentsPopupElement.
   *
   * @return The text title of the attachments
   */
  public String getTitle() {
    return mCoreAttachmentsPopupElement.getTitle();
  }

  /**
   * Sets the description of the AttachmentsPopupElement.
   *
   * @param description The new text description to set.
   */
  public void setDescription(String description) {
    f.b(description, "description");
    mCoreAttachmentsPopupElement.setDescription(description);
  }

  /**
   * Sets how the attachments are displayed.
   *
   * @param displayType An enum value denoting how the attachments will be displayed
   */
  public void setDisplayType(PopupAttachmentsDisplayType displayType) {
    f.b(displayType, "displayType");
    mCoreAttachmentsPopupElement.setDisplayType(com.esri.arcgisruntime.internal.util.CoreEnumConverter.toCorePopupAttachmentsDisplayType(displayType));
  }

  /**
   * Sets the title of the AttachmentsPopupElement.
   *
   * @param title The new text title to set.
   */
  public void setTitle(String title) {
    f.b(title, "title");
    mCoreAttachmentsPopupElement.setTitle(title);
  }

  /**
   * Gets the internal object that this class wraps.
   *
   * @return the CoreAttachmentsPopupElement wrapped by this instance of AttachmentsPopupElement.
   */
  @Override
  public CoreAttachmentsPopupElement getInternal() {
    return mCoreAttachmentsPopupElement;
  }

  /**
   * Keeps a typed reference beside the base class copy, so getInternal can return the specific
   * core type without a cast.
   */
  private AttachmentsPopupElement(CoreAttachmentsPopupElement coreAttachmentsPopupElement) {
    super(coreAttachmentsPopupElement);
    this.mCoreAttachmentsPopupElement = coreAttachmentsPopupElement;
  }
}
