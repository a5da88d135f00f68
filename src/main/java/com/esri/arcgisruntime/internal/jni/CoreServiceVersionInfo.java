/*
 * Read-only Java view of a native service version description: access, name, description, version
 * id and several dates. Instances come from fromHandle, which adopts a handle produced elsewhere.
 * Each getter passes that handle to a static native call and wraps the result, turning UTF-8 bytes
 * into strings, ints into Access values, and handles into CoreDateTime or CoreGUID objects. The
 * finalizer disposes the handle once.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.util.concurrent.atomic.AtomicBoolean;

public class CoreServiceVersionInfo {

	static {
		ArcGISRuntimeEnvironment.initialize();
	}

	protected long handle;

	public long getHandle() {
		return this.handle;
	}

	/**
	 * Guards dispose so nativeDestroy runs at most once per wrapper.
	 */
	private final AtomicBoolean mDisposed = new AtomicBoolean(false);

    /**
     * Failures in dispose are only printed, so the superclass finalizer still runs.
     */
    @Override
    public void finalize() throws Throwable {
		try {
			this.dispose();
		} catch (Exception e) {
			System.err.println("Error - exception thrown in finalizer of CoreServiceVersionInfo.\n" + e.getMessage());
			e.printStackTrace();
		} finally {
        	super.finalize();
		}
    }


/**
 * There are no callbacks to release here, so dispose only destroys a non-zero handle and then
 * zeroes it.
 */
private void dispose() {
    if (this.mDisposed.compareAndSet(false, true)) {

	    if (this.getHandle() != 0) {
		    nativeDestroy(this.getHandle());
	    }
	    this.handle = 0;
    }
}


    /**
     * The native int is mapped to an Access constant through Access.fromValue.
     */
    public Access getAccess() {
        int returnValue = this.nativeGetAccess(this.getHandle());
        Access access = Access.fromValue(returnValue);
        return access;
    }


    /**
     * Each date getter returns a new CoreDateTime wrapper around the native handle for that date.
     */
    public CoreDateTime getCommonAncestorDate() {
        long returnValue = this.nativeGetCommonAncestorDate(this.getHandle());
        CoreDateTime datetime = CoreDateTime.fromHandle(returnValue);
        return datetime;
    }


    public CoreDateTime getCreationDate() {
        long returnValue = this.nativeGetCreationDate(this.getHandle());
        CoreDateTime datetime = CoreDateTime.fromHandle(returnValue);
        return datetime;
    }


    /**
     * Null bytes from the native side give a null description. Otherwise the bytes are decoded as
     * UTF-8.
     */
    public String getDescription() {
        byte[] description = nativeGetDescription(this.getHandle());
        String returnValue = null;
        if (description != null) {
            try {
                returnValue = new String(description, "UTF-8");
            } catch (java.io.UnsupportedEncodingException ex) {

                throw new ArcGISRuntimeException(ErrorCode.COMMONUSERDEFINEDFAILURE.getValue(),
                        ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, ex);
            }
        }
        return returnValue;
    }


    public CoreDateTime getEvaluationDate() {
        long returnValue = this.nativeGetEvaluationDate(this.getHandle());
        CoreDateTime datetime = CoreDateTime.fromHandle(returnValue);
        return datetime;
    }


    public CoreDateTime getModifiedDate() {
        long returnValue = this.nativeGetModifiedDate(this.getHandle());
        CoreDateTime datetime = CoreDateTime.fromHandle(returnValue);
        return datetime;
    }


    public String getName() {
        byte[] returnValue = nativeGetName(this.getHandle());
        String s = null;
        if (returnValue != null) {
            try {
                s = new String(returnValue, "UTF-8");
            } catch (java.io.UnsupportedEncodingException ex) {

                throw new ArcGISRuntimeException(ErrorCode.COMMONUSERDEFINEDFAILURE.getValue(),
                        ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, ex);
            }
        }
        return s;
    }


    public CoreDateTime getReconcileDate() {
        long returnValue = this.nativeGetReconcileDate(this.getHandle());
        CoreDateTime datetime = CoreDateTime.fromHandle(returnValue);
        return datetime;
    }


    /**
     * The version id comes back as a native GUID handle, which CoreGUID.fromHandle wraps.
     */
    public CoreGUID getVersionId() {
        long returnValue = this.nativeGetVersionId(this.getHandle());
        CoreGUID guid = CoreGUID.fromHandle(returnValue);
        return guid;
    }


	/**
	 * Returns null for a zero handle. The implicit constructor leaves handle at 0, so the wrapper
	 * ends up holding only the given handle, which dispose later destroys.
	 */
	public static CoreServiceVersionInfo fromHandle(long nativeHandle){
		if (nativeHandle != 0) {
			CoreServiceVersionInfo obj =  new CoreServiceVersionInfo();
			if(obj.handle != 0) {nativeDestroy(obj.handle);}
			obj.handle = nativeHandle;
			return obj;
		}
		else {
			return null;
		}
	}

	private static native int nativeGetAccess(long instanceHandle);

	private static native long nativeGetCommonAncestorDate(long instanceHandle);

	private static native long nativeGetCreationDate(long instanceHandle);

	private static native byte[] nativeGetDescription(long instanceHandle);

	private static native long nativeGetEvaluationDate(long instanceHandle);

	private static native long nativeGetModifiedDate(long instanceHandle);

	private static native byte[] nativeGetName(long instanceHandle);

	private static native long nativeGetReconcileDate(long instanceHandle);

	private static native long nativeGetVersionId(long instanceHandle);

	public static native void nativeDestroy(long instanceHandle);
}
