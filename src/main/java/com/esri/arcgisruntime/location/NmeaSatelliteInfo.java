package com.esri.arcgisruntime.location;

import com.esri.arcgisruntime.internal.jni.CoreNMEASatelliteInfo;
import com.esri.arcgisruntime.internal.util.CoreEnumConverter;

/**
 * Provides satellite information for a Satellites Changed event raised from the {@link NmeaLocationDataSource
 * NmeaLocationDataSource} class.
 */
public final class NmeaSatelliteInfo {

	private final CoreNMEASatelliteInfo mCoreNmeaSatelliteInfo;

	/**
	 * Creates a {@link NmeaSatelliteInfo NmeaSatelliteInfo} from an internal core {@link
	 * CoreNMEASatelliteInfo NmeaSatelliteInfo}.
	 *
	 * @param coreNmeaSatelliteInfo the internal core NMEA satellite info
	 * @return a NMEA satellite info from the internal core satellite info
	 */
	public static NmeaSatelliteInfo createFromInternal(CoreNMEASatelliteInfo coreNmeaSatelliteInfo) {
		// Null in gives null out, so list conversion of a core array can pass through missing
		// entries as null.
		if (coreNmeaSatelliteInfo != null) {
			return new NmeaSatelliteInfo(coreNmeaSatelliteInfo);
		}
		return null;
	}

	/**
	 * Private constructor for the NmeaSatelliteInfo class.
	 *
	 * @param coreNmeaSatelliteInfo core NMEA satellite info
	 */
	private NmeaSatelliteInfo(CoreNMEASatelliteInfo coreNmeaSatelliteInfo) {
		// Holds the core object only; every getter reads through it, so values always reflect the
		// core object's current state.
		mCoreNmeaSatelliteInfo = coreNmeaSatelliteInfo;
	}

	/**
	 * Returns the azimuth for the satellite.
	 *
	 * @return the satellite's azimuth in degrees
	 */
	public double getAzimuth() {
		return mCoreNmeaSatelliteInfo.getAzimuth();
	}

	/**
	 * Returns the elevation for the satellite.
	 *
	 * @return the satellite's elevation in degrees
	 */
	public double getElevation() {
		return mCoreNmeaSatelliteInfo.getElevation();
	}

	/**
	 * Returns the ID of the satellite.
	 *
	 * @return the ID of the satellite
	 */
	public int getId() {
		return mCoreNmeaSatelliteInfo.getId();
	}

	/**
	 * Returns the internal core {@link CoreNMEASatelliteInfo NmeaSatelliteInfo}.
	 *
	 * @return internal core NMEA satellite info
	 */
	public CoreNMEASatelliteInfo getInternal() {
		return mCoreNmeaSatelliteInfo;
	}

	/**
	 * Returns the {@link NmeaGnssSystem NmeaGnssSystem} for the satellite.
	 *
	 * @return the NmeaGnssSystem for the satellite
	 */
	public NmeaGnssSystem getSystem() {
		// The core enum value is converted on each call rather than cached.
		return CoreEnumConverter.toNmeaGnssSystem(mCoreNmeaSatelliteInfo.getSystem());
	}

	/**
	 * Returns a Boolean indicating whether or not the satellite is used in the current fix.
	 *
	 * @return {@code true} if the satellite is used in the current fix otherwise {@code false}
	 */
	public boolean isInUse() {
		return mCoreNmeaSatelliteInfo.isInUse();
	}
}
