/*
 * Runs periodic WiFi scans and reports each batch of access points as pairs of address and signal
 * level. startScanning checks permissions, that WiFi is on and that scan throttling is off. It
 * then registers this receiver for scan-result broadcasts and starts a thread that requests a scan
 * every 500 ms. onReceive turns each BSSID into a number, skips unparsable ones and passes the
 * list with a timestamp to the WifiListener. stopScanning unregisters the receiver and stops the
 * thread.
 */
package com.esri.arcgisruntime.internal.location.indoors;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;
import android.util.Log;

import com.esri.arcgisruntime.internal.jni.SensorAction;
import com.esri.arcgisruntime.internal.util.ArgumentChecks;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.ArgumentErrors;
import unnamed.ExceptionThrower;

public class WifiScanner extends BroadcastReceiver {
    private static final int SCAN_INTERVAL = 500;
    private static final String TAG = "com.esri.arcgisruntime.internal.location.indoors.d";
    private static final String WIFI_THROTTLING_EXCEPTION_MESSAGE = "WiFi throttling is enabled. IndoorsLocationDataSource WiFi positioning is not activated.";
    private final Context mContext;
    private Map<String, Boolean> mPermissions = new HashMap();
    private final WifiListener mWifiProviderListener;
    private WifiManager mWifiManager;
    private ScanThread mWifiScanThread;

    public static final class MacAddressParser {
	/**
	 * Packs six colon-separated hex octets into a long, first octet highest: "01:00:00:00:00:0A"
	 * gives 1099511627776 + 10 = 1099511627786. Null input gives 0, which onReceive treats as
	 * invalid.
	 */
	public static long parseMacAddress(String mac) {
	    if (mac == null) {
		return 0;
	    }
	    String[] macBytes = mac.split(":");
	    if (macBytes.length != 6) {
		ArgumentErrors.checkArgument("Invalid mac address " + mac);
		return 0;
	    }
	    long address = 0;
	    for (int i = 0; i < 6; i++) {
		// Non-hex text makes Long.parseLong throw NumberFormatException, a subclass of
		// IllegalArgumentException, so onReceive logs the entry and skips it.
		address += Long.parseLong(macBytes[i], 16) << ((5 - i) * 8);
	    }
	    return address;
	}
    }

    public interface WifiListener {
	void onWifiScanResults(Calendar calendar, List<WifiScanResult> list);
    }

    public final class ScanThread extends Thread {
	private volatile boolean mIsRunning;

	private ScanThread() {
	    this.mIsRunning = false;
	}

	public void stopRunning() {
	    this.mIsRunning = false;
	    // Interrupting wakes the sleeping loop at once, and the InterruptedException then ends run
	    // without waiting for the next flag check.
	    interrupt();
	}

	@Override
	public void run() {
	    this.mIsRunning = true;
	    while (this.mIsRunning && !isInterrupted()) {
		// A failed request is logged and the loop carries on; results arrive through the
		// SCAN_RESULTS broadcast, not here.
		if (!mWifiManager.startScan()) {
		    Log.e(TAG, "Start WiFi scanning failed");
		}
		try {
		    Thread.sleep(500);
		} catch (InterruptedException e) {
		    return;
		}
	    }
	}
    }

    public WifiScanner(Context context, WifiListener wifiProviderListener) {
	ArgumentChecks.checkNotNull(wifiProviderListener, "wifiProviderListener");
	ArgumentChecks.checkNotNull(context, "context");
	this.mContext = context.getApplicationContext();
	this.mWifiProviderListener = wifiProviderListener;
    }

    private boolean hasWifiPermissions() {
	this.mPermissions = PermissionChecker.getRequiredPermissions(this.mContext, SensorAction.WIFI);
	return !this.mPermissions.containsValue(Boolean.valueOf(false));
    }

    @SuppressLint({"MissingPermission"})
    private void checkScanThrottling() {
	// API 28 always throws, and API 29 throws when the global throttle setting is non-zero or
	// absent. Later versions ask WifiManager, and earlier ones never throw.
	switch (Build.VERSION.SDK_INT) {
	case 28:
	    ExceptionThrower.throwIllegalState(WIFI_THROTTLING_EXCEPTION_MESSAGE);
	    return;
	case 29:
	    try {
		if (Settings.Global.getInt(this.mContext.getContentResolver(), "wifi_scan_throttle_enabled") != 0) {
		    // Thrown inside the try, but the catch below handles only a missing setting, so this
		    // exception propagates.
		    throw new IllegalStateException(WIFI_THROTTLING_EXCEPTION_MESSAGE);
		}
		return;
	    } catch (Settings.SettingNotFoundException e) {
		ExceptionThrower.throwIllegalState(WIFI_THROTTLING_EXCEPTION_MESSAGE);
		return;
	    }
	default:
	    if (Build.VERSION.SDK_INT <= 29) {
		return;
	    }
	    if (this.mWifiManager.isScanThrottleEnabled()) {
		ExceptionThrower.throwIllegalState(WIFI_THROTTLING_EXCEPTION_MESSAGE);
		return;
	    }
	    return;
	}
    }

    public void startScanning() {
	if (hasWifiPermissions()) {
	    this.mWifiManager = (WifiManager) this.mContext.getApplicationContext().getSystemService("wifi");
	    if (this.mWifiManager.isWifiEnabled()) {
		// Throttling is checked before the thread and receiver exist, so a throw here leaves
		// nothing registered or running.
		checkScanThrottling();
		this.mWifiScanThread = new ScanThread();
		// The receiver is registered before the thread starts, so the broadcast from the first
		// scan request is not missed.
		this.mContext.registerReceiver(this, new IntentFilter("android.net.wifi.SCAN_RESULTS"));
		this.mWifiScanThread.start();
		return;
	    }
	    ExceptionThrower.throwIllegalState("WiFi is deactivated.");
	    return;
	}
	ExceptionThrower.throwIllegalState(PermissionChecker.describeMissingPermissions(this.mPermissions));
    }

    public void stopScanning() {
	// Does nothing if no thread was started or it has ended. join waits for the loop to exit, and
	// an interrupt while waiting ends the wait.
	if (this.mWifiScanThread != null && this.mWifiScanThread.isAlive()) {
	    this.mContext.unregisterReceiver(this);
	    this.mWifiScanThread.stopRunning();
	    try {
		this.mWifiScanThread.join();
	    } catch (InterruptedException e) {
	    }
	}
    }

    @Override
    public void onReceive(Context context, Intent intent) {
	Calendar timestamp = Calendar.getInstance();
	ArrayList<WifiScanResult> wifiScanResults = new ArrayList();
	List<ScanResult> wifiScanResultsInternal = this.mWifiManager.getScanResults();
	// When the results were not updated or are null, the listener is still called, with an empty
	// list.
	if (intent.getBooleanExtra("resultsUpdated", false) && wifiScanResultsInternal != null) {
	    for (ScanResult scanResult : wifiScanResultsInternal) {
		try {
		    long address = MacAddressParser.parseMacAddress(scanResult.BSSID);
		    if (address == 0) {
			throw new IllegalArgumentException("BSSID is equals to 0");
		    }
		    wifiScanResults.add(new WifiScanResult(address, scanResult.level));
		} catch (IllegalArgumentException e) {
		    Log.e(TAG, e.getMessage());
		}
	    }
	}
	this.mWifiProviderListener.onWifiScanResults(timestamp, wifiScanResults);
    }
}
