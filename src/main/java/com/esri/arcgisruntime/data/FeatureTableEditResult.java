package com.esri.arcgisruntime.data;

import com.esri.arcgisruntime.internal.jni.CoreFeatureTableEditResult;
import com.esri.arcgisruntime.internal.util.i0;
import com.esri.arcgisruntime.internal.util.j;

import java.util.List;

/**
 * An object that summarizes the result of an editing operation on a
 * FeatureTable. It contains a list of FeatureEditResult objects, each of which
 * represents the edit result for a single feature.
 *
 * @see #getEditResult()
 */
public final class FeatureTableEditResult {

  /**
   * Every getter reads from this core object, so one instance always reflects a single core
   * result.
   */
  private final CoreFeatureTableEditResult mCoreFeatureTableEditResult;

  private List<FeatureEditResult> mFeatureEditResults;
  private FeatureTable mFeatureTable;

  private FeatureTableEditResult(CoreFeatureTableEditResult coreFeatureTableEditResult) {
    mCoreFeatureTableEditResult = coreFeatureTableEditResult;
  }

  public static FeatureTableEditResult createFromInternal(
      CoreFeatureTableEditResult coreFeatureTableEditResult) {
    // A null core result maps to a null wrapper rather than an exception.
    if (coreFeatureTableEditResult != null) {
      return new FeatureTableEditResult(coreFeatureTableEditResult);
    }

    return null;
  }

  /**
   * Gets a list of FeatureEditResult objects, each of which represents the edit
   * result for a single feature.
   *
   * @return a list of FeatureEditResult objects
   * @see #getFeatureTable()
   */
  public List<FeatureEditResult> getEditResult() {
    if (mFeatureEditResults == null) {
      // Built on first call and cached, so repeated calls return the same list instance rather
      // than converting again.
      mFeatureEditResults = i0.a(mCoreFeatureTableEditResult.getEditResults());
    }
    return mFeatureEditResults;
  }

  /**
   * Returns the FeatureTable associated with this object.
   *
   * @return the FeatureTable
   * @see #getEditResult()
   */
  public FeatureTable getFeatureTable() {
    if (mFeatureTable == null) {
      // Resolved once and cached; later calls skip the conversion.
      mFeatureTable = j.a(mCoreFeatureTableEditResult.getFeatureTable());
    }
    return mFeatureTable;
  }
}
