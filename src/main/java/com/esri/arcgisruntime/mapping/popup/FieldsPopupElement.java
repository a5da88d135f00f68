package com.esri.arcgisruntime.mapping.popup;

import com.esri.arcgisruntime.internal.jni.CoreFieldsPopupElement;
import com.esri.arcgisruntime.internal.util.f;
import com.esri.arcgisruntime.internal.util.i;
import com.esri.arcgisruntime.internal.util.v;

import java.util.List;

/**
 * Represents a collection of fields to be displayed in a popup.
 */
public final class FieldsPopupElement extends PopupElement{

  private final CoreFieldsPopupElement mCoreFieldsPopupElement;
  private List<PopupField> mFields;


  /**
   * Creates a new FieldsPopupElement instance
   *
   * @param fields A collection of fields for the popup element.
   */
  public FieldsPopupElement(Iterable<PopupField> fields){
    this(createCoreElement(fields));
  }

  /**
   * Checks the iterable before the native element is built from its items.
   */
  private static CoreFieldsPopupElement createCoreElement(Iterable<PopupField> fields){
    f.b(fields, "fields");
    return new CoreFieldsPopupElement(i.b(fields, PopupField.class));
  }

  /**
   * Creates a new FieldsPopupElement from an internal CoreFieldsPopupElement.
   *
   * @param coreFieldsPopupElement an internal CoreFieldsPopupElement to be used as the underlying implementation
   *                              for the new FieldsPopupElement.
   * @return an instance of FieldsPopupElement which shares the same internal state as the
   *         coreFieldsPopupElement, or null if coreFieldsPopupElement is null
   */
  public static FieldsPopupElement createFromInternal(CoreFieldsPopupElement coreFieldsPopupElement) {
    if (coreFieldsPopupElement == null) {
      return null;
    }
    return new FieldsPopupElement(coreFieldsPopupElement);
  }

  /**
   * Gets the description of the FieldsPopupElement.
   *
   * @return the text description of the fields
   */
  public String getDescription(){
    return mCoreFieldsPopupElement.getDescription();
  }

  /**
   * Gets the collection of fields of the FieldsPopupElement.
   *
   * @return A collection of PopupField
   */
  public List<PopupField> getFields(){
    // The list wrapper is created once and then reused, so every call returns the same List
    // instance over the core collection.
    if (mFields == null) {
      mFields = new v<>(mCoreFieldsPopupElement.getFields());
    }
    return mFields;
  }

  /**
   * Returns the title of the FieldsPopupElement.
   *
   * @return The text title of the fields
   */
  public String getTitle() {
    return mCoreFieldsPopupElement.getTitle();
  }

  /**
   * Sets the description of the FieldsPopupElement.
   *
   * @param description The new text description to set.
   */
  public void setDescription(String description) {
    f.b(description, "description");
    mCoreFieldsPopupElement.setDescription(description);
  }

  /**
   * Sets the title of the FieldsPopupElement.
   *
   * @param title The new text title to set.
   */
  public void setTitle(String title) {
    f.b(title, "title");
    mCoreFieldsPopupElement.setTitle(title);
  }

  /**
   * Gets the internal object that this class wraps.
   *
   * @return the CoreFieldsPopupElement wrapped by this instance of FieldsPopupElement.
   */
  @Override
  public CoreFieldsPopupElement getInternal() {
    return mCoreFieldsPopupElement;
  }

  /**
   * Keeps a typed reference beside the base class copy, so getInternal returns the specific core
   * type.
   */
  private FieldsPopupElement(CoreFieldsPopupElement coreFieldsPopupElement) {
    super(coreFieldsPopupElement);
    this.mCoreFieldsPopupElement = coreFieldsPopupElement;

  }
}
