/*
 * Scans Bluetooth LE advertisements and reports iBeacon sightings. startScan checks permissions
 * and the adapter, then registers this object as the scan callback. Each result is parsed by
 * IBeaconParser, and a match becomes an upper-case "uuid.major.minor" id reported with its RSSI
 * and the current time. A failed scan gets one restart between results, and stopScan unregisters
 * the callback.
 */
package com.esri.arcgisruntime.internal.location.indoors;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.content.Context;
import android.os.Build;

import com.esri.arcgisruntime.internal.jni.SensorAction;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

import unnamed.ExceptionThrower;

public final class BeaconScanner extends ScanCallback {
	private static final int SCAN_MODE = 2;
	private BluetoothAdapter mBluetoothAdapter;
	private BluetoothLeScanner mBluetoothLeScanner;
	private final BluetoothManager mBluetoothManager;
	private final Context mContext;
	/**
	 * Replaced by every permission check, so the failure message lists what was missing at the
	 * latest start.
	 */
	private Map<String, Boolean> mPermissions = new HashMap<String, Boolean>();
	private final BeaconListener mRadioProviderListener;
	private boolean mRestartedAfterFailure;

	public static class IBeaconParser {
		private static final int BYTE_START_POSITION = 5;
		private static final byte[] IBEACON_PATTERN = new byte[]{(byte) 76, (byte) 0, (byte) 2, (byte) 21};
		private static final int MAX_NUMBER_OF_MINOR_MAJOR = 65536;

		public static class IBeaconData {
			private int mMajor;
			private int mMinor;
			private int mTxPower;
			private String mUuid;

			public String getUuid() {
				return this.mUuid;
			}

			public int getMajor() {
				return this.mMajor;
			}

			public int getMinor() {
				return this.mMinor;
			}
		}

		public static IBeaconData parseIBeacon(byte[] scanRecord) {
			// Accepts a record only when the four bytes at indices 5 to 8 equal IBEACON_PATTERN;
			// any other record gives null.
			if (Arrays.equals(Arrays.copyOfRange(scanRecord, 5, 9), IBEACON_PATTERN)) {
				IBeaconData data = new IBeaconData();
				// The UUID is read as two big-endian longs from bytes 9 to 16 and 17 to 24,
				// because each slice begins at the given start plus 5.
				data.mUuid = (new UUID(createSliceBuffer(scanRecord, 4, 12).getLong(), createSliceBuffer(scanRecord, 12, 20).getLong())).toString();
				int majorValue = createSliceBuffer(scanRecord, 20, 22).getShort();
				int minorValue = createSliceBuffer(scanRecord, 22, 24).getShort();
				// getShort is signed, so adding 65536 restores the 0 to 65535 range; for example,
				// bytes FF FE read as -2 and become 65534.
				if (majorValue < 0) {
					majorValue += 65536;
				}
				if (minorValue < 0) {
					minorValue += 65536;
				}
				data.mMajor = majorValue;
				data.mMinor = minorValue;
				// The transmit power is the signed byte at index 29; nothing in this class reads
				// it back.
				data.mTxPower = scanRecord[29];
				return data;
			}
			return null;
		}

		private static ByteBuffer createSliceBuffer(byte[] scanRecord, int start, int end) {
			// Copies end + 5 bytes starting at scanRecord[start + 5]. After flip, reads begin at
			// the first copied byte, so only the leading 8 or 2 bytes are used.
			ByteBuffer buffer = ByteBuffer.allocate(scanRecord.length);
			buffer.put(scanRecord, start + 5, end + 5);
			((Buffer) buffer).flip();
			return buffer;
		}
	}

	public interface BeaconListener {
		void onBeaconScanResult(Calendar calendar, String beaconId, int rssi);
	}

	public BeaconScanner(Context context, BeaconListener beaconListener) {
		this.mContext = context.getApplicationContext();
		this.mRadioProviderListener = beaconListener;
		this.mBluetoothManager = (BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE);
	}

	@Override
	public void onScanResult(int callbackType, android.bluetooth.le.ScanResult result) {
		super.onScanResult(callbackType, result);
		this.mRestartedAfterFailure = false;
		IBeaconParser.IBeaconData iBeacon = IBeaconParser.parseIBeacon(result.getScanRecord().getBytes());
		if (iBeacon != null) {
			// For example, a UUID u with major 1 and minor 2 gives "U.1.2", upper-cased under a
			// fixed English locale so the result does not depend on the device locale.
			String beaconId = (iBeacon.getUuid() + "." + iBeacon.getMajor() + "." + iBeacon.getMinor()).toUpperCase(Locale.ENGLISH);
			this.mRadioProviderListener.onBeaconScanResult(Calendar.getInstance(), beaconId, result.getRssi());
		}
	}

	@Override
	public void onBatchScanResults(List<android.bluetooth.le.ScanResult> results) {
		super.onBatchScanResults(results);
	}

	@Override
	public void onScanFailed(int errorCode) {
		super.onScanFailed(errorCode);
		// A failure other than an already running scan triggers one fresh start until a result
		// arrives, which repeats every permission and adapter check.
		if (errorCode != SCAN_FAILED_ALREADY_STARTED && !this.mRestartedAfterFailure) {
			this.mRestartedAfterFailure = true;
			try {
				startScan();
			} catch (IllegalStateException e) {
				// The scan cannot be started again from the callback.
			}
		}
	}

	private boolean hasBluetoothPermissions() {
		this.mPermissions = PermissionChecker.getRequiredPermissions(this.mContext, SensorAction.IBEACON);
		return !this.mPermissions.containsValue(Boolean.valueOf(false));
	}

	@SuppressLint({"MissingPermission"})
	public void startScan() {
		if (hasBluetoothPermissions()) {
			this.mBluetoothAdapter = this.mBluetoothManager.getAdapter();
			if (this.mBluetoothAdapter != null) {
				if (!this.mBluetoothAdapter.isEnabled()) {
					// From API level 31, a disabled adapter is reported as an illegal state. On
					// older versions the code turns the adapter on itself and goes on to scan.
					if (Build.VERSION.SDK_INT > 30) {
						ExceptionThrower.throwIllegalState("Bluetooth is not enabled.");
						return;
					}
					this.mBluetoothAdapter.enable();
				}
				// The scan uses no filters, the SCAN_MODE value and a report delay of 0, so every
				// advertisement reaches onScanResult one at a time rather than in a batch.
				this.mBluetoothLeScanner = this.mBluetoothAdapter.getBluetoothLeScanner();
				ScanSettings.Builder scanSettingsBuilder = new ScanSettings.Builder();
				scanSettingsBuilder.setScanMode(2);
				scanSettingsBuilder.setReportDelay(0);
				this.mBluetoothLeScanner.startScan(null, scanSettingsBuilder.build(), this);
				return;
			}
			ExceptionThrower.throwIllegalState("BluetoothAdapter is not available.");
			return;
		}
		ExceptionThrower.throwIllegalState(PermissionChecker.describeMissingPermissions(this.mPermissions));
	}

	@SuppressLint({"MissingPermission"})
	public void stopScan() {
		// Does nothing unless a start reached the scanner lookup; a start that threw earlier
		// leaves these fields unset.
		if (!(this.mBluetoothAdapter == null || this.mBluetoothLeScanner == null)) {
			this.mBluetoothLeScanner.stopScan(this);
		}
	}
}
