package com.esri.arcgisruntime.utilitynetworks;

import com.esri.arcgisruntime.internal.jni.CoreUtilityCategoryComparison;
import com.esri.arcgisruntime.internal.util.ArgumentChecks;
import com.esri.arcgisruntime.internal.util.CoreEnumConverter;

/**
 * A category comparison condition for a utility trace.
 */
public final class UtilityCategoryComparison extends UtilityTraceConditionalExpression {

  private final CoreUtilityCategoryComparison mCoreUtilityCategoryComparison;

  // client caches
  private UtilityCategory mUtilityCategory;
  /**
   * A caller-constructed instance fills these from its constructor arguments; an instance from
   * createFromInternal fills them lazily from the core object.
   */
  private UtilityCategoryComparisonOperator mUtilityCategoryComparisonOperator;

  /**
   * Constructs an instance with the given parameters.
   *
   * @param category           a category to compare
   * @param categoryComparison an operator to compare the category against
   */
  public UtilityCategoryComparison(UtilityCategory category, UtilityCategoryComparisonOperator categoryComparison) {
    // The null checks run inside the static helper, before the this call, so a null argument fails
    // before any core object is made.
    this(createCoreComparison(category, categoryComparison));
    this.mUtilityCategory = category;
    this.mUtilityCategoryComparisonOperator = categoryComparison;
  }

  private static CoreUtilityCategoryComparison createCoreComparison(UtilityCategory category,
                                                                    UtilityCategoryComparisonOperator categoryComparison) {
    ArgumentChecks.checkNotNull(category, "category");
    // The message uses the name "categoryOperator", which is not the name of the parameter.
    ArgumentChecks.checkNotNull(categoryComparison, "categoryOperator");
    return new CoreUtilityCategoryComparison(category.getInternal(),
        CoreEnumConverter.toCoreCategoryComparisonOperator(categoryComparison));
  }

  public static UtilityCategoryComparison createFromInternal(CoreUtilityCategoryComparison coreUtilityCategoryComparison) {
    if (coreUtilityCategoryComparison != null) {
      return new UtilityCategoryComparison(coreUtilityCategoryComparison);
    }

    return null;
  }

  /**
   * Gets the category to compare.
   *
   * @return category to compare
   */
  public UtilityCategory getCategory() {
    if (mUtilityCategory == null) {
      mUtilityCategory = UtilityCategory.createFromInternal(mCoreUtilityCategoryComparison.getCategory());
    }

    return mUtilityCategory;
  }

  /**
   * Gets the operator to compare the category against.
   *
   * @return operator to compare the category against
   */
  public UtilityCategoryComparisonOperator getComparisonOperator() {
    if (mUtilityCategoryComparisonOperator == null) {
      mUtilityCategoryComparisonOperator = CoreEnumConverter.toUtilityCategoryComparisonOperator(
          mCoreUtilityCategoryComparison.getComparisonOperator());
    }

    return mUtilityCategoryComparisonOperator;
  }

  @Override
  public CoreUtilityCategoryComparison getInternal() {
    return mCoreUtilityCategoryComparison;
  }

  /**
   * The superclass gets the same core object, so it and this class always wrap one shared native
   * instance.
   */
  private UtilityCategoryComparison(CoreUtilityCategoryComparison coreUtilityCategoryComparison) {
    super(coreUtilityCategoryComparison);
    this.mCoreUtilityCategoryComparison = coreUtilityCategoryComparison;
  }
}
