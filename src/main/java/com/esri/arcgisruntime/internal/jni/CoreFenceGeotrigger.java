package com.esri.arcgisruntime.internal.jni;

/**
 * Geotrigger that fires when a feed's locations meet a rule against fences. Handle ownership sits
 * in the parent class.
 */
public class CoreFenceGeotrigger extends CoreGeotrigger {

  /**
   * Create fence geotrigger by rule type and fence parameters
   * Geotriggers fire notification infos when rule specified in this parameter is met.
   */
  public CoreFenceGeotrigger(CoreGeotriggerFeed geotriggerFeed, GeotriggerRuleType ruleType,
      CoreFenceParameters fenceParameters) {
    super();

    // Null feed or fence parameters become handle 0. A null ruleType throws NullPointerException
    // here, before any native call.
    handle = nativeCreateWithFeedAndRuleAndFence(
        geotriggerFeed != null ? geotriggerFeed.getHandle() : 0,
        ruleType.getValue(),
        fenceParameters != null ? fenceParameters.getHandle() : 0);
  }

  /**
   * Create fence geotrigger by rule, fence parameters, message expression and name
   * Geotriggers fire notification infos when rule specified in this parameter is met.
   */
  public CoreFenceGeotrigger(CoreGeotriggerFeed geotriggerFeed, GeotriggerRuleType ruleType,
      CoreFenceParameters fenceParameters, CoreArcadeExpression messageExpression, String name) {
    super();

    // Nullable arguments are sent as handle 0, and the name is passed as a Java String. ruleType
    // must not be null.
    handle = nativeCreateWithFeedRuleFenceMessageExpressionAndName(
        geotriggerFeed != null ? geotriggerFeed.getHandle() : 0,
        ruleType.getValue(),
        fenceParameters != null ? fenceParameters.getHandle() : 0,
        messageExpression != null ? messageExpression.getHandle() : 0,
        name);
  }

  /**
   * Creates and returns a CoreFenceGeotrigger instance wrapping the provided peer handle
   */
  public static CoreFenceGeotrigger wrap(long nativeHandle) {
    // A zero handle yields null. Otherwise the new wrapper takes ownership of the handle.
    if (nativeHandle != 0) {
      CoreFenceGeotrigger instance = new CoreFenceGeotrigger();
      // The private constructor sets no handle, so this destroy branch does not run today.
      if (instance.handle != 0) {
        CoreGeotrigger.nativeDestroy(instance.handle);
      }
      instance.handle = nativeHandle;
      return instance;
    }
    else { return null; }
  }

  /**
   * Get the spatial relation to determine an enter or exit geotrigger is fired
   */
  public EnterExitRelationship getEnterExitSpatialRelationship() {
    // The native int is mapped back to the enum. Values the enum does not know depend on how
    // fromValue handles them.
    return EnterExitRelationship.fromValue(nativeGetEnterExitSpatialRelationship(getHandle()));
  }

  /**
   * Get the defined way to process location of updates of the feed within a time interval.
   * Used minimize the amount of location data being processed.
   */
  public FeedAccuracyMode getFeedAccuracyMode() {
    return FeedAccuracyMode.fromValue(nativeGetFeedAccuracyMode(getHandle()));
  }

  /**
   * Get the fence parameters of the geotrigger
   */
  public CoreFenceParameters getFenceParameters() {
    // The result may be a subclass instance, chosen by native object type in fromHandle.
    return CoreFenceParameters.fromHandle(nativeGetFenceParameters(getHandle()));
  }

  /**
   * Get the rule of the geotrigger
   */
  public GeotriggerRuleType getRuleType() {
    return GeotriggerRuleType.fromValue(nativeGetRuleType(getHandle()));
  }

  /**
   * Set the spatial relation to determine an enter or exit geotrigger is fired
   */
  public void setEnterExitSpatialRelationship(EnterExitRelationship spatialRelationship) {
    // A null relationship throws NullPointerException before the native call, as do the other enum
    // setters.
    nativeSetEnterExitSpatialRelationship(getHandle(), spatialRelationship.getValue());
  }

  /**
   * Set the defined way to process location of updates of the feed within a time interval.
   * Used minimize the amount of location data being processed.
   */
  public void setFeedAccuracyMode(FeedAccuracyMode feedAccuracyMode) {
    nativeSetFeedAccuracyMode(getHandle(), feedAccuracyMode.getValue());
  }

  /**
   * Set the rule of the geotrigger
   */
  public void setRuleType(GeotriggerRuleType ruleType) {
    nativeSetRuleType(getHandle(), ruleType.getValue());
  }

  private static native long nativeCreateWithFeedAndRuleAndFence(long geotriggerFeedHandle, int ruleType,
      long fenceParametersHandle);

  private static native long nativeCreateWithFeedRuleFenceMessageExpressionAndName(long geotriggerFeedHandle,
      int ruleType, long fenceParametersHandle, long messageExpressionHandle, String name);


  private static native int nativeGetEnterExitSpatialRelationship(long handle);

  private static native int nativeGetFeedAccuracyMode(long handle);

  private static native long nativeGetFenceParameters(long handle);

  private static native int nativeGetRuleType(long handle);

  private static native void nativeSetEnterExitSpatialRelationship(long handle, int enterExitRelationshipConstant);

  private static native void nativeSetFeedAccuracyMode(long handle, int feedAccuracyModeConstant);

  private static native void nativeSetRuleType(long handle, int geotriggerRuleTypeConstant);

  /***
   * Constructor disabled
   */
  private CoreFenceGeotrigger() {
  }

}
