package com.esri.arcgisruntime.symbology;

import com.esri.arcgisruntime.internal.jni.CoreSymbolReferenceProperties;

/**
 * Contains properties that can be set in symbol references, such as minScale and maxScale.
 */
public final class SymbolReferenceProperties {

  private final CoreSymbolReferenceProperties mCoreSymbolReferenceProperties;

  /**
   * Constructs an empty SymbolReferenceProperties instance.
   */
  public SymbolReferenceProperties() {
    // With no scales given, the core object sets its own default min and max scales.
    this(createCoreProperties());
  }

  /**
   * Constructs a SymbolReferenceProperties instance with the given minScale and maxScale.
   *
   * @param minScale the minimum scale at which symbol reference is visible
   * @param maxScale the maximum scale at which symbol reference is visible
   */
  public SymbolReferenceProperties(double minScale, double maxScale) {
    this(createCorePropertiesWithScales(minScale, maxScale));
  }

  private static CoreSymbolReferenceProperties createCoreProperties() {
    return new CoreSymbolReferenceProperties();
  }

  private static CoreSymbolReferenceProperties createCorePropertiesWithScales(double minScale, double maxScale) {
    return new CoreSymbolReferenceProperties(minScale, maxScale);
  }

  /**
   * Returns null for a null core object, so a missing native value reaches callers as null instead
   * of an empty wrapper.
   */
  public static SymbolReferenceProperties createFromInternal(CoreSymbolReferenceProperties coreSymbolReferenceProperties) {
    if (coreSymbolReferenceProperties == null) {
      return null;
    }

    return new SymbolReferenceProperties(coreSymbolReferenceProperties);
  }

  public CoreSymbolReferenceProperties getInternal() {
    return mCoreSymbolReferenceProperties;
  }

  /**
   * Every constructor ends here, so each instance always wraps exactly one core object. All
   * getters and setters delegate to it, and nothing is cached in Java.
   */
  private SymbolReferenceProperties(CoreSymbolReferenceProperties coreSymbolReferenceProperties) {
    this.mCoreSymbolReferenceProperties = coreSymbolReferenceProperties;
  }

  /**
   * Returns the maximum scale at which the symbol reference is visible.
   *
   * @return the maximum scale at which the symbol reference is visible
   */
  public double getMaxScale() {
    return mCoreSymbolReferenceProperties.getMaxScale();
  }

  /**
   * Returns the minimum scale at which the symbol reference becomes visible.
   *
   * @return the minimum scale at which the symbol reference becomes visible
   */
  public double getMinScale() {
    return mCoreSymbolReferenceProperties.getMinScale();
  }

  /**
   * Sets the maximum scale at which the symbol reference is visible.
   *
   * @param maxScale maximum scale at which the symbol reference is visible
   */
  public void setMaxScale(double maxScale) {
    // The scale setters change the shared core object directly, so the change is visible to
    // anything else that holds the same core instance.
    mCoreSymbolReferenceProperties.setMaxScale(maxScale);
  }

  /**
   * Sets the minimum scale at which the symbol reference becomes visible.
   *
   * @param minScale minimum scale at which the symbol reference becomes visible
   */
  public void setMinScale(double minScale) {
    mCoreSymbolReferenceProperties.setMinScale(minScale);
  }
}
