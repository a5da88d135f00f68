/*
 * Base wrapper for a native geotrigger feed handle. fromHandle returns a
 * CoreLocationGeotriggerFeed for LOCATIONGEOTRIGGERFEED, the only type it maps; handle 0 gives
 * null, and other types go to ObjectTypeErrors.report. getObjectType reads that same type for an
 * existing wrapper, and finalize destroys the native object at most once.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;

import java.util.concurrent.atomic.AtomicBoolean;

import unnamed.ObjectTypeErrors;

public class CoreGeotriggerFeed {

   protected long handle;

   static {
      ArcGISRuntimeEnvironment.initialize();
   }

   private final AtomicBoolean mDisposed = new AtomicBoolean(false);

   public static CoreGeotriggerFeed fromHandle(long handle) {

      if (0 != handle) {
         GeotriggerFeedType objectType = GeotriggerFeedType.fromValue(nativeGetObjectType(handle));

         switch (objectType) {
         case LOCATIONGEOTRIGGERFEED:
            return CoreLocationGeotriggerFeed.wrap(handle);
         default:
            ObjectTypeErrors.report(objectType);
         }
      }

      return null;
   }

   public static native void nativeDestroy(long handle);

   private static native int nativeGetObjectType(long handle);

   /**
    * compareAndSet keeps destruction to a single call, and the handle is zeroed afterwards.
    */
   private void dispose() {
      if (mDisposed.compareAndSet(false, true)) {
         if (getHandle() != 0) {
            nativeDestroy(getHandle());
         }
         handle = 0;
      }
   }

   public long getHandle() {
      return handle;
   }

   public GeotriggerFeedType getObjectType() {
      return GeotriggerFeedType.fromValue(nativeGetObjectType(getHandle()));
   }

   @Override
   public void finalize() throws Throwable {
      try {
         dispose();
      } catch (Exception e) {
         System.err.println("Error - exception thrown in finalizer of CoreGeotriggerFeed.\n" + e.getMessage());
         e.printStackTrace();
      } finally {
         super.finalize();
      }
   }

}
