package com.esri.arcgisruntime.geometry;

import com.esri.arcgisruntime.internal.jni.CoreHorizontalVerticalTransformationStep;
import com.esri.arcgisruntime.internal.util.ArgumentChecks;
import com.esri.arcgisruntime.internal.util.CoreArrayList;

import java.util.List;

/**
 * Represents an individual step in a pipeline-based transformation for {@link HorizontalVerticalTransformation}
 * objects.
 *
 * <p>
 * An individual <i>HorizontalVerticalTransformationStep</i> object can be used as the sole step for a single-step
 * transformation, or multiple <i>HorizontalVerticalTransformationStep</i> objects can be used to create the steps in a
 * multi-step pipeline for a {@link HorizontalVerticalTransformation} object. A step is created from Well-known Text
 * (WKT) or from a Well-known ID (WKID).
 *
 * <p>
 * For details about the <i>HorizontalVerticalTransformation</i> object generation process, see the
 * <i>HorizontalVerticalTransformationStep.create</i> method.
 */
public final class HorizontalVerticalTransformationStep {

  /**
   * The only state that defines the step; equals, hashCode and every getter defer to it.
   */
  private final CoreHorizontalVerticalTransformationStep mCoreHorizontalVerticalTransformationStep;
  /**
   * Lazily built list of file names, created on the first getProjectionEngineFilenames call.
   */
  private List<String> mProjectionEngineFilenames;
  /**
   * Cached inverse, created on the first getInverse call.
   */
  private HorizontalVerticalTransformationStep mInverse;

  private HorizontalVerticalTransformationStep(CoreHorizontalVerticalTransformationStep coreHorizontalVerticalTransformationStep) {
    mCoreHorizontalVerticalTransformationStep = coreHorizontalVerticalTransformationStep;
  }

  /**
   * Creates a <i>HorizontalVerticalTransformationStep</i> object representing a single step algorithm defined by the
   * specified WKT.
   *
   * @param wkText the Well-Known Text defining the algorithm
   * @return a <i>HorizontalVerticalTransformationStep</i> object representing a single step algorithm defined by the
   * provided parameter.
   */
  public static HorizontalVerticalTransformationStep create(String wkText) {

    // WKT must be non-empty; the integer WKID overload has no matching check and passes any value
    // to the core.
    ArgumentChecks.checkNotEmpty(wkText, "wkText");

    CoreHorizontalVerticalTransformationStep coreHorizontalVerticalTransformationStep = new CoreHorizontalVerticalTransformationStep(wkText);
    return HorizontalVerticalTransformationStep.createFromInternal(coreHorizontalVerticalTransformationStep);
  }

  /**
   * Create a <i>HorizontalVerticalTransformationStep</i> object representing a single step algorithm defined by the
   * specified WKID.
   *
   * @param wkid the Well-Known ID defining the algorithm
   * @return a <i>HorizontalVerticalTransformationStep</i> object representing a single step algorithm defined by the
   * provided parameter
   */
  public static HorizontalVerticalTransformationStep create(int wkid) {

    // Any int is accepted here, so a WKID that is not recognised is left to the core constructor.
    CoreHorizontalVerticalTransformationStep coreHorizontalVerticalTransformationStep = new CoreHorizontalVerticalTransformationStep(wkid);
    return HorizontalVerticalTransformationStep.createFromInternal(coreHorizontalVerticalTransformationStep);
  }

  /**
   * Creates an instance of the <i>HorizontalVerticalTransformationStep</i> class from a
   * <i>CoreHorizontalVerticalTransformationStep</i> object.
   *
   * @param coreHorizontalVerticalTransformationStep the <i>CoreHorizontalVerticalTransformationStep</i> object used to
   * create the <i>HorizontalVerticalTransformationStep</i> object
   * @return a <i>HorizontalVerticalTransformationStep</i> object, or null if the argument is null
   */
  public static HorizontalVerticalTransformationStep createFromInternal(CoreHorizontalVerticalTransformationStep coreHorizontalVerticalTransformationStep) {
    // A null core object maps to null and not to an exception.
    if (coreHorizontalVerticalTransformationStep != null) {
      return new HorizontalVerticalTransformationStep(coreHorizontalVerticalTransformationStep);
    }
    return null;
  }

  /**
   *  Compares this <i>HorizontalVerticalTransformationStep</i> object with a specified object.
   *
   * @param o an object to be compared with this <i>HorizontalVerticalTransformationStep</i> object.
   * @return true if obj is an instance of HorizontalVerticalTransformationStep and represents the same object, or false otherwise
   */
  @Override
  public boolean equals(Object o) {

    if (this == o) {
      return true;
    }

    // Equality is decided by the core isEqualTo, not by wrapper identity, so two separate wrappers
    // around equivalent core steps compare equal.
    if (o instanceof HorizontalVerticalTransformationStep) {
      CoreHorizontalVerticalTransformationStep coreHorizontalVerticalTransformationStep = (((HorizontalVerticalTransformationStep) o)
          .mCoreHorizontalVerticalTransformationStep);
      // A different subclass cannot occur because the class is final, so instanceof matches exact
      // types only.
      return mCoreHorizontalVerticalTransformationStep.isEqualTo(coreHorizontalVerticalTransformationStep);
    }

    return false;
  }

  /**
   * Provides access to the CoreHorizontalVerticalTransformationStep object.
   *
   * @return the CoreHorizontalVerticalTransformationStep of this HorizontalVerticalTransformationStep
   */
  public CoreHorizontalVerticalTransformationStep getInternal() {
    return mCoreHorizontalVerticalTransformationStep;
  }

  /**
   * Returns the inverse transformation for this <i>HorizontalVerticalTransformationStep</i>.
   *
   * @return the inverse transformation of this object
   */
  public HorizontalVerticalTransformationStep getInverse() {
    if (mInverse == null) {
      // The inverse wrapper is cached; a null core inverse is looked up again on each call.
      mInverse = HorizontalVerticalTransformationStep
          .createFromInternal(mCoreHorizontalVerticalTransformationStep.getInverse());
    }
    return mInverse;
  }

  /**
   * Returns a list of projection engine files needed for transformation.
   *
   * @return a list of projection engine files
   */
  public List<String> getProjectionEngineFilenames() {
    if (mProjectionEngineFilenames == null) {
      // Converted once from the core array; the same list is returned after that.
      mProjectionEngineFilenames = CoreArrayList.fromCoreArray(mCoreHorizontalVerticalTransformationStep.getProjectionEngineFilenames());
    }
    return mProjectionEngineFilenames;
  }

  /**
   * Obtains the Well-known text (WKT) of this <i>HorizontalVerticalTransformationStep</i>.
   *
   * @return a string of the Well-known text of this object
   */
  public String getWkText() {
    return mCoreHorizontalVerticalTransformationStep.getWKText();
  }

  /**
   * Obtains the Well-known ID (WKID) of this <i>HorizontalVerticalTransformationStep</i>.
   *
   * @return the Well-known ID of this object
   */
  public int getWkid() {
    return mCoreHorizontalVerticalTransformationStep.getWKID();
  }

  /**
   * Returns a hash code for the <i>HorizontalVerticalTransformationStep</i> object, taken from the hash of the
   * underlying core object.
   *
   * @return an int value representing the hash code of this object
   */
  @Override
  public int hashCode() {
    // The core hash is narrowed to int by cast, which keeps only its low 32 bits; steps that are
    // equal under isEqualTo must produce equal core hashes for hash-based collections to work.
    return (int) mCoreHorizontalVerticalTransformationStep.getHash();
  }

  /**
   * Indicates whether this is an inverse transformation step.
   *
   * @return true if this is an inverse transformation step, false otherwise
   */
  public boolean isInverse() {
    return mCoreHorizontalVerticalTransformationStep.isInverse();
  }

  /**
   * Indicates whether projection engine files are missing.
   *
   * @return true if projection engine files are missing, false otherwise
   */
  public boolean isMissingProjectionEngineFiles() {
    return mCoreHorizontalVerticalTransformationStep.isMissingProjectionEngineFiles();
  }
}
