/*
 * Builds maps from Android permission name to whether the app holds it, for the iBeacon and WiFi
 * sensor actions, and formats the missing ones into a message. The scanners refuse to start when
 * any value in the map is false.
 */
package com.esri.arcgisruntime.internal.location;

import android.content.Context;
import android.os.Build;

import com.esri.arcgisruntime.internal.jni.SensorAction;

import java.util.HashMap;
import java.util.Map;

import unnamed.BitmapLoader;

public final class PermissionChecker {
	private static Map<String, Boolean> buildIBeaconPermissions(Context context) {
		Map<String, Boolean> permissions = new HashMap<String, Boolean>();
		// A checkSelfPermission result of 0 is stored as true, and any other result as false.
		permissions.put("android.permission.ACCESS_FINE_LOCATION", BitmapLoader.checkSelfPermission(context, "android.permission.ACCESS_FINE_LOCATION") == 0);
		permissions.put("android.permission.BLUETOOTH", BitmapLoader.checkSelfPermission(context, "android.permission.BLUETOOTH") == 0);
		permissions.put("android.permission.BLUETOOTH_ADMIN", BitmapLoader.checkSelfPermission(context, "android.permission.BLUETOOTH_ADMIN") == 0);
		// From API level 31 the map gains extra entries, so newer devices need more permissions
		// before the map has no false value.
		if (Build.VERSION.SDK_INT >= 31) {
			permissions.put("android.permission.ACCESS_COARSE_LOCATION", BitmapLoader.checkSelfPermission(context, "android.permission.ACCESS_COARSE_LOCATION") == 0);
			permissions.put("android.permission.BLUETOOTH_SCAN", BitmapLoader.checkSelfPermission(context, "android.permission.BLUETOOTH_SCAN") == 0);
		}
		return permissions;
	}

	private static Map<String, Boolean> buildWifiPermissions(Context context) {
		Map<String, Boolean> permissions = new HashMap<String, Boolean>();
		permissions.put("android.permission.ACCESS_FINE_LOCATION", BitmapLoader.checkSelfPermission(context, "android.permission.ACCESS_FINE_LOCATION") == 0);
		permissions.put("android.permission.ACCESS_WIFI_STATE", BitmapLoader.checkSelfPermission(context, "android.permission.ACCESS_WIFI_STATE") == 0);
		if (Build.VERSION.SDK_INT >= 31) {
			permissions.put("android.permission.ACCESS_COARSE_LOCATION", BitmapLoader.checkSelfPermission(context, "android.permission.ACCESS_COARSE_LOCATION") == 0);
		}
		return permissions;
	}

	public static Map<String, Boolean> getRequiredPermissions(Context context, SensorAction sensorAction) {
		if (sensorAction == SensorAction.IBEACON) {
			return buildIBeaconPermissions(context);
		} else if (sensorAction == SensorAction.WIFI) {
			return buildWifiPermissions(context);
		}
		// Any other sensor action yields an empty map, which contains no false value and so passes
		// a containsValue(false) check as fully granted.
		return new HashMap<String, Boolean>();
	}

	public static String describeMissingPermissions(Map<String, Boolean> permissions) {
		boolean hasPrepentedDelimiter = false;
		StringBuilder stringBuilder = new StringBuilder("Missing permissions: ");
		// Only false entries are listed, comma-separated, in the map's iteration order. For
		// example, {A=false, B=true, C=false} may yield "Missing permissions: A, C", and a map
		// with nothing missing yields only the prefix.
		for (Map.Entry<String, Boolean> entry : permissions.entrySet()) {
			if (!entry.getValue()) {
				if (hasPrepentedDelimiter) {
					stringBuilder.append(", ");
				}
				stringBuilder.append(entry.getKey());
				hasPrepentedDelimiter = true;
			}
		}
		return stringBuilder.toString();
	}
}
