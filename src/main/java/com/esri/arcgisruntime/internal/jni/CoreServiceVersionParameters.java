/*
 * Native-backed set of options for a new service version. Its name, description and access are
 * read and written straight through to the native object, and
 * CoreServiceGeodatabase.createVersionAsync passes its handle on. The native object is created as
 * soon as the wrapper is constructed and is destroyed once by the finalizer.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.util.concurrent.atomic.AtomicBoolean;

public class CoreServiceVersionParameters {

	static {
		ArcGISRuntimeEnvironment.initialize();
	}

	/**
	 * This is a field initializer, so every instance allocates its native parameters object before
	 * any constructor body runs.
	 */
	protected long handle = nativeCreate();

	private final AtomicBoolean mDisposed = new AtomicBoolean(false);

    @Override
    public void finalize() throws Throwable {
		try {
			this.dispose();
		} catch (Exception e) {
			System.err.println("Error - exception thrown in finalizer of CoreServiceVersionParameters.\n" + e.getMessage());
			e.printStackTrace();
		} finally {
        	super.finalize();
		}
    }
    
    /**
     * compareAndSet lets the first caller destroy the handle. Later calls, and calls after the
     * handle was zeroed, do nothing.
     */
    private void dispose() {
        if (this.mDisposed.compareAndSet(false, true)) {

            if (this.getHandle() != 0) {
				nativeDestroy(this.getHandle());
            }
            this.handle = 0;
        }
    }    


    public Access getAccess() {
        int returnValue = this.nativeGetAccess(this.getHandle());
        Access access = Access.fromValue(returnValue);
        return access;
    }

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

    public long getHandle() {
		return this.handle;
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


	/**
	 * The setters send Java strings to native code, while the getters read UTF-8 bytes back.
	 */
	public void setName(String value) {
		nativeSetName(this.getHandle(), value);
	}

	public void setDescription(String value) {
		nativeSetDescription(this.getHandle(), value);
	}

	/**
	 * value must not be null, because getValue is called on it. The constant's int code is what
	 * gets stored natively.
	 */
	public void setAccess(Access value) {
		nativeSetAccess(this.getHandle(), value.getValue());
	}

	private static native long nativeCreate();

	private static native int nativeGetAccess(long instanceHandle);

	private static native byte[] nativeGetDescription(long instanceHandle);

	private static native byte[] nativeGetName(long instanceHandle);

	private static native void nativeSetAccess(long instanceHandle, int value);

	private static native void nativeSetDescription(long instanceHandle, String value);

	private static native void nativeSetName(long instanceHandle, String value);

	public static native void nativeDestroy(long instanceHandle);
}
