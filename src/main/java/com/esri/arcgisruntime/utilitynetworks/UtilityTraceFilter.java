package com.esri.arcgisruntime.utilitynetworks;

import com.esri.arcgisruntime.internal.jni.CoreUtilityNearestNeighbor;
import com.esri.arcgisruntime.internal.jni.CoreUtilityNetworkAttribute;
import com.esri.arcgisruntime.internal.jni.CoreUtilityTraceCondition;
import com.esri.arcgisruntime.internal.jni.CoreUtilityTraceFilter;
import com.esri.arcgisruntime.internal.util.ArgumentChecks;
import com.esri.arcgisruntime.internal.util.CoreEnumConverter;
import com.esri.arcgisruntime.internal.util.ObservableCoreList;

import java.util.List;

/**
 * Defines the filter used to traverse network elements during a trace and filter results. It contains barrier
 * conditions, function barriers, a nearest neighbor filter, network attribute used for creating a bitset and a
 * traversability scope.
 */
public final class UtilityTraceFilter {

  /**
   * All state lives in this native filter; the fields below lazily cache wrappers and are
   * refreshed only by the matching setters.
   */
  private final CoreUtilityTraceFilter mCoreUtilityTraceFilter;
  private List<UtilityTraceFunctionBarrier> mFunctionBarriers;
  private UtilityNearestNeighbor mNearestNeighbor;
  private UtilityTraceCondition mBarriers;
  private UtilityNetworkAttribute mBitsetNetworkAttribute;

  /**
   * Constructs a filter used for a utility trace.
   */
  public UtilityTraceFilter() {
    // The public constructor delegates to the private one so that both creation paths share the
    // same single assignment of the final native field.
    this(new CoreUtilityTraceFilter());
  }

  /**
   * Returns null for a null native filter, so getFilter on a configuration can return null.
   */
  public static UtilityTraceFilter createFromInternal(CoreUtilityTraceFilter coreUtilityTraceFilter) {
    return coreUtilityTraceFilter != null ? new UtilityTraceFilter(coreUtilityTraceFilter) : null;
  }

  /**
   * Gets a barriers of a trace.
   *
   * @return utility trace condition
   */
  public UtilityTraceCondition getBarriers() {
    if (mBarriers == null) {
      // As in the other getters, a native null is not cached and is fetched again on each call.
      mBarriers = CoreEnumConverter.toUtilityTraceCondition(mCoreUtilityTraceFilter.getBarriers());
    }
    return mBarriers;
  }

  /**
   * Gets a network attribute used to create a bitset result.
   *
   * @return bitset network attribute
   */
  public UtilityNetworkAttribute getBitsetNetworkAttribute() {
    if (mBitsetNetworkAttribute == null) {
      mBitsetNetworkAttribute = UtilityNetworkAttribute.createFromInternal(mCoreUtilityTraceFilter.getBitsetNetworkAttribute());
    }
    return mBitsetNetworkAttribute;
  }

  /**
   * Gets a list of utility trace function barrier.
   *
   * @return observable list of utility trace function barrier
   */
  public List<UtilityTraceFunctionBarrier> getFunctionBarriers() {
    if (mFunctionBarriers == null) {
      // The list writes through to the native function barrier collection; the same instance is
      // returned afterwards.
      mFunctionBarriers = new ObservableCoreList<>(mCoreUtilityTraceFilter.getFunctionBarriers());
    }
    return mFunctionBarriers;
  }

  /**
   * Gets the native type from the api type.
   *
   * @return CoreUtilityTraceFilter
   */
  public CoreUtilityTraceFilter getInternal() {
    return mCoreUtilityTraceFilter;
  }

  /**
   * Gets a nearest neighbor condition of a trace.
   *
   * @return nearest neighbor
   */
  public UtilityNearestNeighbor getNearestNeighbor() {
    if (mNearestNeighbor == null) {
      mNearestNeighbor = UtilityNearestNeighbor.createFromInternal(mCoreUtilityTraceFilter.getNearestNeighbor());
    }
    return mNearestNeighbor;
  }

  /**
   * Definition of which elements will be included in the trace at every junction and which at every edge.
   *
   * @return utility traversability scope
   */
  public UtilityTraversabilityScope getScope() {
    // Scope is an enum and is converted on every call rather than cached.
    return CoreEnumConverter.toUtilityTraversabilityScope(mCoreUtilityTraceFilter.getScope());
  }

  /**
   * Sets a barriers for a trace.
   *
   * @param utilityTraceCondition barriers condition
   */
  public void setBarriers(UtilityTraceCondition utilityTraceCondition) {
    // Null clears the barriers on the native side. The native call comes before the cache update,
    // so a failure leaves the previous cached value.
    CoreUtilityTraceCondition condition = (utilityTraceCondition != null) ? utilityTraceCondition.getInternal() : null;
    mCoreUtilityTraceFilter.setBarriers(condition);
    mBarriers = utilityTraceCondition;
  }

  /**
   * Sets the network attribute used to create a bitset.
   *
   * @param utilityNetworkAttribute network attribute to be used to create the bitset
   */
  public void setBitsetNetworkAttribute(UtilityNetworkAttribute utilityNetworkAttribute) {
    CoreUtilityNetworkAttribute coreUtilityNetworkAttribute = (utilityNetworkAttribute == null)
        ? null : utilityNetworkAttribute.getInternal();
    mCoreUtilityTraceFilter.setBitsetNetworkAttribute(coreUtilityNetworkAttribute);
    mBitsetNetworkAttribute = utilityNetworkAttribute;
  }

  /**
   * Sets a nearest neighbor condition of a trace.
   *
   * @param utilityNearestNeighbor nearest neighbor
   */
  public void setNearestNeighbor(UtilityNearestNeighbor utilityNearestNeighbor) {
    CoreUtilityNearestNeighbor nearestNeighbor = (utilityNearestNeighbor != null) ? utilityNearestNeighbor.getInternal() : null;
    mCoreUtilityTraceFilter.setNearestNeighbor(nearestNeighbor);
    this.mNearestNeighbor = utilityNearestNeighbor;
  }

  /**
   * Definition of which elements will be included in the trace at every junction and which at every edge.
   *
   * @param scope Utility traversability scope
   */
  public void setScope(UtilityTraversabilityScope scope) {
    // Scope cannot be cleared: null is rejected before any native call, unlike the object-valued
    // setters, which accept null.
    ArgumentChecks.checkNotNull(scope, "scope");
    mCoreUtilityTraceFilter.setScope(CoreEnumConverter.toCoreTraversabilityScope(scope));
  }

  private UtilityTraceFilter(CoreUtilityTraceFilter coreUtilityTraceFilter) {
    mCoreUtilityTraceFilter = coreUtilityTraceFilter;
  }
}
