package com.esri.arcgisruntime.utilitynetworks;

import com.esri.arcgisruntime.internal.jni.CoreUtilityTraversability;
import com.esri.arcgisruntime.internal.util.ArgumentChecks;
import com.esri.arcgisruntime.internal.util.CoreEnumConverter;
import com.esri.arcgisruntime.internal.util.ObservableCoreList;

import java.util.List;

/**
 * Defines traversability of the network containing barrier definitions and the traversability scope of the path.
 *
 * Samples uses a trace configuration: UtilityTraceConfiguration configuration =
 * new UtilityTraceConfiguration(); UtilityTraversability traversability = new UtilityTraversability();
 * traversability.setBarriers( new UtilityTraceAndCondition(c, d));
 * traversability.setScope(scope);
 * configuration.setTraversability(traversability);
 */
public final class UtilityTraversability {

  /**
   * All state is in the native traversability; the barrier and function barrier wrappers are
   * cached lazily.
   */
  private final CoreUtilityTraversability mCoreUtilityTraversability;
  private List<UtilityTraceFunctionBarrier> mFunctionBarriers;
  private UtilityTraceCondition mUtilityTraceCondition;

  /**
   * Constructs traversability where no barriers are set.
   */
  public UtilityTraversability() {
    // Starts with no barriers set; the scope is whatever the native default is.
    this(new CoreUtilityTraversability());
  }

  public static UtilityTraversability createFromInternal(CoreUtilityTraversability coreUtilityTraversability) {
    return coreUtilityTraversability != null ? new UtilityTraversability(coreUtilityTraversability) : null;
  }

  /**
   * gets a condition barrier of the traversability.
   *
   * @return utility trace condition
   */
  public UtilityTraceCondition getBarriers() {
    if (mUtilityTraceCondition == null) {
      mUtilityTraceCondition = CoreEnumConverter.toUtilityTraceCondition(mCoreUtilityTraversability.getBarriers());
    }
    return mUtilityTraceCondition;
  }

  /**
   * Gets a list of function barriers.
   *
   * @return utility trace function barrier list
   */
  public List<UtilityTraceFunctionBarrier> getFunctionBarriers() {
    if (mFunctionBarriers == null) {
      // The list writes through to the native function barriers; the same list is returned on
      // later calls.
      mFunctionBarriers = new ObservableCoreList<>(mCoreUtilityTraversability.getFunctionBarriers());
    }
    return mFunctionBarriers;
  }

  /**
   * Gets the native type from the public one.
   *
   * @return CoreUtilityTraversability
   */
  public CoreUtilityTraversability getInternal() {
    return mCoreUtilityTraversability;
  }

  /**
   * Gets a traversability scope.
   *
   * @return utility traversability scope
   */
  public UtilityTraversabilityScope getScope() {
    return CoreEnumConverter.toUtilityTraversabilityScope(mCoreUtilityTraversability.getScope());
  }

  /**
   * Sets a condition barrier of the traversability.
   *
   * @param traceCondition utility trace condition
   */
  public void setBarriers(UtilityTraceCondition traceCondition) {
    // The cache is set before the native call, the reverse of the order in
    // UtilityTraceFilter.setBarriers. Null clears the barriers.
    mUtilityTraceCondition = traceCondition;
    mCoreUtilityTraversability.setBarriers((traceCondition != null) ? traceCondition.getInternal() : null);
  }

  /**
   * Sets a traversability scope.
   *
   * @param traversabilityScope utility traversability scope
   */
  public void setScope(UtilityTraversabilityScope traversabilityScope) {
    // Scope cannot be null: it is rejected before the native setter runs, and the exception
    // reports the name "utilityTraversabilityScope".
    ArgumentChecks.checkNotNull(traversabilityScope, "utilityTraversabilityScope");
    mCoreUtilityTraversability.setScope(CoreEnumConverter.toCoreTraversabilityScope(traversabilityScope));
  }

  private UtilityTraversability(CoreUtilityTraversability coreUtilityTraversability) {
    mCoreUtilityTraversability = coreUtilityTraversability;
  }
}
