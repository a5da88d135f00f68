/*
 * Wraps a native geotrigger, giving access to its feed, id, name, message expression and requested
 * actions, and letting the name and message expression be set. fromHandle reads the native object
 * type and returns a fence geotrigger wrapper for the one type it handles. The instance id is
 * cached after the first lookup, and finalize destroys the native object once and then zeroes the
 * handle.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.io.UnsupportedEncodingException;
import java.util.concurrent.atomic.AtomicBoolean;

import unnamed.ObjectTypeErrors;

public class CoreGeotrigger implements InstanceIdentifiable {

	protected long handle;

	private volatile Long mInstanceId;

	/**
	 * Set true by the first dispose, so a second call does nothing.
	 */
	private final AtomicBoolean mDisposed = new AtomicBoolean(false);

	static {
		ArcGISRuntimeEnvironment.initialize();
	}

	/**
	 * Handle 0 returns null without a native call. FENCEGEOTRIGGER is the only type mapped, to
	 * CoreFenceGeotrigger.wrap; any other type goes to ObjectTypeErrors.report and, if that
	 * returns, gives null.
	 */
	public static CoreGeotrigger fromHandle(long handle) {

		if (0 != handle) {
			GeotriggerType objectType = GeotriggerType.fromValue(nativeGetObjectType(handle));

			switch (objectType) {
			case FENCEGEOTRIGGER:
				return CoreFenceGeotrigger.wrap(handle);
			default:
				ObjectTypeErrors.report(objectType);
			}
		}

		return null;
	}

	public CoreGeotriggerFeed getFeed() {
		return CoreGeotriggerFeed.fromHandle(nativeGetFeed(getHandle()));
	}

	/**
	 * A null byte array from native code becomes null; otherwise the UTF-8 bytes are decoded into
	 * a String.
	 */
	public String getGeotriggerId() {
		byte[] res = nativeGetGeotriggerId(getHandle());
		if (null == res)
			return null;
		try {
			return new String(res, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			throw new ArcGISRuntimeException(ErrorCode.COMMONUSERDEFINEDFAILURE.getValue(),
					ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
		}
	}

	@Override
	public Long getInstanceId() {
		// The first call fetches and caches the id; later calls reuse it, even after dispose.
		if (mInstanceId == null) {
			mInstanceId = nativeGetInstanceId(getHandle());
		}
		return mInstanceId;
	}

	public long getHandle() {
		return handle;
	}

	public CoreArcadeExpression getMessageExpression() {
		return CoreArcadeExpression.fromHandle(nativeGetMessageExpression(getHandle()));
	}

	/**
	 * Errors from dispose are printed rather than thrown, and super.finalize always runs.
	 */
	@Override
	public void finalize() throws Throwable {
		try {
			dispose();
		} catch (Exception e) {
			System.err.println("Error - exception thrown in finalizer of CoreGeotrigger.\n" + e.getMessage());
			e.printStackTrace();
		} finally {
			super.finalize();
		}
	}

	public String getName() {
		byte[] res = nativeGetName(getHandle());
		if (null == res)
			return null;
		try {
			return new String(res, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			throw new ArcGISRuntimeException(ErrorCode.COMMONUSERDEFINEDFAILURE.getValue(),
					ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
		}
	}

	public GeotriggerType getObjectType() {
		return GeotriggerType.fromValue(nativeGetObjectType(getHandle()));
	}
	
	public CoreVector getRequestedActions() {
		return CoreVector.wrap(nativeGetRequestedActions(getHandle()));
	}

	public void setMessageExpression(CoreArcadeExpression arcadeExpression) {
		// A null expression is sent as handle 0.
		nativeSetMessageExpression(getHandle(), arcadeExpression != null ? arcadeExpression.getHandle() : 0);
	}

	public void setName(String value) {
		// The String goes to native code as given, with no encoding step here.
		nativeSetName(getHandle(), value);
	}
	
	public static native void nativeDestroy(long handle);

	private static native long nativeGetFeed(long handle);

	private static native byte[] nativeGetGeotriggerId(long handle);

	private static native long nativeGetInstanceId(long handle);

	private static native long nativeGetMessageExpression(long handle);

	private static native byte[] nativeGetName(long handle);
	
	private static native int nativeGetObjectType(long handle);
	
	private static native long nativeGetRequestedActions(long handle);

	private static native void nativeSetMessageExpression(long handle, long arcadeExpressionHandle);

	private static native void nativeSetName(long handle, String value);

	/**
	 * Only the first call destroys the native object; the handle then reads 0.
	 */
	private void dispose() {
		if (mDisposed.compareAndSet(false, true)) {
			if (getHandle() != 0) {
				nativeDestroy(getHandle());
			}
			handle = 0;
		}
	}
}
