/*
 * Registers this object with the Android sensor service for the accelerometer, gyroscope and
 * magnetometer. Each three-axis reading is relayed to a MotionListener with a timestamp taken at
 * dispatch. Each sensor starts and stops on its own, and a start reports an illegal state when the
 * device has no default sensor of that type code. Framework events are copied and dispatched on a
 * background executor, while forwardSensorEvent dispatches on the caller's thread.
 */
package com.esri.arcgisruntime.internal.location.indoors;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import com.esri.arcgisruntime.internal.concurrent.BackgroundExecutors;
import com.esri.arcgisruntime.internal.util.ArgumentChecks;

import java.util.Calendar;

import unnamed.ExceptionThrower;

public final class MotionSensorManager implements SensorEventListener {
	private static final int MAX_REPORT_LATENCY = 5000;
	private static final int SENSOR_DELAY = 5000;
	private Sensor mAccelerometer;
	private Sensor mGyroscope;
	private final MotionListener mListener;
	private Sensor mMagnetometer;
	private final SensorManager mSensorManager;

	public interface MotionListener {
		void onAccelerometerReading(Calendar calendar, float x, float y, float z);

		void onGyroscopeReading(Calendar calendar, float x, float y, float z);

		void onMagnetometerReading(Calendar calendar, float x, float y, float z);
	}

	private void dispatchSensorEvent(SensorEvent event) {
		dispatchReading(event.sensor.getType(), event.values);
	}

	private void dispatchReading(int type, float[] values) {
		// The timestamp is the time of dispatch, not the event's own time, so background
		// dispatches are stamped when they run.
		Calendar timestamp = Calendar.getInstance();
		// Assumes at least three values. The type codes are the ones the start methods pass to
		// getDefaultSensor, and any other type is dropped.
		float firstAxis = values[0];
		float secondAxis = values[1];
		float thirdAxis = values[2];
		switch (type) {
		case 1:
			this.mListener.onAccelerometerReading(timestamp, firstAxis, secondAxis, thirdAxis);
			return;
		case 2:
			this.mListener.onMagnetometerReading(timestamp, firstAxis, secondAxis, thirdAxis);
			return;
		case 4:
			this.mListener.onGyroscopeReading(timestamp, firstAxis, secondAxis, thirdAxis);
			return;
		default:
			return;
		}
	}

	public MotionSensorManager(Context context, MotionListener motionSensorListener) {
		ArgumentChecks.checkNotNull(motionSensorListener, "listener");
		this.mListener = motionSensorListener;
		this.mSensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
	}

	public void startAccelerometer() {
		this.mAccelerometer = this.mSensorManager.getDefaultSensor(1);
		if (this.mAccelerometer != null) {
			// The sampling period and the maximum report latency both get SENSOR_DELAY, 5000
			// microseconds.
			this.mSensorManager.registerListener(this, this.mAccelerometer, SENSOR_DELAY, SENSOR_DELAY);
		} else {
			ExceptionThrower.throwIllegalState("Start failed. The device does not have an accelerometer");
		}
	}

	public void stopAccelerometer() {
		// Unregisters only the sensor found by the last startAccelerometer; the other sensors keep
		// reporting.
		this.mSensorManager.unregisterListener(this, this.mAccelerometer);
	}

	public void startGyroscope() {
		this.mGyroscope = this.mSensorManager.getDefaultSensor(4);
		if (this.mGyroscope != null) {
			this.mSensorManager.registerListener(this, this.mGyroscope, SENSOR_DELAY, SENSOR_DELAY);
		} else {
			ExceptionThrower.throwIllegalState("Start failed. The device does not have a gyroscope");
		}
	}

	public void startMagnetometer() {
		this.mMagnetometer = this.mSensorManager.getDefaultSensor(2);
		if (this.mMagnetometer != null) {
			this.mSensorManager.registerListener(this, this.mMagnetometer, SENSOR_DELAY, SENSOR_DELAY);
		} else {
			ExceptionThrower.throwIllegalState("Start failed. The device does not have a magnetometer");
		}
	}

	public void stopGyroscope() {
		this.mSensorManager.unregisterListener(this, this.mGyroscope);
	}

	public void stopMagnetometer() {
		this.mSensorManager.unregisterListener(this, this.mMagnetometer);
	}

	@Override
	public void onAccuracyChanged(Sensor sensor, int accuracy) {
	}

	@Override
	public void onSensorChanged(SensorEvent sensorEvent) {
		// The values array and the type are captured now, so the background task works on its own
		// copy instead of the event object after this callback returns.
		float[] values = sensorEvent.values.clone();
		int type = sensorEvent.sensor.getType();
		BackgroundExecutors.getExecutor().execute(() -> dispatchReading(type, values));
	}

	public static void forwardSensorEvent(MotionSensorManager motionSensorManager, SensorEvent sensorEvent) {
		motionSensorManager.dispatchSensorEvent(sensorEvent);
	}
}
