/*
 * Creates or adopts a native horizontal-vertical datum transformation built from a single step or
 * an array of steps, keeps the handle in the inherited handle field, and returns the steps as a
 * CoreArray.
 */
package com.esri.arcgisruntime.internal.jni;

/**
 * Datum transformation built from one step or an array of steps, with its handle in inherited handle.
 */
public class CoreHorizontalVerticalTransformation
  extends CoreDatumTransformation
{
  private static native long nativeCreateWithStep(long stepHandle);
  
  private static native long nativeCreateWithSteps(long stepsHandle);
  
  private static native long nativeGetSteps(long handle);
  
  /**
   * Wraps an existing non-zero handle without creating a native object; a 0 handle gives null.
   */
  public static CoreHorizontalVerticalTransformation fromHandle(long handle)
  {
    if (handle != 0L)
    {
      CoreHorizontalVerticalTransformation transformation = new CoreHorizontalVerticalTransformation();
      if (transformation.handle != 0L) {
        CoreDatumTransformation.nativeDestroy(transformation.handle);
      }
      transformation.handle = handle;
      return transformation;
    }
    return null;
  }
  
  public CoreArray getSteps()
  {
    return CoreArray.c(nativeGetSteps(b()));
  }
  
  /**
   * Only fromHandle uses this constructor, and it stores the adopted handle right after.
   */
  private CoreHorizontalVerticalTransformation() {}
  
  public CoreHorizontalVerticalTransformation(CoreArray steps)
  {
    // A null array sends 0 instead of a handle.
    this.handle = nativeCreateWithSteps(steps != null ? steps.c() : 0L);
  }
  
  public CoreHorizontalVerticalTransformation(CoreHorizontalVerticalTransformationStep step)
  {
    // A null step likewise sends 0 instead of a handle.
    this.handle = nativeCreateWithStep(step != null ? step.getHandle() : 0L);
  }
}
