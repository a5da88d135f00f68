/*
 * Wraps a native service geodatabase, reached only through the long handle, and exposes its
 * loading, versioning, edit and table operations to Java. Constructors create the native object
 * from a URL or a portal item, with an optional version name and session type, while fromHandle
 * adopts an existing handle. Getters call a static native function with the handle and convert the
 * result: byte arrays become UTF-8 strings, ints become enums through fromValue, and other handles
 * become wrappers or CoreTask objects for asynchronous work. Listeners are held weakly, and the
 * native side calls back into onDoneLoading, onLoadStatusChanged and onRequestRequired. dispose
 * runs from the finalizer and unregisters those callbacks before it destroys the handle.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicBoolean;

public class CoreServiceGeodatabase  implements InstanceIdentifiable, Loadable2 {

	static {
		// Runs once when the class is loaded, before any native method here can be called, so the
		// runtime environment is set up first.
		ArcGISRuntimeEnvironment.initialize();
	}

	@Override
	public void cancelLoad() {
		nativeCancelLoad(getHandle());
	}

	/**
	 * Filled lazily by getInstanceId. It is volatile so a value stored by one thread is visible to
	 * others. Two threads racing on the first call may each query the native side.
	 */
	private volatile Long mInstanceId;

	@Override
	public Long getInstanceId() {
		if (mInstanceId == null) {
			mInstanceId = new Long(nativeGetInstanceId(this.getHandle()));
		}

		return mInstanceId;
	}

	@Override
	public void load() {
		nativeLoad(this.getHandle());
	}

	@Override
	public void retryLoad() {
		nativeRetryLoad(this.getHandle());
	}

	/**
	 * Flips to true on the first dispose, so the callbacks and the native object are released at
	 * most once, even when dispose is reached from several threads.
	 */
	private final AtomicBoolean mDisposed = new AtomicBoolean(false);

    /**
     * Exceptions from dispose are printed rather than rethrown, so super.finalize in the finally
     * block still runs.
     */
    @Override
    public void finalize() throws Throwable {
		try {
			this.dispose();
		} catch (Exception e) {
			System.err.println("Error - exception thrown in finalizer of CoreServiceGeodatabase.\n" + e.getMessage());
			e.printStackTrace();
		} finally {
        	super.finalize();
		}
    }

    @Override
    public CoreError getLoadError() {
	    long temp = this.nativeGetLoadError(this.getHandle());
	    CoreError returnValue = CoreError.fromHandle(temp);
	    return returnValue;
    }

    @Override
    public LoadStatus2 getLoadStatus() {
	    int temp = this.nativeGetLoadStatus(this.getHandle());
	    LoadStatus2 returnValue = LoadStatus2.fromValue(temp);
	    return returnValue;
    }


	 public CoreTask fetchVersionsAsync() {
		 long temp = this.nativeFetchVersionsAsync(this.getHandle());
		 CoreTask returnValue = CoreTask.fromHandle(temp);
		 return returnValue;
	 }

	 public CoreArrayObservable getConnectedTables() {
		 long temp = this.nativeGetConnectedTables(this.getHandle());
		 CoreArrayObservable returnValue = CoreArrayObservable.fromHandle(temp);
		 return returnValue;
	 }

	 /**
	  * The native side returns the name as UTF-8 bytes, and a null array gives a null string.
	  * UTF-8 is a charset every JVM must support, so the catch branch is not expected to run. If
	  * it does, it is mapped to an ArcGISRuntimeException with the user-defined failure code.
	  * getUrl and getVersionName decode the same way.
	  */
	 public String getDefaultVersionName() {
		byte[] temp = nativeGetDefaultVersionName(this.getHandle());
		String returnValue = null;
		if(temp!= null) {
			try{
				returnValue = new String(temp, "UTF-8");
			}	catch (java.io.UnsupportedEncodingException ex){
				throw new ArcGISRuntimeException (ErrorCode.COMMONUSERDEFINEDFAILURE.getValue(),
						ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, ex);
			}
		}
		return returnValue;
	 }
	 
	 public long getHandle() {
		 return this.handle;
	 }

	 public CorePortalItem getPortalItem() {
		 long temp = this.nativeGetPortalItem(this.getHandle());
		 CorePortalItem returnValue = CorePortalItem.fromHandle(temp);
		 return returnValue;
	 }

     /** Invoked when the native layer determines that a done-loading callback should be
      * invoked.
      */
     public void onDoneLoading(final long error) {
         // Wraps the native error handle first so it can be handed on or released. If no listener
         // was registered, or the weakly held listener has been garbage collected, the wrapped
         // error is disposed here; otherwise the listener receives it.
         CoreError err = CoreError.fromHandle(error);
         DoneLoadingListener listener = null;
         if (this.mDoneLoadingCallbackListener != null) {
             listener = this.mDoneLoadingCallbackListener.get();
         }
         if (listener != null) {
             listener.onDoneLoading(err);
         } else if (err != null) {
             err.dispose();
         }
     }



     /**
      * Converts the raw status int with LoadStatus2.fromValue only when a live listener exists.
      * Without one, the event is dropped.
      */
     public void onLoadStatusChanged(final int loadStatus) {
	     LoadStatusChangedListener2 listener = null;
	     if (this.mLoadStatusChangedCallbackListener != null){
		     listener = this.mLoadStatusChangedCallbackListener.get();
	     }
	     if (listener != null) {
		     listener.onLoadStatusChanged(LoadStatus2.fromValue(loadStatus));
	     }
     }

    /**
     * Follows the same ownership rule as onDoneLoading. The wrapped request goes to a live
     * listener and is disposed when no listener is present.
     */
    public void onRequestRequired(final long request) {
        CoreRequest handleToRequest = CoreRequest.fromHandle(request);
        RequestRequiredListener listener = null;
        if (this.mRequestRequiredCallbackListener != null) {
            listener = this.mRequestRequiredCallbackListener.get();
        }
        if (listener != null) {
            listener.onRequestRequired(handleToRequest);
        } else if (handleToRequest != null) {
            handleToRequest.dispose();
        }
    }

 	 public CoreArcGISFeatureServiceInfo getServiceInfo() {
		 long temp = this.nativeGetServiceInfo(this.getHandle());
		 CoreArcGISFeatureServiceInfo returnValue = CoreArcGISFeatureServiceInfo.fromHandle(temp);
		 return returnValue;
	 }

	 public SessionType getSessionType() {
	 	int temp = this.nativeGetSessionType(this.getHandle());
		SessionType returnValue = SessionType.fromValue(temp);
		return returnValue;
	 }

	public boolean getSupportsBranchVersioning() {
		boolean temp = nativeGetSupportsBranchVersioning(this.getHandle());
		return temp;
	 }

	 public String getUrl() {
		 byte[] url = nativeGetURL(this.getHandle());
		 String returnValue = null;
		 if (url != null) {
			 try {
				returnValue = new String(url, "UTF-8");
			 } catch (java.io.UnsupportedEncodingException ex) {

				 throw new ArcGISRuntimeException(ErrorCode.COMMONUSERDEFINEDFAILURE.getValue(),
						 ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, ex);
			 }
		 }
		 return returnValue;
	 }


	 public String getVersionName() {
		 byte[] temp = nativeGetVersionName(this.getHandle());
		 String returnValue = null;
		 if(temp!= null) {
			 try{
				 returnValue = new String(temp, "UTF-8");
			 }	catch (java.io.UnsupportedEncodingException ex){
				 throw new ArcGISRuntimeException (ErrorCode.COMMONUSERDEFINEDFAILURE.getValue(),
						 ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, ex);
			 }
		 }
		 return returnValue;
	 }

	 public boolean hasLocalEdits() {
	 	boolean temp = this.nativeHasLocalEdits(this.getHandle());
	 	return temp;
	 }

	 public CoreTask undoLocalEditsAsync() {
		 long temp = this.nativeUndoLocalEditsAsync(this.getHandle());
		 CoreTask returnValue = CoreTask.fromHandle(temp);
		 return returnValue;
	 }

     /**
      * Looks up a connected table in the native geodatabase by its numeric id and wraps the
      * returned handle.
      */
     public CoreServiceFeatureTable getTable(long tableId) {
         long temp = this.nativeGetTable(this.getHandle(),tableId);
         CoreServiceFeatureTable returnValue = CoreServiceFeatureTable.fromHandle(temp);
         return returnValue;
     }




 	 public CoreTask closeAsync() {
 		 long temp = nativeCloseAsync(this.getHandle());
 		 CoreTask returnValue = CoreTask.fromHandle(temp);
 		 return returnValue;
 	 }

	 public void setSessionType(SessionType sessionType) {
		 // sessionType must not be null, because getValue is called on it. Only the enum's int
		 // value crosses to the native side.
		 nativeSetSessionType(this.getHandle(), sessionType.getValue());
	 }

	 /**
	  * Like the other Async methods, it starts the work natively and returns at once with a
	  * CoreTask that wraps the task handle.
	  */
	 public CoreTask applyEditsAsync() {
		 long temp = this.nativeApplyEditsAsync(this.getHandle());
		 CoreTask returnValue = CoreTask.fromHandle(temp);
		 return returnValue;
	 }

	 public CoreTask createVersionAsync(CoreServiceVersionParameters parameters) {
	 	// A null parameters object is sent as handle 0 rather than throwing.
	 	long parametersHandle = parameters != null? parameters.getHandle():0;
		 long temp = this.nativeCreateVersionAsync(this.getHandle(),parametersHandle);
		 CoreTask returnValue = CoreTask.fromHandle(temp);
		 return returnValue;
	 }

	 public CoreTask switchVersionAsync(String versionName) {
		 long temp = this.nativeSwitchVersionAsync(this.getHandle(),versionName);
		 CoreTask returnValue = CoreTask.fromHandle(temp);
		 return returnValue;
	 }

	/**
	 * Adopts an existing native handle without creating a new geodatabase, and a zero handle
	 * yields null. The instance is built with the no-argument constructor and then given the
	 * handle, so the caller's handle becomes the one this wrapper destroys in dispose.
	 */
	public static CoreServiceGeodatabase fromHandle(long nativeHandle) {
		if (nativeHandle != 0) {
			CoreServiceGeodatabase obj =  new CoreServiceGeodatabase();
			if(obj.handle != 0) {nativeDestroy(obj.handle);}
			obj.handle = nativeHandle;
			return obj;
		}
		else {
			return null;
		}
	}

	/**
	 * Leaves handle at 0. fromHandle uses this constructor to build an empty wrapper before it
	 * assigns a handle.
	 */
	public CoreServiceGeodatabase() {
	}

 	public CoreServiceGeodatabase(CorePortalItem portalItem) {
 		// A null portal item is passed as handle 0, and the other portal item constructors use the
 		// same rule.
 		long portalItemHandle = portalItem != null? portalItem.getHandle():0;
 		this.handle = nativeCreateWithPortalItem(portalItemHandle);
	 }
 	private static native  long nativeCreateWithPortalItem(long portalItem);

    public CoreServiceGeodatabase(CorePortalItem portalItem, SessionType sessionType){
		long portalItemHandle = portalItem != null? portalItem.getHandle():0;
		// sessionType is dereferenced directly, unlike portalItem, so a null value throws
		// NullPointerException before any native object is created.
		this.handle = nativeCreateWithPortalItemAndSessionType(portalItemHandle,sessionType.getValue());
	}
	private static native  long nativeCreateWithPortalItemAndSessionType(long portalItem, int sessionType);

	public CoreServiceGeodatabase(CorePortalItem portalItem, String versionName){
		long portalItemHandle = portalItem != null? portalItem.getHandle():0;
		this.handle = nativeCreateWithPortalItemAndVersion(portalItemHandle,versionName);
	}
	private static native long nativeCreateWithPortalItemAndVersion(long portalItem, String versionName);

	public CoreServiceGeodatabase(CorePortalItem portalItem, String versionName, SessionType sessionType){
		long portalItemHandle = portalItem != null? portalItem.getHandle():0;
		this.handle = nativeCreateWithPortalItemAndVersionAndSessionType(portalItemHandle,versionName,sessionType.getValue());
	}
    private static native long	nativeCreateWithPortalItemAndVersionAndSessionType(long portalItem, String versionName, int sessionType);

    public CoreServiceGeodatabase(String url){
		this.handle = nativeCreateWithURL(url);
	}
    private static native long nativeCreateWithURL(String url);

    public CoreServiceGeodatabase(String url, SessionType sessionType){
		this.handle = nativeCreateWithURLAndSessionType(url,sessionType.getValue());
	}
    private static native long nativeCreateWithURLAndSessionType(String url, int sessionType);

    public CoreServiceGeodatabase(String url, String versionName){
		this.handle = nativeCreateWithURLAndVersion(url,versionName);
	}
    private static native long nativeCreateWithURLAndVersion(String url, String versionName);

    public CoreServiceGeodatabase(String url, String versionName, SessionType sessionType){
		this.handle = nativeCreateWithURLVersionAndSessionType(url,versionName,sessionType.getValue());
	}
    private static native long nativeCreateWithURLVersionAndSessionType(String url, String versionName, int sessionType);

    private static native long nativeGetInstanceId(long instanceHandle);

    private static native long nativeFetchVersionsAsync(long instanceHandle);

	private static native long nativeGetConnectedTables(long instanceHandle);

    private static native byte[] nativeGetDefaultVersionName(long instanceHandle);

    public static native void nativeDestroy(long instanceHandle);

	private static native long nativeCloseAsync(long instanceHandle);

    private static native  void nativeCancelLoad(long instanceHandle);

    private static native long nativeGetLoadError(long instanceHandle);

    private static native int  nativeGetLoadStatus(long instanceHandle);

	private static native long nativeGetPortalItem(long instanceHandle);

	private static native long nativeGetServiceInfo(long instanceHandle);

	private static native int nativeGetSessionType(long instanceHandle);

	private static native boolean nativeGetSupportsBranchVersioning(long instanceHandle);

	private static native byte[]	nativeGetURL(long instanceHandle);

	private static native  byte[]	nativeGetVersionName(long instanceHandle);

	private static native void nativeLoad(long instanceHandle);

    private static native long nativeSetDoneLoadingCallback(long instanceHandle, Object callback);

    private static native void nativeSetSessionType(long instanceHandle, int sessionType);

	private static native boolean nativeHasLocalEdits(long instanceHandle);

	private static native long nativeUndoLocalEditsAsync(long instanceHandle);

    private static native long nativeGetTable(long instanceHandle, long featureClassTable);

	private static native void nativeRetryLoad(long instanceHandle);

	private static native long nativeSetLoadStatusChangedCallback(long instanceHandle, Object callback);

    private static native long nativeSetRequestRequiredCallback(long instanceHandle, Object callback);

	private static native long nativeSwitchVersionAsync(long instanceHandle, String versionName);

    private static native long nativeApplyEditsAsync(long instanceHandle);

    private static native long nativeCreateVersionAsync(long instanceHandle, long parametersHandle);


/**
 * Address of the native geodatabase. It is 0 before a handle is assigned and after dispose.
 */
protected long handle;



/**
 * Any earlier registration is removed first, so at most one done-loading callback is registered
 * natively at a time. The listener is held through a WeakReference, so this object does not keep
 * it alive. The native side receives this wrapper and calls onDoneLoading, which looks the
 * listener up. Passing null only unregisters.
 */
@Override
public void setDoneLoadingListener(final DoneLoadingListener callback) {
        this.clearDoneLoadingCallback();
        if (callback != null) {
            this.mDoneLoadingCallbackListener = new WeakReference<DoneLoadingListener>(callback);
            this.mDoneLoadingCallbackHandle = nativeSetDoneLoadingCallback(this.handle, this);
        }
}

/**
 * Uses the same pattern as setDoneLoadingListener for load status changes: clear the old
 * registration, then register this wrapper if the listener is non-null.
 */
@Override
public void setLoadStatusChangedListener(final LoadStatusChangedListener2 listener) {
	    this.clearLoadStatusChangedCallback();
	    if (listener != null) {
		    this.mLoadStatusChangedCallbackListener = new WeakReference<LoadStatusChangedListener2>(listener);
		    this.mLoadStatusChangedCallbackHandle = nativeSetLoadStatusChangedCallback(this.handle, this);
	    }
}

/**
 * Uses the same pattern for request-required callbacks, which arrive through onRequestRequired.
 */
@Override
public void setRequestRequiredListener(final RequestRequiredListener listener) {
        this.clearRequestRequiredCallback();
        if (listener != null) {
            this.mRequestRequiredCallbackListener = new WeakReference<RequestRequiredListener>(listener);
            this.mRequestRequiredCallbackHandle = nativeSetRequestRequiredCallback(this.handle, this);
        }
}


/**
 * Each kind of callback keeps a weakly held listener and the native handle of its registration. A
 * handle of 0 means nothing is registered, and the clear methods reset both fields together.
 */
private WeakReference<DoneLoadingListener> mDoneLoadingCallbackListener;
private long mDoneLoadingCallbackHandle;
private WeakReference<LoadStatusChangedListener2> mLoadStatusChangedCallbackListener;
private long mLoadStatusChangedCallbackHandle;
private WeakReference<RequestRequiredListener> mRequestRequiredCallbackListener;
private long mRequestRequiredCallbackHandle;


/**
 * compareAndSet lets only the first caller proceed. Callbacks are cleared before nativeDestroy
 * because the clear methods pass this.handle to native code, and that handle would be 0
 * afterwards.
 */
private void dispose() {
		if (this.mDisposed.compareAndSet(false, true)) {
			this.clearCallbacks();
			if (this.getHandle() != 0) {
				nativeDestroy(this.getHandle());
			}
			this.handle = 0;
		}
	}

/**
 * Clears all three registrations. Each clear does nothing when its handle is already 0.
 */
private void clearCallbacks() {
	this.clearDoneLoadingCallback();
	this.clearLoadStatusChangedCallback();
	this.clearRequestRequiredCallback();
}


/**
 * Acts only when a registration exists. It passes both the geodatabase handle and the registration
 * handle to the native destroy call, then zeroes the handle and drops the listener, so a second
 * call does nothing.
 */
private void clearDoneLoadingCallback() {
        if (this.mDoneLoadingCallbackHandle != 0) {
            nativeDestroyServiceGeodatabaseDoneLoadingCallback(this.handle, this.mDoneLoadingCallbackHandle);
            this.mDoneLoadingCallbackHandle = 0;
            this.mDoneLoadingCallbackListener = null;
        }
    }


/**
 * Same as clearDoneLoadingCallback, for the load status registration.
 */
private void clearLoadStatusChangedCallback() {
	    if (this.mLoadStatusChangedCallbackHandle != 0) {
		    nativeDestroyServiceGeodatabaseLoadStatusChangedCallback(this.handle, this.mLoadStatusChangedCallbackHandle);
		    this.mLoadStatusChangedCallbackHandle = 0;
		    this.mLoadStatusChangedCallbackListener = null;
	    }
	}


    /**
     * Same as clearDoneLoadingCallback, for the request-required registration.
     */
    private void clearRequestRequiredCallback() {
        if (this.mRequestRequiredCallbackHandle != 0) {
            nativeDestroyServiceGeodatabaseRequestRequiredCallback(this.handle, this.mRequestRequiredCallbackHandle);
            this.mRequestRequiredCallbackHandle = 0;
            this.mRequestRequiredCallbackListener = null;
        }
    }

	private static native void nativeDestroyServiceGeodatabaseDoneLoadingCallback(
			long instanceHandle, long callbackHandle);
	private static native void nativeDestroyServiceGeodatabaseLoadStatusChangedCallback(
			long instanceHandle, long callbackHandle);
	private static native void nativeDestroyServiceGeodatabaseRequestRequiredCallback(
			long instanceHandle, long callbackHandle);


}
