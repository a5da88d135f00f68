package com.esri.arcgisruntime.mapping.labeling;

import com.esri.arcgisruntime.internal.jni.CoreLabelStackSeparator;
import com.esri.arcgisruntime.internal.util.ArgumentChecks;
import com.esri.arcgisruntime.internal.util.CoreDictionaryMap;
import com.esri.arcgisruntime.internal.util.CoreEnumConverter;
import com.esri.arcgisruntime.io.JsonSerializable;

import java.util.Collections;
import java.util.Map;

/**
 * LabelStackSeparator defines custom text to include in a label stack separator.
 */
public final class LabelStackSeparator implements JsonSerializable {

  // Creates a default native object.
  private static CoreLabelStackSeparator createCoreSeparator() {
    // The separator text, break position and flags of a default instance come from the native
    // constructor.
    return new CoreLabelStackSeparator(
    );
  }

  // Cached Java-only wrappers.
  private Map<String, Object> mUnknownJson;
  private Map<String, Object> mUnsupportedJson;
  // The corresponding native object.
  private final CoreLabelStackSeparator mCoreLabelStackSeparator;

  /**
   * Creates an instance of a LabelStackSeparator.
   */
  public LabelStackSeparator() {
    // A default instance is set up afterwards through the setters.
    this(createCoreSeparator());
  }

  /**
   * Wraps an existing CoreLabelStackSeparator.
   *
   * @param coreLabelStackSeparator internal CoreLabelStackSeparator to wrap
   * @return wrapper LabelStackSeparator, or null if the argument is null
   */
  public static LabelStackSeparator createFromInternal(CoreLabelStackSeparator coreLabelStackSeparator) {
    // A null input gives a null result, so fromJson passes a null native parse result straight
    // through.
    if (coreLabelStackSeparator == null) {
      return null;
    }
    return new LabelStackSeparator(coreLabelStackSeparator);
  }

  /**
   * Creates a LabelStackSeparator from the given JSON definition.
   * @param json A well-formatted JSON definition. NotNull.
   * @return Returns a new LabelStackSeparator object.
   */
  public static LabelStackSeparator fromJson(String json) {
    ArgumentChecks.checkNotEmpty(json, "json");
    // Null or empty JSON is rejected by the check above, before this native parse.
    return createFromInternal(CoreLabelStackSeparator.fromJSON(json));
  }

  /**
   * The label stack separator's break position.
   * @see LabelStackSeparatorBreakPosition
   */
  public LabelStackSeparatorBreakPosition getBreakPosition() {
    // The value is converted from the native enum on every call; nothing is cached.
    return CoreEnumConverter.toLabelStackSeparatorBreakPosition(mCoreLabelStackSeparator.getBreakPosition());
  }

  /**
   * Returns the internal CoreLabelStackSeparator for a LabelStackSeparator.
   *
   * @return the internal CoreLabelStackSeparator
   */
  public CoreLabelStackSeparator getInternal() {
    return mCoreLabelStackSeparator;
  }

  /**
   * The label's separator used when labels are stacked.
   */
  public String getSeparator() {
    return mCoreLabelStackSeparator.getSeparator();
  }

  /**
   * Extra JSON keys found in a parsed JSON definition that are not recognized by the core.
   */
  @Override
  public Map<String, Object> getUnknownJson() {
    if (mUnknownJson == null) {
      // The map is built on the first call and reused, and callers get a read-only view.
      mUnknownJson = Collections.unmodifiableMap(new CoreDictionaryMap<>(
        mCoreLabelStackSeparator.getUnknownJSON()
      ));
    }
    return mUnknownJson;
  }

  /**
   * JSON keys found in a parsed JSON definition that are not supported by the core.
   */
  @Override
  public Map<String, Object> getUnsupportedJson() {
    if (mUnsupportedJson == null) {
      mUnsupportedJson = Collections.unmodifiableMap(new CoreDictionaryMap<>(
        mCoreLabelStackSeparator.getUnsupportedJSON()
      ));
    }
    return mUnsupportedJson;
  }

  /**
   * Gets if the label separator is forced to appear.
   */
  public boolean isForced() {
    return mCoreLabelStackSeparator.isForced();
  }

  /**
   * Gets if the label separator is visible during stacking.
   */
  public boolean isVisible() {
    return mCoreLabelStackSeparator.isVisible();
  }

  /**
   * Sets the label separator's break position.
   * @param breakPosition break position enum. NotNull.
   * @see LabelStackSeparatorBreakPosition
   */
  public void setBreakPosition(LabelStackSeparatorBreakPosition breakPosition) {
    // Null is rejected before the enum is converted for the native setter.
    ArgumentChecks.checkNotNull(breakPosition, "breakPosition");
    mCoreLabelStackSeparator.setBreakPosition(CoreEnumConverter.toCoreLabelStackSeparatorBreakPosition(breakPosition));
  }

  /**
   * A value indicating if the label separator is forced to appear.
   * @param forced true if the separator is forced to appear, otherwise false.
   */
  public void setForced(boolean forced) {
    // A primitive boolean cannot be null, so no argument check is needed.
    mCoreLabelStackSeparator.setForced(forced);
  }

  /**
   * Defines the separator used when labels are stacked.
   * @param separator separator string. NotNull.
   */
  public void setSeparator(String separator) {
    // Only null is rejected; an empty separator string passes this check.
    ArgumentChecks.checkNotNull(separator, "separator");
    mCoreLabelStackSeparator.setSeparator(separator);
  }

  /**
   * A value indicating if the label separator is visible during stacking.
   * @param visible true if the label separator is visible during stacking, otherwise false.
   */
  public void setVisible(boolean visible) {
    mCoreLabelStackSeparator.setVisible(visible);
  }

  /**
   * Serializes the LabelStackSeparator to a JSON definition.
   * @return A JSON definition.
   */
  @Override
  public String toJson() {
    // Serialization is done entirely by the native object, so setter changes show up here
    // directly.
    return mCoreLabelStackSeparator.toJSON();
  }

  // Private constructor.
  private LabelStackSeparator(CoreLabelStackSeparator coreLabelStackSeparator) {
    mCoreLabelStackSeparator = coreLabelStackSeparator;
  }
}
