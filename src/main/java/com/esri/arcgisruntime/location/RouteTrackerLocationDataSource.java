package com.esri.arcgisruntime.location;

import android.content.Context;

import com.esri.arcgisruntime.internal.jni.CoreRouteTrackerLocationDataSource;
import com.esri.arcgisruntime.internal.util.ArgumentChecks;
import com.esri.arcgisruntime.navigation.RouteTracker;

/**
 * A location data source that passes the locations of another location data source through a
 * {@link RouteTracker RouteTracker}. Pass the source data source to the {@link
 * #RouteTrackerLocationDataSource(RouteTracker,
 * com.esri.arcgisruntime.location.LocationDataSource) RouteTrackerLocationDataSource
 * constructor}
 */
public final class RouteTrackerLocationDataSource extends LocationDataSource {

	private final CoreRouteTrackerLocationDataSource mCoreRouteTrackerLocationDataSource;

	private RouteTracker mRouteTracker;

	private LocationDataSource mLocationDataSource;

	/**
	 * Creates a new instance with the given {@link RouteTracker RouteTracker} and provider.
	 *
	 * @param routeTracker       A RouteTracker for matching a path to a route
	 * @param locationDataSource A {@link LocationDataSource LocationDataSource} for the data
	 *                           to be matched to the route, such as an
	 *                           {@link AndroidLocationDataSource AndroidLocationDataSource}
	 */
	public RouteTrackerLocationDataSource(RouteTracker routeTracker, LocationDataSource locationDataSource) {
		// Arguments are checked inside createCoreSource before the superclass is built, so a null
		// tracker or source throws before any state exists.
		this(RouteTrackerLocationDataSource.createCoreSource(routeTracker, locationDataSource));
		// Holding both objects here keeps them reachable from Java for as long as this data source
		// lives, alongside their use by the core object.
		mRouteTracker = routeTracker;
		mLocationDataSource = locationDataSource;
	}

	/**
	 * Creates a new instance with the given {@link RouteTracker RouteTracker} and {@link Context Context}.
	 *
	 * @param context      application context
	 * @param routeTracker a RouteTracker for matching a path to a route
	 */
	public RouteTrackerLocationDataSource(Context context, RouteTracker routeTracker) {
		// Creates its own AndroidLocationDataSource from the context; the caller has no reference
		// to that inner source.
		this(routeTracker, new AndroidLocationDataSource(context));
	}

	/**
	 * Creates an internal core RouteTrackerLocationDataSource from the given route tracker and location data source.
	 *
	 * @param routeTracker       a RouteTracker for matching a path to a route
	 * @param locationDataSource a location data source for the data to be matched to the route
	 * @return the internal core RouteTrackerLocationDataSource
	 */
	private static CoreRouteTrackerLocationDataSource createCoreSource(
			RouteTracker routeTracker,
			LocationDataSource locationDataSource) {
		ArgumentChecks.checkNotNull(routeTracker, "routeTracker");
		ArgumentChecks.checkNotNull(locationDataSource, "locationDataSource");
		return new CoreRouteTrackerLocationDataSource(routeTracker.getInternal(),
				locationDataSource.getInternal());
	}

	/**
	 * Creates a new instance with an internal core RouteTrackerLocationDataSource.
	 *
	 * @param coreRouteTrackerLocationDataSource internal core RouteTrackerLocationDataSource
	 */
	private RouteTrackerLocationDataSource(CoreRouteTrackerLocationDataSource coreRouteTrackerLocationDataSource) {
		super(coreRouteTrackerLocationDataSource);
		// Instances made through createFromInternal leave mRouteTracker and mLocationDataSource
		// null.
		mCoreRouteTrackerLocationDataSource = coreRouteTrackerLocationDataSource;
	}

	/**
	 * Creates a {@link RouteTrackerLocationDataSource RouteTrackerLocationDataSource} from an internal
	 * core {@link CoreRouteTrackerLocationDataSource RouteTrackerLocationDataSource}.
	 *
	 * @param coreRouteTrackerLocationDataSource the internal core RouteTrackerLocationDataSource
	 * @return a data source from the internal core route tracker location data source
	 */
	public static RouteTrackerLocationDataSource createFromInternal(
			CoreRouteTrackerLocationDataSource coreRouteTrackerLocationDataSource) {
		if (coreRouteTrackerLocationDataSource == null) {
			return null;
		} else {
			return new RouteTrackerLocationDataSource(coreRouteTrackerLocationDataSource);
		}
	}

	/**
	 * Starts receiving data from this location data source. Completes immediately, as no work is needed to receive
	 * data.
	 */
	@Override
	public void onStart() {
		// Completes the start at once; this class does not start or stop the wrapped location data
		// source itself.
		onStartCompleted(null);
	}

	/**
	 * Stops receiving data from this location data source. Does nothing because no work is performed.
	 */
	@Override
	public void onStop() {
		// Do nothing.
	}
}
