package com.esri.arcgisruntime.geometry;

import com.esri.arcgisruntime.internal.jni.CoreArray;
import com.esri.arcgisruntime.internal.jni.CoreHorizontalVerticalTransformation;
import com.esri.arcgisruntime.internal.util.ArgumentChecks;
import com.esri.arcgisruntime.internal.util.CoreArrayList;
import com.esri.arcgisruntime.internal.util.JniValueConverter;

import java.util.List;

/**
 * Represents a pipeline-based transformation between two spatial reference systems.
 *
 * <p>
 * This class is composed of a pipeline consisting of one or more <i>HorizontalVerticalTransformationStep</i> objects
 * which specify the algorithm details of individual transformation steps.
 *
 * <p>
 * The <i>HorizontalVerticalTransformation.create</i> method creates a <i>HorizontalVerticalTransformation</i> object
 * from an ordered list of <i>HorizontalVerticalTransformationStep</i> objects.
 */
public final class HorizontalVerticalTransformation extends DatumTransformation {

  /**
   * Owned core transformation; it is also handed to DatumTransformation, so both views share one
   * native object.
   */
  private final CoreHorizontalVerticalTransformation mCoreHorizontalVerticalTransformation;

  /**
   * Lazily built list of steps, created on the first getSteps call and reused after that.
   */
  private List<HorizontalVerticalTransformationStep> mHorizontalVerticalTransformationSteps;
  /**
   * Lazily built inverse, cached after the first getInverse call.
   */
  private HorizontalVerticalTransformation mInverse;

  private HorizontalVerticalTransformation(CoreHorizontalVerticalTransformation coreHorizontalVerticalTransformation) {
    super(coreHorizontalVerticalTransformation);
    mCoreHorizontalVerticalTransformation = coreHorizontalVerticalTransformation;
  }

  /**
   * Creates a single-step <i>HorizontalVerticalTransformation</i> object from the provided
   * <i>HorizontalVerticalTransformationStep</i> object.
   *
   * @param horizontalVerticalTransformationStep a <i>HorizontalVerticalTransformationStep</i> object to build the
   * transformation from
   * @return a single-step <i>HorizontalVerticalTransformation</i> determined from the provided parameter
   */
  public static HorizontalVerticalTransformation create(HorizontalVerticalTransformationStep horizontalVerticalTransformationStep) {

    // A null step is rejected here before its getInternal is called.
    ArgumentChecks.checkNotNull(horizontalVerticalTransformationStep, "horizontalVerticalTransformationStep");

    return HorizontalVerticalTransformation.createFromInternal(new CoreHorizontalVerticalTransformation(horizontalVerticalTransformationStep.getInternal()));
  }

  /**
   * Creates a multi-step <i>HorizontalVerticalTransformation</i> object from an ordered list of
   * <i>HorizontalVerticalTransformationStep</i> objects. The order of the <i>HorizontalVerticalTransformationStep</i>
   * objects in the list is retained and will determine the sequence of steps in the resulting
   * <i>HorizontalVerticalTransformation</i> pipeline.
   *
   * @param horizontalVerticalTransformationSteps an ordered list of
   * <i>HorizontalVerticalTransformationStep</i> objects to create a transformation from
   * @return a multi-step <i>HorizontalVerticalTransformation</i> determined from the provided parameter
   */
  public static HorizontalVerticalTransformation create(Iterable<HorizontalVerticalTransformationStep> horizontalVerticalTransformationSteps) {

    // An empty or null iterable is rejected in createCoreTransformation; the order of iteration
    // becomes the pipeline order.
    return createFromInternal(createCoreTransformation(horizontalVerticalTransformationSteps));
  }

  /**
   * Creates a <i>CoreHorizontalVerticalTransformation</i> object from an ordered list of
   * <i>HorizontalVerticalTransformationStep</i> objects.
   *
   * @param horizontalVerticalTransformationSteps an ordered list of
   * <i>HorizontalVerticalTransformationStep</i> objects to create a transformation from
   * @return a <i>CoreHorizontalVerticalTransformation</i> built from the provided parameter
   */
  private static CoreHorizontalVerticalTransformation createCoreTransformation(Iterable<HorizontalVerticalTransformationStep> horizontalVerticalTransformationSteps) {

    // The pipeline needs at least one step, so empty input is rejected before conversion.
    ArgumentChecks.checkNotEmpty(horizontalVerticalTransformationSteps, "horizontalVerticalTransformationSteps");

    // The steps are copied into a core array in iteration order, which sets the order of the
    // pipeline.
    CoreArray coreArray = JniValueConverter.toCoreArray(horizontalVerticalTransformationSteps,
        HorizontalVerticalTransformationStep.class);
    return new CoreHorizontalVerticalTransformation(coreArray);
  }

  /**
   * Creates an instance of the <i>HorizontalVerticalTransformation</i> class from a
   * <i>CoreHorizontalVerticalTransformation</i> object.
   *
   * @param coreHorizontalVerticalTransformation the CoreHorizontalVerticalTransformation object used to create the
   * <i>HorizontalVerticalTransformation</i> object
   * @return a <i>HorizontalVerticalTransformation</i> object, or null if the argument is null
   */
  public static HorizontalVerticalTransformation createFromInternal(CoreHorizontalVerticalTransformation coreHorizontalVerticalTransformation) {
    // A null core object maps to null and not to an exception.
    if (coreHorizontalVerticalTransformation != null) {
      return new HorizontalVerticalTransformation(coreHorizontalVerticalTransformation);
    }
    return null;
  }

  /**
   * Returns the inverse <i>HorizontalVerticalTransformation</i> of this object.
   *
   * @return the inverse transformation of this object
   */
  @Override
  public HorizontalVerticalTransformation getInverse() {
    // The core inverse is cast to the horizontal-vertical type and wrapped once; when it is null,
    // the lookup repeats on later calls.
    if (mInverse == null) {
      mInverse = HorizontalVerticalTransformation.createFromInternal((CoreHorizontalVerticalTransformation) mCoreHorizontalVerticalTransformation.getInverse());
    }
    return mInverse;
  }

  /**
   * Returns an ordered list of the <i>HorizontalVerticalTransformationStep</i> objects that are used to create this
   * object.
   *
   * @return a list of <i>HorizontalVerticalTransformationStep</i> objects
   */
  public List<HorizontalVerticalTransformationStep> getSteps() {
    if (mHorizontalVerticalTransformationSteps == null) {
      // Converted once from the core step array; later calls return the same list instance.
      mHorizontalVerticalTransformationSteps = CoreArrayList
          .fromCoreArray(mCoreHorizontalVerticalTransformation.getSteps());
    }
    return mHorizontalVerticalTransformationSteps;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public CoreHorizontalVerticalTransformation getInternal() {
    return mCoreHorizontalVerticalTransformation;
  }
}
