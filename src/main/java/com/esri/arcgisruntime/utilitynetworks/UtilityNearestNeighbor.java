package com.esri.arcgisruntime.utilitynetworks;

import com.esri.arcgisruntime.internal.jni.CoreUtilityNearestNeighbor;
import com.esri.arcgisruntime.internal.util.ArgumentChecks;
import com.esri.arcgisruntime.internal.util.CoreArrayList;
import com.esri.arcgisruntime.internal.util.JniValueConverter;

import java.util.List;

/**
 * Represents nearest neighbors.
 */
public final class UtilityNearestNeighbor {

  //required members
  private final CoreUtilityNearestNeighbor mCoreUtilityNearestNeighbor;

  /**
   * These lazily filled caches are read once from the core object and reused on later calls, so
   * later changes in the core would not show here.
   */
  private List<UtilityAssetType> mAssetTypes;
  private List<UtilityCategory> mCategories;
  private UtilityNetworkAttribute mCostNetworkAttribute;

  /**
   * Private so that instances come only from the factories below, which validate their arguments
   * or pass along a non-null core object.
   */
  private UtilityNearestNeighbor(CoreUtilityNearestNeighbor mCoreUtilityNearestNeighbor) {
    this.mCoreUtilityNearestNeighbor = mCoreUtilityNearestNeighbor;
  }

  /**
   * Factory constructor.
   *
   * @param coreUtilityNearestNeighbor core object version
   * @return an instance of object
   */
  public static UtilityNearestNeighbor createFromInternal(
      CoreUtilityNearestNeighbor coreUtilityNearestNeighbor) {

    // A null core object maps to a null wrapper rather than a wrapper around null.
    if (coreUtilityNearestNeighbor != null) {

      return new UtilityNearestNeighbor(coreUtilityNearestNeighbor);
    }

    return null;
  }

  /**
   * Create a {@link UtilityNearestNeighbor} from a list of asset types.
   *
   * @param costNetworkAttribute attribute used for cost calculations
   * @param count                count of results
   * @param assetTypeList        list of asset types
   * @return created instance of the object
   */
  public static UtilityNearestNeighbor createWithAssetTypes(UtilityNetworkAttribute costNetworkAttribute,
      int count, Iterable<UtilityAssetType> assetTypeList) {

    ArgumentChecks.checkNotNull(costNetworkAttribute, "costNetworkAttribute");
    // The count must be positive; zero or a negative count is rejected before the core object is
    // built.
    ArgumentChecks.checkPositive(count, "count");
    // Unlike the combined factory, an empty asset type list is rejected here, because it would be
    // the only filter.
    ArgumentChecks.checkNotNullOrEmpty(assetTypeList, "assetTypes");

    return new UtilityNearestNeighbor(
        CoreUtilityNearestNeighbor.createWithAssetTypes(costNetworkAttribute.getInternal(), count,
            JniValueConverter.toCoreVector(assetTypeList, UtilityAssetType.class)));
  }

  /**
   * Create a {@link UtilityNearestNeighbor} from a list of asset types and a list of categories.
   *
   * @param costNetworkAttribute attribute used for cost calculations
   * @param count                count of results
   * @param assetTypeList        list of asset types
   * @param categoryList         list of categories
   * @return created instance of the object
   */
  public static UtilityNearestNeighbor createWithAssetTypesAndCategories(
      UtilityNetworkAttribute costNetworkAttribute, int count, Iterable<UtilityAssetType> assetTypeList,
      Iterable<UtilityCategory> categoryList) {

    ArgumentChecks.checkNotNull(costNetworkAttribute, "costNetworkAttribute");
    ArgumentChecks.checkPositive(count, "count");
    ArgumentChecks.checkNotNull(assetTypeList, "assetTypes");
    ArgumentChecks.checkNotNull(categoryList, "categories");

    // Either list may be empty on its own, but not both: both empty is rejected, as an empty list
    // is in the single-list factories.
    if (!assetTypeList.iterator().hasNext() && !categoryList.iterator().hasNext()) {
      throw new IllegalArgumentException("Both assetTypes and categories are empty");
    }

    return new UtilityNearestNeighbor(CoreUtilityNearestNeighbor.createWithAssetTypesAndCategories(
        costNetworkAttribute.getInternal(), count,
        JniValueConverter.toCoreVector(assetTypeList, UtilityAssetType.class),
        JniValueConverter.toCoreVector(categoryList, UtilityCategory.class)));
  }

  /**
   * Create a {@link UtilityNearestNeighbor} from a list of categories.
   *
   * @param costNetworkAttribute attribute used for cost calculations
   * @param count                count of results
   * @param categoryList         list of categories
   * @return created instance of the object
   */
  public static UtilityNearestNeighbor createWithCategories(UtilityNetworkAttribute costNetworkAttribute,
      int count, Iterable<UtilityCategory> categoryList) {

    ArgumentChecks.checkNotNull(costNetworkAttribute, "costNetworkAttribute");
    ArgumentChecks.checkPositive(count, "count");
    // An empty category list is rejected, because categories are the only filter in this factory.
    ArgumentChecks.checkNotNullOrEmpty(categoryList, "categories");

    return new UtilityNearestNeighbor(
        CoreUtilityNearestNeighbor.createWithCategories(costNetworkAttribute.getInternal(), count,
            JniValueConverter.toCoreVector(categoryList, UtilityCategory.class)));
  }

  /**
   * Gets the list of UtilityAssetTypes over which to find nearest neighbors.
   *
   * @return the list of user-specified asset types
   */
  public List<UtilityAssetType> getAssetTypes() {

    // The list is created on first call and the same list instance is returned afterwards.
    if (mAssetTypes == null) {
      mAssetTypes = CoreArrayList.fromCoreArray(mCoreUtilityNearestNeighbor.getAssetTypes());
    }
    return mAssetTypes;
  }

  /**
   * Gets a list of UtilityCategories over which to find the nearest neighbors.
   *
   * @return the user-specified categories
   */
  public List<UtilityCategory> getCategories() {

    if (mCategories == null) {
      mCategories = CoreArrayList.fromCoreArray(mCoreUtilityNearestNeighbor.getCategories());
    }
    return mCategories;
  }

  /**
   * Gets the attribute value to be used in computing the cost at which neighbors are considered "near".
   *
   * @return cost attribute for searches.
   */
  public UtilityNetworkAttribute getCostNetworkAttribute() {

    // A null result from createFromInternal leaves the cache empty, so the core is asked again on
    // the next call.
    if (mCostNetworkAttribute == null) {
      mCostNetworkAttribute = UtilityNetworkAttribute
          .createFromInternal(mCoreUtilityNearestNeighbor.getCostNetworkAttribute());
    }
    return mCostNetworkAttribute;
  }

  /**
   * Gets the number of nearest features to search for based on the cost.
   *
   * @return count
   */
  public int getCount() {
    // Not cached; each call reads the count from the core object.
    return mCoreUtilityNearestNeighbor.getCount();
  }

  public CoreUtilityNearestNeighbor getInternal() {
    return mCoreUtilityNearestNeighbor;
  }
}
