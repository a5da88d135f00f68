/*
 * Wraps a native geo model handle, exposing its basemap, layers, tables, viewpoint, floor data,
 * load state and other settings through static native calls that each take that handle. fromHandle
 * reads the native object type and returns a map or scene wrapper, and clone goes through the same
 * route. Four listener slots each pair a weakly held listener with a native callback handle;
 * native code calls the matching on... method, which either hands the payload to the listener or
 * releases it. Disposal runs from finalize, removes every callback, then destroys the model handle
 * and zeroes it.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.io.UnsupportedEncodingException;
import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicBoolean;

import unnamed.ObjectTypeErrors;

/**
 * Subclass wrappers returned by fromHandle inherit these fields, so the callback and disposal
 * handling here applies to maps and scenes alike.
 */
public class CoreGeoModel implements InstanceIdentifiable, Loadable2 {
   
   /**
    * Reset to 0 by dispose; every native call here reads this field, so calls made after disposal
    * pass 0.
    */
   protected long handle;
   
   static {
      // Runs once when the class loads, so the runtime environment is initialized before any
      // native method of this class can be reached.
      ArcGISRuntimeEnvironment.initialize();
   }
   
   /**
    * Native callback handle for basemap changes; 0 means no callback is registered, which is the
    * condition the destroy helper tests.
    */
   private long mBasemapChangedCallbackHandle;
   /**
    * Held weakly, so registering does not keep the listener alive; once it is collected,
    * onBasemapChanged releases the basemap instead of delivering it.
    */
   private WeakReference<BasemapChangedListener> mBasemapChangedCallbackListener;
   private long mDoneLoadingCallbackHandle;
   private WeakReference<DoneLoadingListener> mDoneLoadingCallbackListener;
   /**
    * Filled on the first getInstanceId call; volatile so a value written by one thread is seen by
    * others.
    */
   private volatile Long mInstanceId;
   private long mLoadStatusChangedCallbackHandle;
   private WeakReference<LoadStatusChangedListener2> mLoadStatusChangedCallbackListener;
   /**
    * Flips to true once, which makes dispose do its work a single time even if it is called
    * repeatedly or from several threads.
    */
   private final AtomicBoolean mDisposed = new AtomicBoolean(false);
   private long mRequestRequiredCallbackHandle;
   private WeakReference<RequestRequiredListener> mRequestRequiredCallbackListener;

   @Override
   public CoreGeoModel clone() {
      // nativeClone yields a new native handle, and fromHandle wraps it as a map or scene
      // according to its object type, giving a wrapper separate from this one.
      return CoreGeoModel.fromHandle(nativeClone(getHandle()));
   }

   /**
    * Any earlier registration is torn down first, so each slot holds at most one native callback;
    * passing null only clears the slot. The native callback gets this wrapper and invokes
    * onBasemapChanged.
    */
   public void setBasemapChangedListener(BasemapChangedListener listener) {
      destroyBasemapChangedCallback();
      if (listener != null) {
         // The reference is stored before native registration, so a callback arriving as soon as
         // registration completes already finds the listener.
         mBasemapChangedCallbackListener = new WeakReference<BasemapChangedListener>(listener);
         mBasemapChangedCallbackHandle = CoreGeoModel.nativeSetBasemapChangedCallback(handle, this);
      }
   }
   
   @Override
   public void setDoneLoadingListener(DoneLoadingListener listener) {
      // Same replace-then-register order as the basemap listener; null leaves no done-loading
      // callback registered.
      destroyDoneLoadingCallback();
      if (listener != null) {
         mDoneLoadingCallbackListener = new WeakReference<DoneLoadingListener>(listener);
         mDoneLoadingCallbackHandle = CoreGeoModel.nativeSetDoneLoadingCallback(handle, this);
      }
   }

   @Override
   public void setLoadStatusChangedListener(LoadStatusChangedListener2 listener) {
      // Same replace-then-register order; the registered callback drives onLoadStatusChanged.
      destroyLoadStatusChangedCallback();
      if (listener != null) {
         mLoadStatusChangedCallbackListener = new WeakReference<LoadStatusChangedListener2>(listener);
         mLoadStatusChangedCallbackHandle = CoreGeoModel.nativeSetLoadStatusChangedCallback(handle, this);
      }
   }
   
   @Override
   public void setRequestRequiredListener(RequestRequiredListener listener) {
      // Same replace-then-register order; the registered callback drives onRequestRequired.
      destroyRequestRequiredCallback();
      if (listener != null) {
         mRequestRequiredCallbackListener = new WeakReference<RequestRequiredListener>(listener);
         mRequestRequiredCallbackHandle = CoreGeoModel.nativeSetRequestRequiredCallback(handle, this);
      }
   }
   
   private static native long nativeClone(long handle);

   private static native long nativeSetBasemapChangedCallback(long handle,
         Object callbackRunner);

   private static native void nativeDestroyGeoModelBasemapChangedCallback(long handle,
         long callbackHandle);

   private static native long nativeSetDoneLoadingCallback(long handle,
         Object callbackRunner);

   private static native void nativeDestroyGeoModelDoneLoadingCallback(long handle,
         long callbackHandle);

   private static native long nativeSetLoadStatusChangedCallback(long handle,
         Object callbackRunner);

   private static native void nativeDestroyGeoModelLoadStatusChangedCallback(long handle,
         long callbackHandle);

   private static native long nativeSetRequestRequiredCallback(long geoModelHandle,
         Object callbackRunner);

   private static native void nativeDestroyGeoModelRequestRequiredCallback(long handle,
         long callbackHandle);

   public static native void nativeDestroy(long handle);

   private static native void nativeCancelLoad(long handle);

   private static native long nativeGetBasemap(long handle);

   private static native long nativeGetBookmarks(long handle);

   private static native long nativeGetFloorDefinition(long handle);

   private static native long nativeGetFloorManager(long handle);

   private static native long nativeGetGeotriggersInfo(long handle);

   private static native long nativeGetLoadError(long handle);

   private static native int nativeGetLoadStatus(long handle);

   private static native long nativeGetInitialViewpoint(long handle);

   private static native long nativeGetInstanceId(long handle);

   private static native long nativeGetItem(long handle);

   private static native long nativeGetLoadSettings(long handle);

   private static native int nativeGetObjectType(long handle);

   private static native long nativeGetOperationalLayers(long handle);

   private static native long nativeGetSpatialReference(long handle);

   private static native long nativeGetTables(long handle);

   private static native long nativeGetTransportationNetworks(long handle);

   private static native byte[] nativeGetVersion(long handle);

   private static native void nativeLoad(long handle);

   private static native void nativeRetryLoad(long handle);

   private static native void nativeSetBasemap(long handle, long handle1);

   private static native void nativeSetFloorDefinition(long handle, long handle1);

   private static native void nativeSetInitialViewpoint(long handle, long handle1);

   private static native void nativeSetItem(long handle, long handle1);

   private static native void nativeSetLoadSettings(long handle, long handle1);

   /**
    * The compareAndSet guard lets only the first call proceed, so the native model is never
    * destroyed twice.
    */
   private void dispose() {
      if (mDisposed.compareAndSet(false, true)) {
         // destroy callbacks first, before the underlying handle, as the callbacks require access to
         // the handle via native method call
         destroyCallbacks();
         // A wrapper whose handle is already 0 skips the native destroy call.
         if (getHandle() != 0) {
            nativeDestroy(getHandle());
         }
         // Zeroing the handle makes later getters pass 0 to native code rather than the destroyed
         // handle.
         handle = 0;
      }
   }

   /**
    * Each helper does nothing when its slot holds no callback handle, so this is harmless when no
    * listener was ever set.
    */
   private void destroyCallbacks() {
      destroyBasemapChangedCallback();
      destroyDoneLoadingCallback();
      destroyLoadStatusChangedCallback();
      destroyRequestRequiredCallback();
   }

   /**
    * Unregisters using the model handle, then clears both the callback handle and the listener so
    * the slot reads as empty; a second call finds 0 and returns.
    */
   private void destroyBasemapChangedCallback() {
      if (mBasemapChangedCallbackHandle != 0) {
         nativeDestroyGeoModelBasemapChangedCallback(handle, mBasemapChangedCallbackHandle);
         mBasemapChangedCallbackHandle = 0;
         mBasemapChangedCallbackListener = null;
      }
   }

   private void destroyDoneLoadingCallback() {
      if (mDoneLoadingCallbackHandle != 0) {
         nativeDestroyGeoModelDoneLoadingCallback(handle, mDoneLoadingCallbackHandle);
         mDoneLoadingCallbackHandle = 0;
         mDoneLoadingCallbackListener = null;
      }
   }

   private void destroyLoadStatusChangedCallback() {
      if (mLoadStatusChangedCallbackHandle != 0) {
         nativeDestroyGeoModelLoadStatusChangedCallback(handle, mLoadStatusChangedCallbackHandle);
         mLoadStatusChangedCallbackHandle = 0;
         mLoadStatusChangedCallbackListener = null;
      }
   }

   private void destroyRequestRequiredCallback() {
      if (mRequestRequiredCallbackHandle != 0) {
         nativeDestroyGeoModelRequestRequiredCallback(handle, mRequestRequiredCallbackHandle);
         mRequestRequiredCallbackHandle = 0;
         mRequestRequiredCallbackListener = null;
      }
   }
   
   @Override
   public void cancelLoad() {
      nativeCancelLoad(getHandle());
   }
   
   @Override
   public CoreError getLoadError() {
      return CoreError.fromHandle(nativeGetLoadError(getHandle()));
   }
   
   @Override
   public LoadStatus2 getLoadStatus() {
      return LoadStatus2.fromValue(nativeGetLoadStatus(getHandle()));
   }
   
   public CoreBasemap getBasemap() {
      return CoreBasemap.fromHandle(nativeGetBasemap(getHandle()));
   }

   public CoreVector getBookmarks() {
      return CoreVector.wrap(nativeGetBookmarks(getHandle()));
   }
   
   public CoreGeoModelFloorDefinition getFloorDefinition() {
      return CoreGeoModelFloorDefinition.fromHandle(nativeGetFloorDefinition(getHandle()));
   }
   
   public CoreFloorManager getFloorManager() {
      return CoreFloorManager.fromHandle(nativeGetFloorManager(getHandle()));
   }
   
   public CoreGeotriggersInfo getGeotriggersInfo() {
      return CoreGeotriggersInfo.fromHandle(nativeGetGeotriggersInfo(getHandle()));
   }

   /**
    * Handle 0 returns null without any native call. Otherwise the native object type chooses the
    * wrapper: MAP gives CoreMap.wrap, SCENE gives CoreScene.wrap, and any other type is passed to
    * ObjectTypeErrors.report, after which, if that returns, the method falls through to null.
    */
   public static CoreGeoModel fromHandle(long handle) {

      if (0 != handle) {
         GeoModelType objectType = GeoModelType.fromValue(nativeGetObjectType(handle));

         switch (objectType) {
         case MAP:
            return CoreMap.wrap(handle);
         case SCENE:
            return CoreScene.wrap(handle);
         default:
            ObjectTypeErrors.report(objectType);
         }
      }

      return null;
   }

   // called by JNI function
   public void onBasemapChanged(long basemapHandle) {
      // The basemap is wrapped before the listener lookup so that it can still be released when
      // nobody receives it; when a listener exists it gets the wrapper and this method does not
      // release it.
      CoreBasemap basemap = CoreBasemap.fromHandle(basemapHandle);
      // A null reference means no listener was set; a non-null reference can still yield null once
      // the listener has been garbage collected.
      BasemapChangedListener listener = this.mBasemapChangedCallbackListener != null
            ? mBasemapChangedCallbackListener.get() : null;
      if (null != listener) {
         listener.onBasemapChanged(basemap);
      } else {
         // With no listener, the wrapper is released here because no other code receives it.
         if (basemap != null) {
            basemap.release();
         }
      }
   }

   // called by JNI function
   public void onDoneLoading(long errorHandle) {
      // Same deliver-or-release rule as onBasemapChanged; if the wrapper is null, a present
      // listener receives null.
      CoreError error = CoreError.fromHandle(errorHandle);
      DoneLoadingListener listener = 
            mDoneLoadingCallbackListener != null ? mDoneLoadingCallbackListener.get() : null;
      if (null != listener) {
         listener.onDoneLoading(error);
      } else {
         if (error != null) {
            error.release();
         }
      }
   }
   
   // called by JNI function
   public void onLoadStatusChanged(int loadStatusValue) {
      // Only an int arrives, so there is nothing to release when no listener is present; the value
      // is mapped to LoadStatus2 only for a listener that will receive it.
      LoadStatusChangedListener2 listener = 
            this.mLoadStatusChangedCallbackListener != null ? mLoadStatusChangedCallbackListener.get() : null;
      if (null != listener) {
         listener.onLoadStatusChanged(LoadStatus2.fromValue(loadStatusValue));
      }      
   }
   
   // called by JNI function
   public void onRequestRequired(long requestHandle) {
      // Same deliver-or-release rule for the request wrapper as for the basemap and error
      // callbacks.
      CoreRequest request = CoreRequest.fromHandle(requestHandle);
      RequestRequiredListener listener = mRequestRequiredCallbackListener != null
            ? mRequestRequiredCallbackListener.get() : null;
      if (null != listener) {
         listener.onRequestRequired(request);
      } else {
         if (request != null) {
            request.release();
         }
      }
   }

   public long getHandle() {
      return handle;
   }
   
   public CoreViewpoint getInitialViewpoint() {
      return CoreViewpoint.fromHandle(nativeGetInitialViewpoint(getHandle()));
   }
   
   @Override
   public Long getInstanceId() {
      // The first call fetches the id from native code and caches it; later calls return the
      // cached value, even after dispose has zeroed the handle.
      if (mInstanceId == null) {
         mInstanceId = nativeGetInstanceId(getHandle());
      }
      return mInstanceId;
   }
   
   public CoreItem getItem() {
      return CoreItem.fromHandle(nativeGetItem(getHandle()));
   }

   public CoreLoadSettings getLoadSettings() {
      return CoreLoadSettings.fromHandle(nativeGetLoadSettings(getHandle()));
   }
   
   public GeoModelType getObjectType() {
      return GeoModelType.fromValue(nativeGetObjectType(getHandle()));
   }
   
   public CoreVector getOperationalLayers() {
      return CoreVector.wrap(nativeGetOperationalLayers(getHandle()));
   }
   
   public CoreSpatialReference getSpatialReference() {
      return CoreSpatialReference.fromHandle(nativeGetSpatialReference(getHandle()));
   }
   
   public CoreVector getTables() {
      return CoreVector.wrap(nativeGetTables(getHandle()));
   }
   
   public CoreArray getTransportationNetworks() {
      return CoreArray.createFromHandle(nativeGetTransportationNetworks(getHandle()));
   }

   /**
    * Native code returns UTF-8 bytes; a null array is returned as null rather than as an empty
    * string. Every Java platform must support UTF-8, so the catch only satisfies the checked
    * exception, wrapping it in an ArcGISRuntimeException with the user-defined failure code.
    */
   public String getVersion() {
      byte[] res = nativeGetVersion(getHandle());
      if (null == res)
         return null;
      try {
         return new String(res, "UTF-8");
      } catch (UnsupportedEncodingException ex) {
         throw new ArcGISRuntimeException(ErrorCode.COMMONUSERDEFINEDFAILURE.getValue(),
               ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, ex);
      }
   }

   @Override
   public void load() {
      nativeLoad(getHandle());
   }
   
   @Override
   public void retryLoad() {
      nativeRetryLoad(getHandle());
   }

   public void setBasemap(CoreBasemap basemap) {
      // A null basemap is sent as handle 0; the floor definition, viewpoint, item and load
      // settings setters below follow the same rule.
      nativeSetBasemap(getHandle(), basemap != null ? basemap.getHandle() : 0);
   }

   public void setFloorDefinition(CoreGeoModelFloorDefinition floorDefinition) {
      nativeSetFloorDefinition(getHandle(), floorDefinition != null ? floorDefinition.getHandle(): 0);
   }
   
   public void setInitialViewpoint(CoreViewpoint viewpoint) {
      nativeSetInitialViewpoint(getHandle(), viewpoint != null ? viewpoint.getHandle() : 0);
   }
   
   public void setItem(CoreItem item) {
      nativeSetItem(getHandle(), item != null ? item.getHandle() : 0);
   }
   
   public void setLoadSettings(CoreLoadSettings loadSettings) {
      nativeSetLoadSettings(getHandle(), loadSettings != null ? loadSettings.getHandle() : 0);
   }

   /**
    * Runs when the wrapper is collected; an exception from dispose is printed to standard error
    * instead of being thrown, and super.finalize runs in every case.
    */
   @Override
   public void finalize() throws Throwable {
      try {
         dispose();
      } catch (Exception e) {
         System.err.println("Error - exception thrown in finalizer of CoreGeoModel.\n" + e.getMessage());
         e.printStackTrace();
      } finally {
         super.finalize();
      }
   }  

}
