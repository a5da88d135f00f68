/*
 * Location data source that replays a list of locations at an adjustable iteration rate. The
 * locations can be set directly, from a polyline, or from a polyline with simulation parameters.
 * Every accessor forwards to a native call using the handle inherited from CoreLocationDataSource.
 */
package com.esri.arcgisruntime.internal.jni;

public class CoreSimulatedLocationDataSource extends CoreLocationDataSource {

	public CoreSimulatedLocationDataSource() {
		this.handle = nativeCreate();
	}

	public void setLocationsFromPolylineWithParameters(Polyline2 polyline, CoreSimulationParameters parameters) {
		// A null polyline or null parameters become handle 0. The parameters object supplies its
		// address through getPointer rather than getHandle.
		long polylineHandle = polyline != null ? polyline.getHandle() : 0;
		long parametersHandle = parameters != null? parameters.getPointer() : 0;
		nativeSetLocationsWithPolylineAndParameters(
				getHandle(),
				polylineHandle,
				parametersHandle);
	}

	public void setIterationRate(double iterationRate) {
		nativeSetIterationRate(getHandle(), iterationRate);
	}

	public int getCurrentLocationIndex() {
		return nativeGetCurrentLocationIndex(getHandle());
	}

	public double getIterationRate() {
		return nativeGetIterationRate(getHandle());
	}

	/**
	 * Wraps the native vector of locations in a new CoreVector.
	 */
	public CoreVector getLocations() {
		return CoreVector.fromHandle(nativeGetLocations(getHandle()));
	}

	public void setLocations(CoreVector value) {
		nativeSetLocations(getHandle(), value != null? value.getHandle() : 0);
	}

	private static native long nativeCreate();

	private static native int nativeGetCurrentLocationIndex(long instanceHandle);

	private static native double nativeGetIterationRate(long instanceHandle);

	private static native long nativeGetLocations(long instanceHandle);

	private static native void nativeSetCurrentLocationIndex(long instanceHandle, int value);

	private static native void nativeSetIterationRate(long instanceHandle, double value);

	private static native void nativeSetLocations(long instanceHandle, long value);

	private static native void nativeSetLocationsWithPolyline(long instanceHandle, long polyline);

	private static native void nativeSetLocationsWithPolylineAndParameters(
			long instanceHandle, long polyline, long parameters);

	/**
	 * Returns null for a zero handle. The no-argument constructor creates a native data source, so
	 * that source is destroyed through CoreLocationDataSource.nativeDestroy before the given
	 * handle takes its place.
	 */
	public static CoreSimulatedLocationDataSource fromHandle(long nativeHandle) {
		if (nativeHandle != 0) {
			CoreSimulatedLocationDataSource obj =  new CoreSimulatedLocationDataSource();
			if(obj.handle!= 0) {CoreLocationDataSource.nativeDestroy(obj.handle);}
			obj.handle = nativeHandle;
			return obj;
		}
		else {
			return null;
		}
	}

	/**
	 * The index is passed to native code unchanged, with no range check on the Java side.
	 */
	public void setCurrentLocationIndex(int currentLocationIndex) {
		nativeSetCurrentLocationIndex(getHandle(), currentLocationIndex);
	}

	public void setLocationsFromPolyline(Polyline2 polyline) {
		long polylineHandle = polyline != null ? polyline.getHandle() : 0;
		nativeSetLocationsWithPolyline(getHandle(), polylineHandle);
	}
}
