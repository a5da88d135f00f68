/*
 * Wraps a native floor definition that groups facility, level and site layer definitions; it can
 * be built from those three, parsed from JSON, or serialized back to JSON. Each getter passes the
 * handle to native code and wraps the returned handle in the matching Java type, while fromHandle
 * and fromJSON build a wrapper around an existing handle. Finalize destroys the native object at
 * most once, after which the handle reads 0.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.io.UnsupportedEncodingException;
import java.util.concurrent.atomic.AtomicBoolean;

public class CoreGeoModelFloorDefinition {
   
   protected long handle;
   
   static {
      // Runs at class load so the runtime environment is initialized before any native call here.
      ArcGISRuntimeEnvironment.initialize();
   }
   
   private final AtomicBoolean mDisposed = new AtomicBoolean(false);
   
   /**
    * Leaves the handle at 0; fromHandle uses this constructor and then assigns the real handle.
    */
   public CoreGeoModelFloorDefinition() {}

   public CoreGeoModelFloorDefinition(CoreFacilityLayerDefinition facilityLayerDefinition,
         CoreLevelLayerDefinition levelLayerDefinition, CoreSiteLayerDefinition siteLayerDefinition) {
      // Each null definition is passed as 0 to native creation, so a floor definition can be built
      // with any of the three missing.
      handle = nativeCreateWithProperties(facilityLayerDefinition != null ? facilityLayerDefinition.getHandle() : 0,
            levelLayerDefinition != null ? levelLayerDefinition.getHandle() : 0, siteLayerDefinition != null ? siteLayerDefinition.getPointer() : 0);
   }
   
   private static native long nativeCreateWithProperties(long facilityLayerDefinitionHandle, 
         long levelLayerDefinitionHandle, long siteLayerDefinitionHandle);

   public static native void nativeDestroy(long handle);

   private static native long nativeFromJSON(String json);

   private static native long nativeGetFacilityLayerDefinition(long handle);

   private static native long nativeGetLevelLayerDefinition(long handle);

   private static native long nativeGetSiteLayerDefinition(long handle);

   private static native long nativeGetUnknownJSON(long handle);

   private static native long nativeGetUnsupportedJSON(long handle);

   private static native byte[] nativeToJSON(long handle);
   
   /**
    * The compareAndSet guard lets only the first call destroy the handle, even if calls race;
    * afterwards the handle reads 0.
    */
   private void dispose() {
      if (mDisposed.compareAndSet(false, true)) {
         if (getHandle() != 0) {
            nativeDestroy(getHandle());
         }
         handle = 0;
      }
   }
   
   public CoreFacilityLayerDefinition getFacilityLayerDefinition() {
      return CoreFacilityLayerDefinition.wrapHandle(nativeGetFacilityLayerDefinition(getHandle()));
   }

   public long getHandle() {
      return handle;
   }
   
   public CoreLevelLayerDefinition getLevelLayerDefinition() {
      return CoreLevelLayerDefinition.wrap(nativeGetLevelLayerDefinition(getHandle()));
   }
   
   public CoreSiteLayerDefinition getSiteLayerDefinition() {
      return CoreSiteLayerDefinition.fromHandle(nativeGetSiteLayerDefinition(getHandle()));
   }
   
   public CoreDictionary getUnknownJSON() {
      return CoreDictionary.fromHandle(nativeGetUnknownJSON(getHandle()));
   }
   
   @Override
   public void finalize() throws Throwable {
      try {
         dispose();
      } catch (Exception e) {
         System.err.println("Error - exception thrown in finalizer of CoreGeoModelFloorDefinition.\n" + e.getMessage());
         e.printStackTrace();
      } finally {
         super.finalize();
      }
   }

   public CoreDictionary getUnsupportedJSON() {
      return CoreDictionary.fromHandle(nativeGetUnsupportedJSON(getHandle()));
   }
   
   /**
    * Decodes the native UTF-8 bytes into a String; a null result passes through as null.
    */
   public String toJSON() {
      byte[] res = nativeToJSON(getHandle());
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
    * Parsing is done in native code, and the handle it returns is wrapped by fromHandle, so a 0
    * handle gives null.
    */
   public static CoreGeoModelFloorDefinition fromJSON(String json) {
      return CoreGeoModelFloorDefinition.fromHandle(nativeFromJSON(json));
   }
   
   /**
    * Handle 0 yields null. Otherwise a fresh wrapper takes the given handle, and from then on that
    * wrapper destroys it when finalized.
    */
   public static CoreGeoModelFloorDefinition fromHandle(long handle) {
      if (0 != handle) {
         CoreGeoModelFloorDefinition wrapper = new CoreGeoModelFloorDefinition();
         if (0 != wrapper.handle) {
            nativeDestroy(wrapper.handle);
         }
         wrapper.handle = handle;
         return wrapper;
      }
      return null;
   }

}
