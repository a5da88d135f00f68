package com.esri.arcgisruntime.location;

import com.esri.arcgisruntime.geometry.Polyline;
import com.esri.arcgisruntime.internal.jni.CoreSimulatedLocationDataSource;
import com.esri.arcgisruntime.internal.util.ArgumentChecks;
import com.esri.arcgisruntime.internal.util.JniValueConverter;
import com.esri.arcgisruntime.internal.util.ObservableCoreList;

import java.util.Collections;
import java.util.List;

/**
 * Allows the creation and modification of a series of simulated locations, and passes those to the application as if
 * they were being emulated from a real location source.
 */
public final class SimulatedLocationDataSource extends LocationDataSource {

	private final CoreSimulatedLocationDataSource mCoreSimulatedLocationDataSource;
	private List<Location> mLocationList;

	/**
	 * Creates a new instance.
	 */
	public SimulatedLocationDataSource() {
		this(new CoreSimulatedLocationDataSource());
	}

	/**
	 * Creates a new instance with an internal core SimulatedLocationDataSource.
	 *
	 * @param coreSimulatedLocationDataSource internal core SimulatedLocationDataSource
	 */
	private SimulatedLocationDataSource(CoreSimulatedLocationDataSource coreSimulatedLocationDataSource) {
		super(coreSimulatedLocationDataSource);
		mCoreSimulatedLocationDataSource = coreSimulatedLocationDataSource;
	}

	/**
	 * Creates a {@link SimulatedLocationDataSource SimulatedLocationDataSource} from an internal core {@link
	 * CoreSimulatedLocationDataSource SimulatedLocationDataSource}.
	 *
	 * @param coreSimulatedLocationDataSource the internal core SimulatedLocationDataSource
	 * @return a data source from an internal core simulated data source
	 */
	public static SimulatedLocationDataSource createFromInternal(
			CoreSimulatedLocationDataSource coreSimulatedLocationDataSource) {
		if (coreSimulatedLocationDataSource != null) {
			return new SimulatedLocationDataSource(coreSimulatedLocationDataSource);
		} else {
			return null;
		}
	}

	/**
	 * Returns the current index of the data source.
	 *
	 * @return the current location index
	 */
	public int getCurrentLocationIndex() {
		return mCoreSimulatedLocationDataSource.getCurrentLocationIndex();
	}

	/**
	 * Gets the rate of iteration in seconds between locations for the simulation.
	 *
	 * @return rate of iteration on locations between seconds
	 */
	public double getIterationRate() {
		return mCoreSimulatedLocationDataSource.getIterationRate();
	}

	/**
	 * Gets the list of the locations that this data source will produce when started.
	 *
	 * @return list of locations
	 */
	public List<Location> getLocations() {
		if (mLocationList == null) {
			// The wrapper is read-only to callers; changes go through setLocations, which clears
			// this cache.
			mLocationList = Collections.unmodifiableList(
					new ObservableCoreList<>(
							mCoreSimulatedLocationDataSource.getLocations()));
		}
		return mLocationList;
	}

	/**
	 * Starts receiving data from this location data source. Completes immediately, as no work is needed to receive
	 * data.
	 */
	@Override
	public void onStart() {
		onStartCompleted(null);
	}

	/**
	 * Stops receiving data from this location data source. Does nothing because no work is performed.
	 */
	@Override
	public void onStop() {
		// Do nothing.
	}

	/**
	 * Sets the index that the SimulatedLocationDataSource will be on.
	 *
	 * @param newCurrentLocationIndex the new location index of the data source
	 * @throws IllegalArgumentException if newCurrentLocationIndex is negative
	 */
	public void setCurrentLocationIndex(int newCurrentLocationIndex) {
		// Only negative values are rejected here; an index past the end of the list is passed to
		// the core source unchecked.
		ArgumentChecks.checkNonNegativeInt(newCurrentLocationIndex, "index");
		mCoreSimulatedLocationDataSource.setCurrentLocationIndex(newCurrentLocationIndex);
	}

	/**
	 * Sets the rate of iteration in seconds between locations for the simulation.
	 *
	 * @param newIterationRate the rate an element in the location collection becomes the current location after another
	 *                         in seconds; must be positive
	 * @throws IllegalArgumentException if newIterationRate is less than or equal to 0
	 */
	public void setIterationRate(double newIterationRate) {
		// Zero and negative rates are rejected, since the rate is the number of seconds between
		// successive locations.
		ArgumentChecks.checkPositive(newIterationRate, "iterationRate");
		mCoreSimulatedLocationDataSource.setIterationRate(newIterationRate);
	}

	/**
	 * Fills the list of locations along the given polyline according to the given parameters.
	 *
	 * @param polyline    the shape used to create the simulated locations
	 * @param parameters  settings for the start time, speed, and accuracy of the generated {@link Location
	 *                    Locations}; if null, default parameters are used
	 */
	public void setLocations(Polyline polyline, SimulationParameters parameters) {
		ArgumentChecks.checkArgumentNotNull(polyline, "polyline");
		// Cleared before the core locations change so the next getLocations call builds a fresh
		// view over the new core list.
		mLocationList = null;
		// A null parameter set means the core source's own default start time, speed and accuracy
		// are used.
		if (parameters == null) {
			mCoreSimulatedLocationDataSource.setLocationsFromPolyline(polyline.getInternal());
		} else {
			mCoreSimulatedLocationDataSource.setLocationsFromPolylineWithParameters(polyline.getInternal(),
					parameters.getInternal());
		}
	}

	/**
	 * Sets the locations that this data source will produce when started.
	 *
	 * @param locations sets the new locations
	 * @throws IllegalArgumentException if locations is null
	 */
	public void setLocations(Iterable<Location> locations) {
		ArgumentChecks.checkArgumentNotNull(locations, "locations");
		// Same reset as the polyline form, so getLocations never returns a view of the old list.
		mLocationList = null;
		// The iterable is converted into a new core vector here; later changes to the caller's
		// collection do not reach the data source.
		mCoreSimulatedLocationDataSource.setLocations(JniValueConverter.toCoreVector(locations, Location.class));
	}

	/**
	 * Fills the list of locations along the given polyline according to default parameters.
	 *
	 * @param polyline the shape used to create the simulated locations
	 */
	public void setLocations(Polyline polyline) {
		setLocations(polyline, null);
	}
}
