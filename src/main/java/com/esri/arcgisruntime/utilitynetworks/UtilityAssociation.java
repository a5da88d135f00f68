package com.esri.arcgisruntime.utilitynetworks;

import com.esri.arcgisruntime.geometry.Geometry;
import com.esri.arcgisruntime.internal.jni.CoreUtilityAssociation;
import com.esri.arcgisruntime.internal.util.CoreEnumConverter;

import java.util.UUID;

/**
 * An association between two utility elements.
 */
public final class UtilityAssociation {

  private final CoreUtilityAssociation mCoreUtilityAssociation;

  // client caches
  private UtilityElement mFromElement;
  /**
   * The cached fields below are filled lazily on first access. A null result from the core object
   * is not stored, so the next call asks the core again.
   */
  private Geometry mGeometry;
  private UtilityElement mToElement;

  private UtilityAssociation(CoreUtilityAssociation coreUtilityAssociation) {
    this.mCoreUtilityAssociation = coreUtilityAssociation;
  }

  /**
   * Each call makes a new wrapper with empty caches; wrappers are not shared between calls.
   */
  public static UtilityAssociation createFromInternal(CoreUtilityAssociation coreUtilityAssociation) {
    if (coreUtilityAssociation != null) {
      return new UtilityAssociation(coreUtilityAssociation);
    }

    return null;
  }

  /**
   * Gets the association type.
   *
   * @return the association type
   */
  public UtilityAssociationType getAssociationType() {
    return CoreEnumConverter.toAssociationType(mCoreUtilityAssociation.getAssociationType());
  }

  /**
   * Gets the relative position along an edge.
   *
   * @return the "fraction along edge" value of the association
   */
  public double getFractionAlongEdge() {
    return mCoreUtilityAssociation.getFractionAlongEdge();
  }

  /**
   * Gets the "from" element of the association.
   *
   * @return the "from" element of the association
   */
  public UtilityElement getFromElement() {
    if (mFromElement == null) {
      mFromElement = UtilityElement.createFromInternal(mCoreUtilityAssociation.getFromElement());
    }

    return mFromElement;
  }

  /**
   * Gets the geometry of the association.
   *
   * @return the geometry of the association
   */
  public Geometry getGeometry() {
    if (mGeometry == null) {
      mGeometry = CoreEnumConverter.convertGeometry(mCoreUtilityAssociation.getGeometry());
    }

    return mGeometry;
  }

  /**
   * Gets the global identifier of the association.
   *
   * @return the global identifier of the association
   */
  public UUID getGlobalId() {
    // The global ID is converted again on each call, unlike the cached element and geometry
    // getters.
    return CoreEnumConverter.toUuid(mCoreUtilityAssociation.getGlobalId());
  }

  public CoreUtilityAssociation getInternal() {
    return mCoreUtilityAssociation;
  }

  /**
   * Gets the "to" element of the association.
   *
   * @return the "to" element of the association
   */
  public UtilityElement getToElement() {
    if (mToElement == null) {
      mToElement = UtilityElement.createFromInternal(mCoreUtilityAssociation.getToElement());
    }

    return mToElement;
  }

  /**
   * Gets whether the association is containment-visible.
   *
   * @return {@code true} if this association is containment-visible; {@code false} otherwise
   */
  public boolean isContainmentVisible() {
    return mCoreUtilityAssociation.isContainmentVisible();
  }
}
