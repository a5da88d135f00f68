/*
 * Reads four string properties of a native geodatabase delta info object: the download and upload
 * delta paths, the geodatabase path and the feature service URL. Each getter receives UTF-8 bytes
 * from native code, returns null when native returns null, and otherwise decodes them into a
 * String. Instances come from fromHandle, which adopts an existing handle, and finalize destroys
 * that handle at most once.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.io.UnsupportedEncodingException;
import java.util.concurrent.atomic.AtomicBoolean;

public class CoreGeodatabaseDeltaInfo {
   
   protected long handle;
   
   static {
      // Runs at class load so the runtime environment is initialized before any native call here.
      ArcGISRuntimeEnvironment.initialize();
   }
   
   /**
    * Set true by the first dispose, so a second call does nothing.
    */
   private final AtomicBoolean mDisposed = new AtomicBoolean(false);
   
   public static native void nativeDestroy(long handle);

   private static native byte[] nativeGetDownloadDeltaPath(long handle);

   private static native byte[] nativeGetFeatureServiceURL(long handle);

   private static native byte[] nativeGetGeodatabasePath(long handle);

   private static native byte[] nativeGetUploadDeltaPath(long handle);
   
   /**
    * Destroys the native object only on the first call and then zeroes the handle, so later
    * getters pass 0 to native code.
    */
   private void dispose() {
      if (mDisposed.compareAndSet(false, true)) {
         if (getHandle() != 0) {
            nativeDestroy(getHandle());
         }
         handle = 0;
      }
   }
   
   /**
    * A null byte array from native code becomes null; otherwise the UTF-8 bytes are decoded, and
    * the encoding exception, impossible for UTF-8 on a standard Java platform, is wrapped as an
    * ArcGISRuntimeException.
    */
   public String getDownloadDeltaPath() {
      byte[] res = nativeGetDownloadDeltaPath(getHandle());
      if (null == res)
         return null;
      try {
         return new String(res, "UTF-8");
      }
      catch (UnsupportedEncodingException ex) {
         throw new ArcGISRuntimeException(ErrorCode.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, ex);
      }
   }
  
   public String getFeatureServiceURL() {
      byte[] res = nativeGetFeatureServiceURL(getHandle());
      if (null == res)
         return null;
      try {
         return new String(res, "UTF-8");
      }
      catch (UnsupportedEncodingException ex) {
         throw new ArcGISRuntimeException(ErrorCode.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, ex);
      }
   }
   
   public String getGeodatabasePath() {
      byte[] res = nativeGetGeodatabasePath(getHandle());
      if (null == res)
         return null;
      try {
         return new String(res, "UTF-8");
      }
      catch (UnsupportedEncodingException ex) {
         throw new ArcGISRuntimeException(ErrorCode.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, ex);
      }
   }
  
   public long getHandle() {
      return handle;
   }
   
   public String getUploadDeltaPath() {
      byte[] res = nativeGetUploadDeltaPath(getHandle());
      if (null == res)
         return null;
      try {
         return new String(res, "UTF-8");
      }
      catch (UnsupportedEncodingException ex) {
         throw new ArcGISRuntimeException(ErrorCode.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, ex);
      }
   }
   
   /**
    * Errors from dispose are printed to standard error rather than thrown, and super.finalize
    * always runs.
    */
   @Override
   public void finalize() throws Throwable {
      try {
         dispose();
      } catch (Exception e) {
         System.err.println("Error - exception thrown in finalizer of CoreGeodatabaseDeltaInfo.\n" + e.getMessage());
         e.printStackTrace();
      } finally {
         super.finalize();
      }
   }

   /**
    * Handle 0 yields null; any other handle is adopted by a new wrapper made with the implicit
    * constructor, which then owns and later destroys it.
    */
   public static CoreGeodatabaseDeltaInfo fromHandle(long handle) {
      if (0 != handle) {
         CoreGeodatabaseDeltaInfo wrapper = new CoreGeodatabaseDeltaInfo();
         if (0 != wrapper.handle) {
            nativeDestroy(wrapper.handle);
         }
         wrapper.handle = handle;
         return wrapper;
      }
      return null;
   }

}
