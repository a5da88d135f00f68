/*
 * Subclass of CoreUtilityCondition that pairs a category with a comparison operator in a native
 * object. It is built from a category and a ComparisonOperator2, or adopted by fromHandle. Its two
 * getters read both values back from native code through getHandle().
 */
package com.esri.arcgisruntime.internal.jni;

/**
 * Handle lives in inherited handle and is destroyed through CoreUtilityTraceCondition.nativeDestroy.
 */
public class CoreUtilityCategoryComparison extends CoreUtilityCondition {

  private static native long nativeCreateWithCategory(long category, int comparisonOperator);
  private static native long nativeGetCategory(long pointer);
  private static native int nativeGetComparisonOperator(long pointer);

  public CoreUtilityCategory getCategory() {
    return CoreUtilityCategory.a(nativeGetCategory(getHandle()));
  }

  public ComparisonOperator2 getComparisonOperator() {
    // The native int code is mapped back through ComparisonOperator2.a.
    return ComparisonOperator2.a(nativeGetComparisonOperator(getHandle()));
  }

  public static CoreUtilityCategoryComparison fromHandle(long handle) {
    if (handle != 0) {
      // Handle 0 gives null. Otherwise any handle left by the private constructor is released
      // before the new one is stored, and the instance then owns it.
      final CoreUtilityCategoryComparison obj = new CoreUtilityCategoryComparison();
      //Delete the current native handle if it has one.
      if (obj.handle != 0) {
        CoreUtilityTraceCondition.nativeDestroy(obj.handle);
      }
      obj.handle = handle;
      return obj;
    }
    return null;
  }

  private CoreUtilityCategoryComparison() {
    super();
  }

  public CoreUtilityCategoryComparison(CoreUtilityCategory category, ComparisonOperator2 comparisonOperator) {
    super();
    // A null category is sent as 0, but comparisonOperator must be non-null because a() is called
    // on it.
    final long ret_val = nativeCreateWithCategory((category != null ? category.b() : 0), comparisonOperator.a());
    handle = ret_val;
  }
}
