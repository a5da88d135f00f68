package com.esri.arcgisruntime.geotriggers;

import com.esri.arcgisruntime.arcade.ArcadeExpression;
import com.esri.arcgisruntime.internal.jni.CoreLocationGeotriggerFeed;
import com.esri.arcgisruntime.internal.util.ArgumentChecks;
import com.esri.arcgisruntime.internal.util.CoreEnumConverter;
import com.esri.arcgisruntime.location.LocationDataSource;

/**
 * Location feed whose Java-side data source and filter are kept as caches next to the core feed.
 */
public final class LocationGeotriggerFeed extends GeotriggerFeed
{
	private final CoreLocationGeotriggerFeed mCoreLocationGeotriggerFeed;
	private LocationDataSource mLocationDataSource;
	private ArcadeExpression mFilter;

	/**
	 * Creates a core feed with no data source, for the no-argument constructor.
	 */
	private static CoreLocationGeotriggerFeed createCoreFeed()
	{
		return new CoreLocationGeotriggerFeed();
	}

	/**
	 * The check runs inside a static helper because this(...) must come first. A null source is
	 * rejected before getInternal() is called on it.
	 */
	private static CoreLocationGeotriggerFeed toCoreFeed(
			LocationDataSource locationDataSource)
	{
		ArgumentChecks.validateArgument(locationDataSource, "locationDataSource");
		return new CoreLocationGeotriggerFeed(locationDataSource.getInternal());
	}

	/**
	 * The data source is left null here and resolved from the core feed on the first
	 * getLocationDataSource call.
	 */
	public static LocationGeotriggerFeed createFromInternal(
			CoreLocationGeotriggerFeed coreLocationGeotriggerFeed)
	{
		if (coreLocationGeotriggerFeed == null)
		{
			return null;
		}
		return new LocationGeotriggerFeed(coreLocationGeotriggerFeed, null);
	}

	public LocationGeotriggerFeed()
	{
		this(createCoreFeed(), null);
	}

	/**
	 * 
	 * A LocationDataSource to be used as a source of location information.
	 * @param locationDataSource
	 *            - the LocationDataSource to be used as a source of location
	 *            information
	 */
	public LocationGeotriggerFeed(LocationDataSource locationDataSource)
	{
		this(toCoreFeed(locationDataSource), locationDataSource);
	}

	private LocationGeotriggerFeed(
			CoreLocationGeotriggerFeed coreLocationGeotriggerFeed,
			LocationDataSource locationDataSource)
	{
		super(coreLocationGeotriggerFeed);
		mCoreLocationGeotriggerFeed = coreLocationGeotriggerFeed;
		mLocationDataSource = locationDataSource;
	}

	/**
	 * Gets the arcade expression which can be used to filter location updates
	 * from the LocationDataSource.
	 * 
	 * @return ArcadeExpression arcade expression which can be used to filter
	 *         location updates from the LocationDataSource.
	 */
	public ArcadeExpression getFilter()
	{
		// Built from the core filter on the first call while no filter is cached. After that the
		// cached object is returned.
		if (mFilter == null)
		{
			mFilter = ArcadeExpression.createFromInternal(mCoreLocationGeotriggerFeed.getFilter());
		}
		return mFilter;
	}

	/**
	 * Gets the location data source used as a source of location information.
	 * 
	 * @return LocationDataSource the location data source used as a source of
	 *         location information.
	 */
	public LocationDataSource getLocationDataSource()
	{
		// Resolved through CoreEnumConverter only when nothing was cached by a constructor or the
		// setter.
		if (mLocationDataSource == null)
		{
			mLocationDataSource = CoreEnumConverter.toLocationDataSource(mCoreLocationGeotriggerFeed.getLocationDataSource());
		}
		return mLocationDataSource;
	}

	/**
	 * Sets an arcade expression which can be used to filter location updates
	 * from the LocationDataSource.
	 * 
	 * @param filter
	 *            ArcadeExpression An arcade expression which can be used to
	 *            filter location updates from the LocationDataSource.
	 */
	public void setFilter(ArcadeExpression filter)
	{
		// The cache and the core feed are updated together. A null filter is passed to the core
		// feed as null instead of being dereferenced.
		mFilter = filter;
		mCoreLocationGeotriggerFeed.setFilter(filter == null ? null : filter.getInternal());
	}

	/**
	 * Sets the location data source used as a source of location information.
	 * 
	 * @param locationDataSource
	 *            LocationDataSource The location data source used as a source
	 *            of location information.
	 */
	public void setLocationDataSource(LocationDataSource locationDataSource)
	{
		// The cache and the core feed are updated together. A null source is passed to the core
		// feed as null instead of being dereferenced.
		mLocationDataSource = locationDataSource;
		mCoreLocationGeotriggerFeed.setLocationDataSource(locationDataSource == null ? null : locationDataSource.getInternal());
	}

	@Override
	public CoreLocationGeotriggerFeed getInternal()
	{
		return mCoreLocationGeotriggerFeed;
	}
}
