package com.esri.arcgisruntime.location;

import com.esri.arcgisruntime.geometry.DatumTransformation;
import com.esri.arcgisruntime.geometry.Point;
import com.esri.arcgisruntime.geometry.SpatialReference;
import com.esri.arcgisruntime.internal.jni.CoreArray;
import com.esri.arcgisruntime.internal.jni.CoreNMEALocation;
import com.esri.arcgisruntime.internal.jni.CoreNMEALocationDataSource;
import com.esri.arcgisruntime.internal.jni.CoreSatellitesChangedCallbackListener;
import com.esri.arcgisruntime.internal.mapping.view.ListenerEventRunner;
import com.esri.arcgisruntime.internal.util.ArgumentChecks;
import com.esri.arcgisruntime.internal.util.CoreArrayList;
import com.esri.arcgisruntime.internal.util.CoreEnumConverter;

import java.util.EventObject;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * A location data source that receives NMEA sentence data pushed to it with {@link #pushData(byte[])}.
 */
public final class NmeaLocationDataSource extends LocationDataSource {

	private final CoreNMEALocationDataSource mCoreNmeaLocationDataSource;
	private final CoreSatellitesChangedCallbackListener mCoreSatellitesChangedCallbackListener;
	private SpatialReference mReceiverSpatialReference;
	private SpatialReference mOutputSpatialReference;
	private DatumTransformation mOutputDatumTransformation;

	/**
	 * Creates a new instance.
	 */
	public NmeaLocationDataSource() {
		// The default core source has no spatial references, so the cached fields stay null and
		// each getter fills them from the core source on first call.
		this(NmeaLocationDataSource.createDefaultCoreSource());
	}

	/**
	 * Creates a new instance with a provided {@link SpatialReference SpatialReference}. If outputSpatialReference is
	 * set, then the outputted {@link Location Location} will also be in the outputSpatialReference. If the
	 * outputDatumTransformation is set, then it will be used to project the points to the outputSpatialReference.
	 *
	 * @param receiverSpatialReference  the spatial reference used by the receiver to provide the locations
	 * @param outputSpatialReference    the spatial reference for the output {@link Location Location}
	 * @param outputDatumTransformation the datum transformation used for projection
	 * @throws IllegalArgumentException if receiverSpatialReference is {@code null}
	 */
	public NmeaLocationDataSource(SpatialReference receiverSpatialReference,
								  SpatialReference outputSpatialReference,
								  DatumTransformation outputDatumTransformation) {
		// The core source is built and checked before any field is set, so a null
		// receiverSpatialReference throws before this instance holds state.
		this(NmeaLocationDataSource.createCoreSource(receiverSpatialReference,
				outputSpatialReference,
				outputDatumTransformation));
		// Caching the caller's objects lets the getters return these same instances instead of
		// converting them back from the core source.
		mReceiverSpatialReference = receiverSpatialReference;
		mOutputSpatialReference = outputSpatialReference;
		// A null transformation is kept as null here, so the first getOutputDatumTransformation
		// call asks the core source instead.
		mOutputDatumTransformation = outputDatumTransformation;
	}

	/**
	 * Creates a new instance with a provided {@link SpatialReference SpatialReference}. If outputSpatialReference is
	 * set, then the outputted {@link Location Location} will also be in the outputSpatialReference.
	 *
	 * @param receiverSpatialReference the spatial reference used by the receiver to provide the locations
	 * @param outputSpatialReference   the spatial reference for the output {@link Location Location}
	 * @throws IllegalArgumentException if receiverSpatialReference is {@code null}
	 */
	public NmeaLocationDataSource(SpatialReference receiverSpatialReference, SpatialReference outputSpatialReference) {
		this(NmeaLocationDataSource.createCoreSource(receiverSpatialReference,
				outputSpatialReference));
		// No datum transformation is given in this form, so that field stays null until its getter
		// reads it from the core source.
		mReceiverSpatialReference = receiverSpatialReference;
		mOutputSpatialReference = outputSpatialReference;
	}

	/**
	 * Creates a new instance with a provided {@link SpatialReference SpatialReference}.
	 *
	 * @param receiverSpatialReference the spatial reference used by the receiver to provide the locations
	 * @throws IllegalArgumentException if receiverSpatialReference is {@code null}
	 */
	public NmeaLocationDataSource(SpatialReference receiverSpatialReference) {
		this(NmeaLocationDataSource.createCoreSource(receiverSpatialReference));
		// Only the receiver reference is cached; both output getters fall back to the core source
		// on first call.
		mReceiverSpatialReference = receiverSpatialReference;
	}

	/**
	 * Notifies satellitesChanged listeners of a change to NMEA satellite information.
	 *
	 * @param coreSatelliteInfoArray an array of the current NMEA satellite infos
	 */
	private void handleSatellitesChanged(CoreArray coreSatelliteInfoArray) {
		// Called from the core source's callback, so it runs on whatever thread the core source
		// reports on; the runners choose the thread for each listener.
		List<NmeaSatelliteInfo> satelliteInfoList = CoreArrayList.fromCoreArray(coreSatelliteInfoArray);
		notifySatellitesChanged(satelliteInfoList);
	}

	/**
	 * A list of listeners that have been attached to this data source. This collection maintains
	 * the listeners' event runners which are used to deliver the listener's callbacks.
	 */
	private final List<ListenerEventRunner<SatellitesChangedListener, SatellitesChangedEvent>>
			mSatellitesChangedRunners = new CopyOnWriteArrayList<>();

	/**
	 * Notifies all registered SatellitesChangedListeners that the NMEA satellite information has been received.
	 *
	 * @param satelliteInfoList list of NmeaSatelliteInfos that were read
	 */
	private void notifySatellitesChanged(List<NmeaSatelliteInfo> satelliteInfoList) {
		// Skips building the event when nobody listens; the list may still change between this
		// check and the loop, which copy-on-write iteration tolerates.
		if (!mSatellitesChangedRunners.isEmpty()) {
			// One event object and one satellite list are shared by every listener, so a listener
			// that changes the list changes it for the rest.
			SatellitesChangedEvent event = new SatellitesChangedEvent(this, satelliteInfoList);

			// inform all listeners of the event
			for (ListenerEventRunner<SatellitesChangedListener, SatellitesChangedEvent>
					runner : mSatellitesChangedRunners) {
				// Iteration runs over a snapshot, so a listener added or removed during dispatch
				// does not affect this round.
				runner.dispatch(event);
			}
		}
	}

	/**
	 * Adds a SatellitesChangedListener that listens for changes to the NMEA satellite information.
	 *
	 * @param listener the SatellitesChangedListener to be added
	 */
	public void addSatellitesChangedListener(final SatellitesChangedListener listener) {
		// Rejecting null here keeps a null listener from failing later inside the runner during
		// dispatch.
		ArgumentChecks.checkNotNull(listener, "listener");
		// Adding the same listener twice creates two runners, so it is then called twice for each
		// event.
		mSatellitesChangedRunners.add(new ListenerEventRunner<SatellitesChangedListener, SatellitesChangedEvent>
				(listener) {

			@Override
			public void onEvent(SatellitesChangedEvent event) {
				listener.satellitesChanged(event);
			}
		});
	}

	/**
	 * Gets the output datum transformation for this data source. If the outputSpatialReference is set and this is set
	 * as well, then projection will occur using this datum transformation.
	 *
	 * @return the output datum transformation
	 */
	public DatumTransformation getOutputDatumTransformation() {
		// Lazy read from the core source; if the core value converts to null, the lookup repeats
		// on every call.
		if (mOutputDatumTransformation == null) {
			mOutputDatumTransformation =
					CoreEnumConverter.convertDatumTransformation(mCoreNmeaLocationDataSource.getOutputDatumTransformation());
		}
		return mOutputDatumTransformation;
	}

	/**
	 * Gets the output spatial reference for this data source.
	 *
	 * @return the spatial reference coming from the output locations
	 */
	public SpatialReference getOutputSpatialReference() {
		// Same lazy caching as the datum transformation: a null result is not cached and the core
		// source is asked again next time.
		if (mOutputSpatialReference == null) {
			mOutputSpatialReference =
					CoreEnumConverter.toSpatialReference(mCoreNmeaLocationDataSource.getOutputSpatialReference());
		}
		return mOutputSpatialReference;
	}

	/**
	 * Gets the receiver spatial reference - the spatial reference of the initial data source.
	 *
	 * @return spatial reference used by receiver
	 */
	public SpatialReference getReceiverSpatialReference() {
		// Normally already set by the public constructors; only instances built from the default
		// or from an internal core source read it here.
		if (mReceiverSpatialReference == null) {
			mReceiverSpatialReference =
					CoreEnumConverter.toSpatialReference(mCoreNmeaLocationDataSource.getReceiverSpatialReference());
		}
		return mReceiverSpatialReference;
	}

	/**
	 * Starts receiving data from this location data source. Completes immediately, as no work is needed to receive
	 * data.
	 */
	@Override
	public void onStart() {
		// Completes the start at once because data arrives only through pushData; nothing is
		// opened or polled.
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
	 * Pushes the provided data into this location data source.
	 *
	 * @param data byte array containing the data to be processed
	 */
	public void pushData(byte[] data) {
		// Data goes straight to the core source; the locations and satellite changes it yields
		// reach listeners through the callbacks set in the constructor.
		mCoreNmeaLocationDataSource.pushData(data);
	}

	/**
	 * Removes a specific SatellitesChangedListener from the NmeaLocationDataSource.
	 *
	 * @param listener a SatellitesChangedListener to remove
	 * @return {@code true} if the listener was removed otherwise {@code false}
	 */
	public boolean removeSatellitesChangedListener(SatellitesChangedListener listener) {
		// Removes by listener identity through its runner, so the result is false if this listener
		// was never added.
		return ListenerEventRunner.removeListener(mSatellitesChangedRunners, listener);
	}

	/**
	 * A location received from a {@link NmeaLocationDataSource
	 * NmeaLocationDataSource}.
	 */
	public static final class NmeaLocation extends Location {

		private final CoreNMEALocation mCoreNmeaLocation;
		private List<NmeaSatelliteInfo> mSatellites;

		/**
		 * Creates a {@link NmeaLocation Location} from an internal core {@link CoreNMEALocation
		 * NmeaLocation}.
		 *
		 * @param coreNMEALocation the internal core NMEA location
		 * @return a location from the internal core NMEA location
		 */
		public static NmeaLocation createFromInternal(CoreNMEALocation coreNMEALocation) {
			// Null in gives null out rather than a wrapper around nothing.
			if (coreNMEALocation != null) {
				return new NmeaLocation(coreNMEALocation);
			}
			return null;
		}

		/**
		 * Creates a new instance with an internal core {@link CoreNMEALocation
		 * NmeaLocation}.
		 *
		 * @param coreNMEALocation the internal core NMEA location
		 */
		private NmeaLocation(CoreNMEALocation coreNMEALocation) {
			super(coreNMEALocation);
			// The core object is kept typed as CoreNMEALocation so the NMEA-specific getters can
			// reach it without casting the base class's copy.
			mCoreNmeaLocation = coreNMEALocation;
		}

		/**
		 * Returns a {@link NmeaAccuracyType NmeaAccuracyType}, indicating the accuracy with which the
		 * NMEA position was reported.
		 *
		 * @return value for type of accuracy
		 */
		public NmeaAccuracyType getAccuracyType() {
			return CoreEnumConverter.toNmeaAccuracyType(mCoreNmeaLocation.getAccuracyType());
		}

		/**
		 * Returns the GPS differential correction age as reported by the NMEA sentence.
		 *
		 * @return age of correction data
		 */
		public double getDgpsAge() {
			return mCoreNmeaLocation.getDgpsAge();
		}

		/**
		 * Returns received GNSS solution as a
		 * {@link NmeaFixType
		 * NmeaFixType}.
		 *
		 * @return fix type of GNSS solution
		 */
		public NmeaFixType getFixType() {
			return CoreEnumConverter.toNmeaFixType(mCoreNmeaLocation.getFixType());
		}

		/**
		 * Gets the geoidal separation.
		 *
		 * @return the geoidal separation
		 */
		public double getGeoidalSeparation() {
			return mCoreNmeaLocation.getGeoidalSeparation();
		}

		/**
		 * Returns the horizontal dilution of precision (HDOP).
		 *
		 * <p>
		 * HDOP is the precision provided by satellite geometry. Smaller values are better.
		 * </p>
		 *
		 * @return horizontal dilution of precision
		 */
		public double getHdop() {
			return mCoreNmeaLocation.getHdop();
		}

		/**
		 * Gets the height above geoid as reported by the NMEA sentence.
		 *
		 * @return the height above geoid as reported by the NMEA sentence
		 */
		public double getHeightAboveGeoid() {
			return mCoreNmeaLocation.getHeightAboveGeoid();
		}

		/**
		 * Returns the position-dilution-of-precision (PDOP). Smaller values are better.
		 *
		 * @return PDOP as double
		 */
		public double getPdop() {
			return mCoreNmeaLocation.getPdop();
		}

		/**
		 * Returns the NMEA position as it was provided by the attached GNSS receiver.
		 *
		 * @return the received position
		 */
		public Point getReceivedPosition() {return Point.createFromInternal(mCoreNmeaLocation.getReceivedPosition());}

		/**
		 * Returns the reference station ID as reported by the NMEA sentence.
		 *
		 * @return the reference station ID as reported by the NMEA sentence
		 */
		public int getReferenceStationId() {
			return mCoreNmeaLocation.getReferenceStationId();
		}

		/**
		 * The list of satellites known by the NMEA location.
		 *
		 * @return list of satellites
		 */
		public List<NmeaSatelliteInfo> getSatellites() {
			// The list is built once and then reused, so later changes in the core satellite array
			// after the first call are not seen.
			if (mSatellites == null) {
				mSatellites = CoreArrayList.fromCoreArray(mCoreNmeaLocation.getSatellites());
			}
			return mSatellites;
		}

		/**
		 * Returns the vertical dilution of precision (VDOP). Smaller values are better.
		 *
		 * @return VDOP as double
		 */
		public double getVdop() {
			return mCoreNmeaLocation.getVdop();
		}

		/**
		 * Gets the internal core {@link CoreNMEALocation Location}.
		 *
		 * @return the internal core NMEA location
		 */
		@Override
		public CoreNMEALocation getInternal() {
			return mCoreNmeaLocation;
		}
	}

	/**
	 * Represents an event from a NmeaLocationDataSource that reports information about the satellites that
	 * comprise a NMEA data source. Passed to SatellitesChangedListener methods as a parameter.
	 *
	 * @see SatellitesChangedListener
	 */
	public static class SatellitesChangedEvent extends EventObject {

		private static final long serialVersionUID = 1L;
		/**
		 * Kept as the narrow type so getSource can return NmeaLocationDataSource without a cast
		 * from the Object held by EventObject.
		 */
		private final NmeaLocationDataSource mSource;
		private final List<NmeaSatelliteInfo> mSatelliteInfos;

		/**
		 * Creates a new instance with source and list of NmeaSatelliteInfo.
		 *
		 * @param source the NmeaLocationDataSource raising this event
		 * @param satelliteInfos list of satellite info from the location data source
		 */
		public SatellitesChangedEvent(NmeaLocationDataSource source, List<NmeaSatelliteInfo> satelliteInfos) {
			super(source);
			mSource = source;
			// The list is stored as given, not copied; readers see the same list that every other
			// listener of this event sees.
			mSatelliteInfos = satelliteInfos;
		}

		/**
		 * Gets the list of satellite info from the source of this event.
		 *
		 * @return satellite infos this event holds
		 */
		public List<NmeaSatelliteInfo> getSatelliteInfos() {
			return mSatelliteInfos;
		}

		/**
		 * Gets the source of this event.
		 *
		 * @return the source that raised this event
		 */
		@Override
		public NmeaLocationDataSource getSource() {
			return mSource;
		}
	}

	/**
	 * Listener interface through which the user is notified when satellite information changes in a
	 * NmeaLocationDataSource. You can implement this interface and wire the callbacks between your app and a
	 * NmeaLocationDataSource by adding the listener with
	 * {@link NmeaLocationDataSource#addSatellitesChangedListener(SatellitesChangedListener)
	 * addSatellitesChangedListener}.
	 *
	 * @see NmeaLocationDataSource.SatellitesChangedEvent
	 */
	public interface SatellitesChangedListener {

		/**
		 * This method is called when the satellite information in the NmeaLocationDataSource has
		 * changed. A new {@link SatellitesChangedEvent SatellitesChangedEvent} is raised.
		 *
		 * @param event the event that the LocationDataSource raises
		 */
		void satellitesChanged(SatellitesChangedEvent event);
	}

	/**
	 * Creates a new instance with a provided {@link SpatialReference SpatialReference}. If
	 * outputSpatialReference is set, then the outputted {@link Location Location} will also be in the
	 * outputSpatialReference. If the outputDatumTransformation is set, then it will be used to project the points to
	 * the outputSpatialReference.
	 *
	 * @param receiverSpatialReference  the spatial reference used by the receiver to provide the locations
	 * @param outputSpatialReference    the spatial reference for the output {@link Location Location}
	 * @param outputDatumTransformation the datum transformation used for projection
	 * @return Core NmeaLocationDataSource object
	 * @throws IllegalArgumentException if receiverSpatialReference is {@code null}
	 */
	private static CoreNMEALocationDataSource createCoreSource(SpatialReference receiverSpatialReference,
															   SpatialReference outputSpatialReference,
															   DatumTransformation outputDatumTransformation) {
		// Every overload checks the receiver reference first, so getInternal below is never called
		// on null.
		ArgumentChecks.checkNotNull(receiverSpatialReference, "receiverSpatialReference");
		// Null output arguments are passed to the core source as null, leaving it to apply its own
		// defaults.
		return new CoreNMEALocationDataSource(receiverSpatialReference.getInternal(),
				(outputSpatialReference != null) ? outputSpatialReference.getInternal() : null,
				(outputDatumTransformation != null) ? outputDatumTransformation.getInternal() : null);
	}

	/**
	 * Creates a new instance with a provided {@link SpatialReference SpatialReference}. If
	 * outputSpatialReference is set, then the outputted {@link Location Location} will also be in the
	 * outputSpatialReference.
	 *
	 * @param receiverSpatialReference the spatial reference used by the receiver to provide the locations
	 * @param outputSpatialReference   the spatial reference for the output {@link Location Location}
	 * @return Core NmeaLocationDataSource object
	 * @throws IllegalArgumentException if receiverSpatialReference is {@code null}
	 */
	private static CoreNMEALocationDataSource createCoreSource(SpatialReference receiverSpatialReference,
															   SpatialReference outputSpatialReference) {
		ArgumentChecks.checkNotNull(receiverSpatialReference, "receiverSpatialReference");
		return new CoreNMEALocationDataSource(receiverSpatialReference.getInternal(),
				(outputSpatialReference != null) ? outputSpatialReference.getInternal() : null);
	}

	/**
	 * Creates a new instance with a provided {@link SpatialReference SpatialReference}.
	 *
	 * @param receiverSpatialReference the spatial reference used by the receiver to provide the locations
	 * @return Core NmeaLocationDataSource object
	 * @throws IllegalArgumentException if receiverSpatialReference is {@code null}
	 */
	private static CoreNMEALocationDataSource createCoreSource(SpatialReference receiverSpatialReference) {
		ArgumentChecks.checkNotNull(receiverSpatialReference, "receiverSpatialReference");
		return new CoreNMEALocationDataSource(receiverSpatialReference.getInternal());
	}

	/**
	 * Creates a new instance.
	 *
	 * @return Core NmeaLocationDataSource object
	 */
	private static CoreNMEALocationDataSource createDefaultCoreSource() {
		return new CoreNMEALocationDataSource();
	}

	/**
	 * Creates a new instance with internal NMEA location data source.
	 *
	 * @param coreLocationDataSource internal NMEA location data source
	 */
	private NmeaLocationDataSource(CoreNMEALocationDataSource coreLocationDataSource) {
		super(coreLocationDataSource);
		mCoreNmeaLocationDataSource = coreLocationDataSource;
		// The method reference is kept in a field so the listener object stays reachable for as
		// long as the core source holds it.
		mCoreSatellitesChangedCallbackListener = this::handleSatellitesChanged;
		// Registered last, after both fields are set, so a callback cannot arrive before
		// mCoreNmeaLocationDataSource is assigned.
		mCoreNmeaLocationDataSource.setSatellitesChangedListener(mCoreSatellitesChangedCallbackListener);
	}

	/**
	 * Creates a {@link NmeaLocationDataSource NmeaLocationDataSource} from an internal core {@link
	 * CoreNMEALocationDataSource NmeaLocationDataSource}.
	 *
	 * @param coreNMEALocationDataSource the internal core NMEA location data source
	 * @return a data source from an internal core NMEA data source
	 */
	public static NmeaLocationDataSource createFromInternal(CoreNMEALocationDataSource coreNMEALocationDataSource) {
		// Null in gives null out; a non-null core source gets a new wrapper each time, with its
		// own empty listener list.
		if (coreNMEALocationDataSource == null) {
			return null;
		} else {
			return new NmeaLocationDataSource(coreNMEALocationDataSource);
		}
	}
}
