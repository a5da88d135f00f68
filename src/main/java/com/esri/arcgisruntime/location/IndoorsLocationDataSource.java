package com.esri.arcgisruntime.location;

import android.content.Context;

import com.esri.arcgisruntime.ArcGISRuntimeException;
import com.esri.arcgisruntime.data.ArcGISFeatureTable;
import com.esri.arcgisruntime.data.FeatureTable;
import com.esri.arcgisruntime.internal.jni.CoreArray;
import com.esri.arcgisruntime.internal.jni.CoreDateTime;
import com.esri.arcgisruntime.internal.jni.CoreError;
import com.esri.arcgisruntime.internal.jni.CoreIndoorsLocationDataSource;
import com.esri.arcgisruntime.internal.jni.SensorAction;
import com.esri.arcgisruntime.internal.jni.RequestEnableSensorListener;
import com.esri.arcgisruntime.internal.jni.RequestDisableSensorListener;
import com.esri.arcgisruntime.internal.location.indoors.LocationProvider;
import com.esri.arcgisruntime.internal.location.indoors.MotionSensorProvider;
import com.esri.arcgisruntime.internal.location.indoors.RadioProvider;
import com.esri.arcgisruntime.internal.location.indoors.WifiProvider;
import com.esri.arcgisruntime.internal.location.indoors.WifiScanResult;
import com.esri.arcgisruntime.internal.mapping.view.ListenerEventRunner;
import com.esri.arcgisruntime.internal.util.ArgumentChecks;
import com.esri.arcgisruntime.internal.util.CoreEnumConverter;
import com.esri.arcgisruntime.internal.util.ElementArrays;

import java.util.Calendar;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * A LocationDataSource that is used to supply information about indoor locations.
 */
public final class IndoorsLocationDataSource extends LocationDataSource {

    /**
     * Each provider pushes its own sensor data into the native source; they are started and
     * stopped only on the native source's enable and disable requests.
     */
    private final LocationProvider mLocationProvider;
    private final RadioProvider mRadioProvider;
    private final MotionSensorProvider mMotionSensorProvider;

    private final WifiProvider mWifiProvider;

    private final CoreIndoorsLocationDataSource mCoreIndoorsLocationDataSource;

    private FeatureTable mPositioningTable;
    private final List<ListenerEventRunner<WarningChangedListener, WarningChangedEvent>>
            mWarningChangedListenerRunners = new CopyOnWriteArrayList<>();

    /**
     * Held in fields so the native callbacks refer to live objects for as long as this data source
     * exists.
     */
    private final RequestEnableSensorListener mEnableSensorListener = new RequestEnableSensorListener() {
        @Override
        public void onEnableSensorRequested(SensorAction sensorAction) {
            enableSensor(sensorAction);
        }
    };

    private final RequestDisableSensorListener mDisableSensorListener = new RequestDisableSensorListener() {
        @Override
        public void onDisableSensorRequested(SensorAction sensorAction) {
            disableSensor(sensorAction);
        }
    };

    /**
     * Constructor that accepts the positioning table and a transformation table.
     *
     * @param context             The current context.
     * @param positioningTable    The positioning table.
     * @param transformationTable The transformation table, may be {@code null}.
     */
    public IndoorsLocationDataSource(Context context, FeatureTable positioningTable, ArcGISFeatureTable transformationTable) {
        this(createCoreDataSource(positioningTable, transformationTable), context);
        // Kept so getPositioningTable returns the caller's own table and not a new wrapper.
        mPositioningTable = positioningTable;
    }

    /**
     * Constructor that accepts the positioning table, a transformation table and a positioning ID.
     *
     * @param context             The current context.
     * @param positioningTable    The positioning table.
     * @param transformationTable The transformation table, may be {@code null}.
     * @param id                  The positioning ID, may be {@code null}.
     */
    public IndoorsLocationDataSource(Context context, FeatureTable positioningTable, ArcGISFeatureTable transformationTable,
            UUID id) {
        this(createCoreDataSourceWithId(positioningTable, transformationTable, id), context);
        mPositioningTable = positioningTable;
    }

    private static CoreIndoorsLocationDataSource createCoreDataSource(FeatureTable positioningTable,
            ArcGISFeatureTable transformationTable) {
        ArgumentChecks.checkNotNull(positioningTable, "positioningTable");
        return new CoreIndoorsLocationDataSource(positioningTable.getInternal(),
                transformationTable == null ? null : transformationTable.getInternal());
    }

    private static CoreIndoorsLocationDataSource createCoreDataSourceWithId(FeatureTable positioningTable, ArcGISFeatureTable transformationTable,
            UUID id) {
        ArgumentChecks.checkNotNull(positioningTable, "positioningTable");

        // A null id falls back to the constructor without an id, not to a null GUID.
        if (id != null) {
            return new CoreIndoorsLocationDataSource(positioningTable.getInternal(),
                    transformationTable != null ? transformationTable.getInternal() : null,
                    new com.esri.arcgisruntime.internal.jni.CoreGUID(id.toString()));
        } else {
            return new CoreIndoorsLocationDataSource(positioningTable.getInternal(),
                    transformationTable != null ? transformationTable.getInternal() : null);
        }
    }

    /**
     * Context is checked only after super(dataSource), since Java requires the super call to come
     * first.
     */
    private IndoorsLocationDataSource(CoreIndoorsLocationDataSource dataSource, Context context) {
        super(dataSource);
        ArgumentChecks.checkNotNull(context, "context");
        // The application context is used so providers do not hold on to a short-lived component
        // such as an Activity.
        Context applicationContext = context.getApplicationContext();

        mCoreIndoorsLocationDataSource = dataSource;

        // All providers are built before the native callbacks are set, so an early enable request
        // never finds a null provider.
        mRadioProvider = new RadioProvider(applicationContext,
                (scanTime, serializedBeaconData, rssi) -> pushTimedSample(scanTime, serializedBeaconData, rssi));
        mLocationProvider = new LocationProvider(applicationContext,
                locationChangedEvent -> forwardLocation(locationChangedEvent));
        mMotionSensorProvider = new MotionSensorProvider(applicationContext, new MotionSensorProvider.Listener() {
            @Override
            public void onAccelerometerReading(Calendar timestamp, float x, float y, float z) {
                CoreDateTime coreTimestamp = null;
                // Each reading gets its own native timestamp, which is freed right after the push
                // so it does not build up per sample.
                coreTimestamp = CoreDateTime.fromMillis(timestamp.getTimeInMillis());
                IndoorsLocationDataSource.this.mCoreIndoorsLocationDataSource.pushAccelerometerReading(coreTimestamp, x, y, z);
                if (coreTimestamp != null) {
                    coreTimestamp.dispose();
                }
            }

            @Override
            public void onGyroscopeReading(Calendar timestamp, float x, float y, float z) {
                CoreDateTime coreTimestamp = null;
                coreTimestamp = CoreDateTime.fromMillis(timestamp.getTimeInMillis());
                IndoorsLocationDataSource.this.mCoreIndoorsLocationDataSource.pushGyroscopeReading(coreTimestamp, x, y, z);
                if (coreTimestamp != null) {
                    coreTimestamp.dispose();
                }
            }

            @Override
            public void onMagnetometerReading(Calendar timestamp, float x, float y, float z) {
                CoreDateTime coreTimestamp = null;
                coreTimestamp = CoreDateTime.fromMillis(timestamp.getTimeInMillis());
                IndoorsLocationDataSource.this.mCoreIndoorsLocationDataSource.pushMagnetometerReading(coreTimestamp, x, y, z);
                if (coreTimestamp != null) {
                    coreTimestamp.dispose();
                }
            }
        });
        mWifiProvider = new WifiProvider(applicationContext,
                (scanTime, scanResults) -> pushTimedBeacons(scanTime, scanResults));

        // set up the listeners for sensor de/activation and warning changes
        mCoreIndoorsLocationDataSource.setRequestEnableSensorCallback(mEnableSensorListener);
        mCoreIndoorsLocationDataSource.setRequestDisableSensorCallback(mDisableSensorListener);
        // Warnings are turned into events only while at least one listener is registered.
        mCoreIndoorsLocationDataSource.setWarningChangedCallback(error -> notifyWarningChanged(error));
    }

    /**
     * Pushes a timed beacon reading to the core data source.
     *
     * @param scanTime             The date/time of the sample.
     * @param serializedBeaconData The beacon data.
     * @param rssi                 The RSSI value.
     */
    private void pushTimedSample(Calendar scanTime, String serializedBeaconData, int rssi){
        CoreDateTime coreScanTime = null;
        coreScanTime = CoreDateTime.fromMillis(scanTime.getTimeInMillis());
        mCoreIndoorsLocationDataSource.pushiBeaconReading(coreScanTime, serializedBeaconData, rssi);
        if (coreScanTime != null) {
            coreScanTime.dispose();
        }
    }

    /**
     * Pushes a timed wifi scan to the core data source.
     */
    private void pushTimedBeacons(Calendar scanTime, List beacons) {
        CoreDateTime coreScanTime = null;
        CoreArray coreScanResults = null;
        // Each element of the raw list is converted as a WifiScanResult; both native objects are
        // freed after the push.
        coreScanResults = ElementArrays.toCoreArray(beacons, WifiScanResult.class);
        coreScanTime = CoreDateTime.fromMillis(scanTime.getTimeInMillis());
        mCoreIndoorsLocationDataSource.pushWifiScan(coreScanTime, coreScanResults);
        if (coreScanTime != null) {
            coreScanTime.dispose();
        }

        if (coreScanResults != null) {
            coreScanResults.dispose();
        }

    }

    /**
     * Static entry points with plain argument names let callers outside this object run the
     * private pushes.
     */
    public static void reportTimedSample(IndoorsLocationDataSource arg0, Calendar arg1, String arg2, int arg3) {
        arg0.pushTimedSample(arg1, arg2, arg3);
    }

    public static void reportTimedBeacons(IndoorsLocationDataSource arg0, Calendar arg1, List arg2) {
        arg0.pushTimedBeacons(arg1, arg2);
    }

    public static void forwardLocationFrom(IndoorsLocationDataSource arg0,
            LocationDataSource.LocationChangedEvent arg1) {
        arg0.forwardLocation(arg1);
    }

    /**
     * Pushes the location of the location changed event to the core data source.
     *
     * @param locationChangedEvent The information about the location changed event to push to the Indoors provider.
     */
    private void forwardLocation(LocationDataSource.LocationChangedEvent locationChangedEvent) {
        Location location = locationChangedEvent.getLocation();
        mCoreIndoorsLocationDataSource.pushGPSLocation(location.getInternal());
    }

    /**
     * Notifies all WarningChangedListeners about the new warning.
     *
     * @param warning The issued warning.
     */
    private void notifyWarningChanged(CoreError warning) {
        // With no listeners, no exception object or event is built.
        if (!mWarningChangedListenerRunners.isEmpty()) {
            ArcGISRuntimeException runtimeException = null;
            runtimeException = ArcGISRuntimeException.createFromInternal(warning);
            WarningChangedEvent warningChangedEvent = new WarningChangedEvent(this, runtimeException);

            // The list is copy-on-write, so adding or removing listeners during dispatch is
            // allowed and does not affect this loop.
            for (ListenerEventRunner<WarningChangedListener, WarningChangedEvent> eventRunner : mWarningChangedListenerRunners) {
                eventRunner.dispatchEvent(warningChangedEvent);
            }
        }
    }

    /**
     * Enables the specified sensor type.
     *
     * @param sensorToStart An enumerated value (e.g. GPS) to indicate the sensor type.
     */
    private void enableSensor(SensorAction sensorToStart) {
        Exception exceptionToReport = null;
        // A provider's start failure is caught and handed to the native source and never thrown to
        // the caller, so the native side always gets an answer.
        switch (sensorToStart) {
        case GPS:
            try {
                mLocationProvider.start();
            }
            catch (Exception e) {
                exceptionToReport = e;
            }
            break;
        // No Android provider exists for this sensor, so the request succeeds with no error.
        case APPLEIPS:
            // nothing to enable
            break;
        case WIFI:
            try {
                mWifiProvider.start();
            }
            catch (Exception e) {
                exceptionToReport = e;
            }
            break;
        case IBEACON:
            try {
                mRadioProvider.start();
            }
            catch (Exception e){
                exceptionToReport = e;
            }
            break;
        case ACCELEROMETER:
            try {
                mMotionSensorProvider.startAccelerometer();
            }
            catch (Exception e){
                exceptionToReport = e;
            }
            break;
        case GYROSCOPE:
            try {
                mMotionSensorProvider.startGyroscope();
            }
            catch (Exception e){
                exceptionToReport = e;
            }
            break;
        case MAGNETOMETER:
            try {
                mMotionSensorProvider.startMagnetometer();
            }
            catch (Exception e){
                exceptionToReport = e;
            }
            break;
        // Unknown values are reported as failures, not ignored, so the native side knows the
        // sensor is off.
        default:
            exceptionToReport= new UnsupportedOperationException("Trying to enable unknown/unsupported sensor type");
        }

        // report the result to the core data source
        mCoreIndoorsLocationDataSource.handleEnableSensorRequest(sensorToStart, exceptionToReport);
    }

    /**
     * Disables the specified sensor type.
     *
     * @param sensorToStop An enumerated value (e.g. GPS) to indicate the sensor type.
     */
    private void disableSensor(SensorAction sensorToStop) {
        Exception exceptionToReport = null;
        // Stops are not wrapped in try, so an exception here skips the report below.
        switch (sensorToStop) {
            case GPS:
                // stop the gps hardware
                mLocationProvider.stop();
                break;
            case APPLEIPS:
                // nothing to disable
                break;
            case WIFI:
                // stop the wifi hardware
                mWifiProvider.stop();
                break;
            case IBEACON:
                // stop the radio hardware
                mRadioProvider.stop();
                break;
            case ACCELEROMETER:
                // stop the sensor hardware
                mMotionSensorProvider.stopAccelerometer();
                break;
            case GYROSCOPE:
                // stop the sensor hardware
                mMotionSensorProvider.stopGyroscope();
                break;
            case MAGNETOMETER:
                // stop the sensor hardware
                mMotionSensorProvider.stopMagnetometer();
                break;
            default:
                exceptionToReport =  new UnsupportedOperationException("Trying to disable unknown/unsupported sensor type");
        }

        // report the result to the core data source
        mCoreIndoorsLocationDataSource.handleDisableSensorRequest(sensorToStop, exceptionToReport);
    }

    public static void enableSensorFrom(IndoorsLocationDataSource arg0, SensorAction arg1) {
        arg0.enableSensor(arg1);
    }

    public static void disableSensorFrom(IndoorsLocationDataSource arg0, SensorAction arg1) {
        arg0.disableSensor(arg1);
    }

    /**
     * Adds a WarningChangedListener to observe IndoorsLocationDataSource warnings.
     *
     * @param listener The WarningChangedListener to add.
     */
    public void addWarningChangedListener(WarningChangedListener listener) {
        ArgumentChecks.checkNotNull(listener, "listener");
       
        // The wrapper keeps the listener so removeListener can later find it by the original
        // object.
        mWarningChangedListenerRunners.add(new ListenerEventRunner<
                        WarningChangedListener, WarningChangedEvent>(listener) {
            @Override
            public void handleEvent(WarningChangedEvent warningChangedEvent) {
                listener.warningChanged(warningChangedEvent);
            }
        }
        );
    }

    /**
     * Removes a WarningChangedListener that was previously added.
     *
     * @param listener The WarningChangedListener to remove.
     * @return {@code true} if the listener was removed
     */
    public boolean removeWarningChangedListener(WarningChangedListener listener) {
        return ListenerEventRunner.removeListener(mWarningChangedListenerRunners, listener);
    }

    /**
     * Gets the UUID.
     *
     * @return The UUID associated with this IndoorsLocationDataSource.
     */
    public UUID getPositioningId() {
       return CoreEnumConverter.toUuid(mCoreIndoorsLocationDataSource.getPositioningId());
    }

    /**
     * Gets the positioning table source.
     *
     * @return The positioning table source represented as a FeatureTable object associated with this IndoorsLocationDataSource.
     */
    public FeatureTable getPositioningTable(){
        // Filled lazily when the table was not passed to a constructor.
        if (mPositioningTable == null) {
            mPositioningTable = CoreEnumConverter.convertFeatureTable(mCoreIndoorsLocationDataSource.getPositioningTable());
        }

        return mPositioningTable;
    }


    /**
     * Gets the current warning of this data source.
     *
     * @return The current warning of this data source.
     */
    public ArcGISRuntimeException getWarning() {
       return ArcGISRuntimeException.createFromInternal(mCoreIndoorsLocationDataSource.getWarning());
    }

    /**
     * Called to start the IndoorsLocationDataSource.
     */
    @Override
    public void onStart() {
        // Sensors start only on the native source's enable requests, so start finishes at once
        // with no error.
        onStartCompleted(null);
    }

    /**
     * Called to stop the IndoorsLocationDataSource.
     */
    @Override
    public void onStop() {
    }

    public static CoreIndoorsLocationDataSource getCoreDataSource(IndoorsLocationDataSource arg0) {
        return arg0.mCoreIndoorsLocationDataSource;
    }
}
