package com.esri.arcgisruntime.mapping.labeling;

import com.esri.arcgisruntime.arcade.ArcadeExpression;
import com.esri.arcgisruntime.internal.jni.CoreLabelAngle;
import com.esri.arcgisruntime.internal.util.ArgumentChecks;
import com.esri.arcgisruntime.internal.util.CoreDictionaryMap;
import com.esri.arcgisruntime.internal.util.CoreEnumConverter;
import com.esri.arcgisruntime.io.JsonSerializable;

import java.util.Collections;
import java.util.Map;

/**
 * LabelAngle defines a label's angle through an Arcade expression.
 */
public final class LabelAngle implements JsonSerializable {

  // Creates the native object from an angle expression.
  private static CoreLabelAngle toCoreAngle(ArcadeExpression angleExpression) {
    ArgumentChecks.checkNotNull(angleExpression, "arcadeExpression");
    return new CoreLabelAngle(
      (angleExpression == null) ? null : angleExpression.getInternal()
    );
  }

  // Creates the native object from an angle expression and a rotation type.
  private static CoreLabelAngle toCoreAngleWithRotation(ArcadeExpression angleExpression, LabelAngleRotationType rotationType) {
    // Both the expression and the rotation type are required.
    ArgumentChecks.checkNotNull(angleExpression, "arcadeExpression");
    ArgumentChecks.checkNotNull(rotationType, "rotationType");
    return new CoreLabelAngle(
      angleExpression.getInternal(), CoreEnumConverter.toCoreLabelAngleRotationType(rotationType)
    );
  }

  // Cached Java-only wrappers.
  private ArcadeExpression mAngleExpression;
  private Map<String, Object> mUnknownJson;
  private Map<String, Object> mUnsupportedJson;
  // The corresponding native object.
  private final CoreLabelAngle mCoreLabelAngle;

  /**
   * Creates an instance of a LabelAngle using an Arcade expression.
   * @param angleExpression An Arcade expression. NotNull.
   */
  public LabelAngle(ArcadeExpression angleExpression) {
    // The caller's expression is checked before delegation, then cached so getAngleExpression
    // returns this same instance.
    this(toCoreAngle(angleExpression));
    mAngleExpression = angleExpression;
  }

  /**
   * Creates an instance of a LabelAngle using an Arcade expression and a label angle rotation type.
   * @param angleExpression An Arcade expression. NotNull.
   * @param rotationType A LabelAngleRotationType. NotNull.
   */
  public LabelAngle(ArcadeExpression angleExpression, LabelAngleRotationType rotationType) {
    // Only the expression is cached. The rotation type always lives in the native object.
    this(toCoreAngleWithRotation(angleExpression, rotationType));
    mAngleExpression = angleExpression;
  }

  /**
   * Wraps an existing CoreLabelAngle.
   *
   * @param coreLabelAngle internal CoreLabelAngle to wrap
   * @return wrapper LabelAngle, or null if the argument is null
   */
  public static LabelAngle createFromInternal(CoreLabelAngle coreLabelAngle) {
    // A null input gives a null result, so fromJson passes a null native parse result straight
    // through.
    if (coreLabelAngle == null) {
      return null;
    }
    return new LabelAngle(coreLabelAngle);
  }

  /**
   * Creates a LabelAngle from the given JSON definition.
   * @param json A well-formatted JSON string. NotNull.
   * @return Returns a new LabelAngle object
   */
  public static LabelAngle fromJson(String json) {
    // Null or empty JSON is rejected before the native parser runs.
    ArgumentChecks.checkNotEmpty(json, "json");
    return createFromInternal(CoreLabelAngle.fromJSON(json));
  }

  /**
   * Gets the Arcade expression that defines the angle of the label.
   */
  public ArcadeExpression getAngleExpression() {
    // This covers instances wrapped from native or parsed from JSON. The wrapper is built on first
    // request and then reused.
    if (mAngleExpression == null) {
      mAngleExpression = ArcadeExpression.createFromInternal(mCoreLabelAngle.getAngleExpression());
    }
    return mAngleExpression;
  }

  /**
   * Returns the internal CoreLabelAngle for a LabelAngle.
   *
   * @return the internal CoreLabelAngle
   */
  public CoreLabelAngle getInternal() {
    return mCoreLabelAngle;
  }

  /**
   * Gets the rotation type the angle is in reference to.
   */
  public LabelAngleRotationType getRotationType() {
    // The value is converted from the native enum on every call; nothing is cached.
    return CoreEnumConverter.toLabelAngleRotationType(mCoreLabelAngle.getRotationType());
  }

  /**
   * Extra JSON keys found in a parsed JSON definition that are not recognized by the core.
   */
  @Override
  public Map<String, Object> getUnknownJson() {
    if (mUnknownJson == null) {
      // The map is built on the first call and reused, and callers get a read-only view.
      mUnknownJson = Collections.unmodifiableMap(new CoreDictionaryMap<>(
        mCoreLabelAngle.getUnknownJSON()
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
        mCoreLabelAngle.getUnsupportedJSON()
      ));
    }
    return mUnsupportedJson;
  }

  /**
   * Sets the angle expression.
   * @param angleExpression angle expression to be set. NotNull.
   */
  public void setAngleExpression(ArcadeExpression angleExpression) {
    ArgumentChecks.checkNotNull(angleExpression, "angleExpression");
    // The cache is updated alongside the native object so later getAngleExpression calls return
    // the instance just set.
    mAngleExpression = angleExpression;
    mCoreLabelAngle.setAngleExpression(mAngleExpression.getInternal());
  }

  /**
   * Sets the rotation type.
   * @param rotationType rotation type to be set. NotNull.
   */
  public void setRotationType(LabelAngleRotationType rotationType) {
    ArgumentChecks.checkNotNull(rotationType, "rotationType");
    // Null is rejected before the enum is converted for the native setter.
    mCoreLabelAngle.setRotationType(CoreEnumConverter.toCoreLabelAngleRotationType(rotationType));
  }

  /**
   * Serializes the LabelAngle to a JSON string.
   * @return A JSON string.
   */
  @Override
  public String toJson() {
    return mCoreLabelAngle.toJSON();
  }

  // Private constructor.
  private LabelAngle(CoreLabelAngle coreLabelAngle) {
    mCoreLabelAngle = coreLabelAngle;
  }
}
