package com.esri.arcgisruntime.location;

import com.esri.arcgisruntime.internal.jni.CoreDateTime;
import com.esri.arcgisruntime.internal.jni.CoreSimulationParameters;
import com.esri.arcgisruntime.internal.util.ArgumentChecks;
import com.esri.arcgisruntime.internal.util.CoreEnumConverter;

import java.util.Calendar;

/**
 * Settings used when creating a simulated location.
 */
public final class SimulationParameters {

	private Calendar mStartTime;
	private final CoreSimulationParameters mCoreSimulationParameters;

	/**
	 * Creates a new instance with the provided start time, velocity, horizontal and vertical accuracy.
	 *
	 * @param startTime          the starting time to create the data source
	 * @param velocity           the velocity, in meters per second, used as the a {@link Location
	 *                           LocationDataSource.Locations} speed
	 * @param horizontalAccuracy the accuracy in meters used for the horizontal accuracy of the {@link Location
	 *                           LocationDataSource.Locations}
	 * @param verticalAccuracy   the accuracy in meters used for vertical accuracy of the {@link Location
	 *                           LocationDataSource.Locations}
	 * @throws IllegalArgumentException if velocity is non-positive, or horizontalAccuracy or verticalAccuracy is
	 *                                  negative
	 */
	public SimulationParameters(Calendar startTime, double velocity, double horizontalAccuracy,
								double verticalAccuracy) {
		// Velocity must be above zero while the accuracies may be zero; all three are checked
		// before any state is set.
		ArgumentChecks.checkPositive(velocity, "velocity");
		ArgumentChecks.checkNonNegative(horizontalAccuracy, "horizontalAccuracy");
		ArgumentChecks.checkNonNegative(verticalAccuracy, "verticalAccuracy");

		// The caller's Calendar is kept as given, so getStartTime returns that same object, and
		// changing it later does not update the core value.
		mStartTime = startTime;
		// A null start time is sent to the core as timestamp 0 because the core constructor needs
		// a date; mStartTime stays null, so getStartTime then returns the converted core value.
		mCoreSimulationParameters = new CoreSimulationParameters(
				startTime == null ? CoreDateTime.createFromTimestamp(0L) : CoreEnumConverter.toCoreDateTime(startTime),
				velocity, horizontalAccuracy, verticalAccuracy);
	}

	/**
	 * Creates a {@link SimulationParameters SimulationParameters} from an internal core {@link
	 * CoreSimulationParameters SimulationParameters}.
	 *
	 * @param coreSimulationParameters the internal core SimulationParameters
	 * @return simulation parameters wrapping the internal core simulation parameters
	 */
	public static SimulationParameters createFromInternal(CoreSimulationParameters coreSimulationParameters) {
		return coreSimulationParameters == null ? null : new SimulationParameters(coreSimulationParameters);
	}

	/**
	 * Gets the horizontal accuracy in meters used for the {@link Location Locations'} horizontal accuracy.
	 *
	 * @return the horizontal accuracy
	 */
	public double getHorizontalAccuracy() {
		return mCoreSimulationParameters.getHorizontalAccuracy();
	}

	/**
	 * Returns the internal core {@link CoreSimulationParameters SimulationParameters}.
	 *
	 * @return the internal core SimulationParameters
	 */
	public CoreSimulationParameters getInternal() {
		return mCoreSimulationParameters;
	}

	/**
	 * Gets the starting time used as the basis of the {@link Location Locations'} timestamps.
	 *
	 * @return the starting time
	 */
	public Calendar getStartTime() {
		// Reached for instances made with the default or internal constructors, or after a null
		// start time, where only the core holds the time.
		if (mStartTime == null) {
			mStartTime = CoreEnumConverter.toCalendar(mCoreSimulationParameters.getStartTime());
		}
		return mStartTime;
	}

	/**
	 * Gets the velocity used for {@link Location Locations'} speed.
	 *
	 * @return the speed used for the locations speed
	 */
	public double getVelocity() {
		return mCoreSimulationParameters.getVelocity();
	}

	/**
	 * Gets vertical accuracy in meters used for all the {@link Location Locations'} vertical
	 * accuracy.
	 *
	 * @return the vertical accuracy
	 */
	public double getVerticalAccuracy() {
		return mCoreSimulationParameters.getVerticalAccuracy();
	}

	/**
	 * Sets the horizontal accuracy in meters used for the created {@link Location Locations'}
	 * horizontal accuracy.
	 *
	 * @param horizontalAccuracy the changed horizontal accuracy
	 * @throws IllegalArgumentException if horizontalAccuracy is negative
	 */
	public void setHorizontalAccuracy(double horizontalAccuracy) {
		ArgumentChecks.checkNonNegative(horizontalAccuracy, "horizontalAccuracy");
		mCoreSimulationParameters.setHorizontalAccuracy(horizontalAccuracy);
	}

	/**
	 * Sets a new starting time used as the basis of the generated {@link Location Locations'} timestamps.
	 *
	 * @param startTime the new starting time used for altered {@link Location Locations'}
	 *                  timestamps
	 */
	public void setStartTime(Calendar startTime) {
		// Same null rule as the constructor: the core gets timestamp 0 while the cached Calendar
		// is null until the next getStartTime.
		mStartTime = startTime;
		mCoreSimulationParameters.setStartTime(startTime == null ? CoreDateTime.createFromTimestamp(0L)
				: CoreEnumConverter.toCoreDateTime(startTime));
	}

	/**
	 * Sets a new velocity used to set the altered {@link Location Locations'} speeds.
	 *
	 * @param velocity the new velocity used for the locations speeds
	 * @throws IllegalArgumentException when velocity is non-positive
	 */
	public void setVelocity(double velocity) {
		ArgumentChecks.checkPositive(velocity, "velocity");
		mCoreSimulationParameters.setVelocity(velocity);
	}

	/**
	 * Sets a new vertical accuracy in meters for all the altered {@link Location Locations'} vertical
	 * accuracy.
	 *
	 * @param verticalAccuracy the new vertical accuracy
	 * @throws IllegalArgumentException when verticalAccuracy is negative
	 */
	public void setVerticalAccuracy(double verticalAccuracy) {
		ArgumentChecks.checkNonNegative(verticalAccuracy, "verticalAccuracy");
		mCoreSimulationParameters.setVerticalAccuracy(verticalAccuracy);
	}

	/**
	 * Creates a new instance with default parameters.
	 */
	public SimulationParameters() {
		// mStartTime stays null, so getStartTime reads the core default on first call.
		mCoreSimulationParameters = new CoreSimulationParameters();
	}

	/**
	 * Creates a new instance with an internal core SimulationParameters.
	 *
	 * @param coreSimulationParameters the internal core simulation parameters
	 */
	private SimulationParameters(CoreSimulationParameters coreSimulationParameters) {
		// The core object is shared, not copied, so changes made through this wrapper show up for
		// every other holder of it.
		mCoreSimulationParameters = coreSimulationParameters;
	}
}
