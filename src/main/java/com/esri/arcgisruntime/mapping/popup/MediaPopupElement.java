package com.esri.arcgisruntime.mapping.popup;

import com.esri.arcgisruntime.internal.jni.CoreMediaPopupElement;
import com.esri.arcgisruntime.internal.util.f;
import com.esri.arcgisruntime.internal.util.i;
import com.esri.arcgisruntime.internal.util.v;

import java.util.List;

/**
 * Represents a collection of media to be displayed in a popup.
 */
public final class MediaPopupElement extends PopupElement {

  private final CoreMediaPopupElement mCoreMediaPopupElement;
  private List<PopupMedia> mMedia;

  /**
   * Creates a new MediaPopupElement instance
   *
   * @param media The media of the popup element.
   */
  public MediaPopupElement(Iterable<PopupMedia> media){
    this(createCoreElement(media));
  }

  /**
   * Checks the iterable before the native element is built from its items.
   */
  private static CoreMediaPopupElement createCoreElement(Iterable<PopupMedia> media) {
    f.b(media, "media");
    return new CoreMediaPopupElement(i.b(media, PopupMedia.class));
  }

  /**
   * Creates a new MediaPopupElement from an internal CoreMediaPopupElement
   *
   * @param coreMediaPopupElement An internal CoreMediaPopupElement to be used as the underlying implementation
   *                             for the new MediaPopupElement.
   * @return An instance of MediaPopupElement which shares the same internal state as the
   *         coreMediaPopupElement, or null if coreMediaPopupElement is null.
   */
  public static MediaPopupElement createFromInternal(CoreMediaPopupElement coreMediaPopupElement) {
    // Return null if there is no underlying implementation
    if (coreMediaPopupElement == null) {
      return null;
    }
    return new MediaPopupElement(coreMediaPopupElement);
  }
  /**
   * Gets the description of the MediaPopupElement.
   *
   * @return the text description of the media
   */
  public String getDescription(){
    return mCoreMediaPopupElement.getDescription();
  }

  /**
   * Gets the collection of media of the MediaPopupElement.
   *
   * @return A collection of PopupMedia
   */
  public List<PopupMedia> getMedia(){
    // The list wrapper is created once and then reused, so every call returns the same List
    // instance over the core collection.
    if (mMedia == null) {
      mMedia = new v<>(mCoreMediaPopupElement.getMedia());
    }
    return mMedia;
  }

  /**
   * Gets the title of the MediaPopupElement.
   *
   * @return the text title of the media.
   */
  public String getTitle(){
    return mCoreMediaPopupElement.getTitle();
  }

  /**
   * Sets the description of the MediaPopupElement.
   *
   * @param description The new text description to set.
   */
  public void setDescription(String description) {
    f.b(description, "description");
    mCoreMediaPopupElement.setDescription(description);
  }

  /**
   * Sets the title of the MediaPopupElement.
   *
   * @param title The new text title to set.
   */
  public void setTitle(String title) {
    f.b(title, "title");
    mCoreMediaPopupElement.setTitle(title);
  }

  /**
   * Gets the internal object that this class wraps.
   *
   * @return the CoreMediaPopupElement wrapped by this instance of MediaPopupElement.
   */
  @Override
  public CoreMediaPopupElement getInternal() {
    return mCoreMediaPopupElement;
  }

  /**
   * Keeps a typed reference beside the base class copy, so getInternal returns the specific core
   * type.
   */
  private MediaPopupElement(CoreMediaPopupElement coreMediaPopupElement) {
    super(coreMediaPopupElement);
    this.mCoreMediaPopupElement = coreMediaPopupElement;
  }
}
