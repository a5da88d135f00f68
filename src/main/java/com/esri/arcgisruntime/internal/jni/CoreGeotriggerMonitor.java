/*
 * Wraps a native geotrigger monitor handle: it creates or adopts the handle, forwards start, stop
 * and state queries to native calls, and lets one Java listener per event kind receive native
 * events. Each setter registers this object, not the listener, as the native callback target and
 * keeps the listener only through a WeakReference, so the on... methods look the listener up when
 * an event arrives and drop it if the listener has been collected. dispose, reached from finalize,
 * unregisters every callback before destroying the handle, and an AtomicBoolean lets it run only
 * once.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicBoolean;

public class CoreGeotriggerMonitor
  implements a4
{
  /**
   * Flipped by the first dispose so nativeDestroy runs a single time even if dispose is reached
   * from more than one thread.
   */
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);
  /**
   * Each callback handle is the token returned by the matching native set call, and 0 means
   * nothing is registered; the clear methods test this before unregistering.
   */
  private long mGeotriggerNotificationEventCallbackHandle;
  private WeakReference<g7> mGeotriggerNotificationEventCallbackListener;
  /**
   * Stays null until d() first runs, and is volatile so a value stored by one thread is seen by
   * others. Two threads racing on the first call may both query native code, and the later write
   * wins.
   */
  private volatile Long mInstanceId;
  private long mStatusChangedCallbackHandle;
  private WeakReference<j3> mStatusChangedCallbackListener;
  private long mWarningChangedCallbackHandle;
  private WeakReference<ad> mWarningChangedCallbackListener;
  /**
   * Zero when no native object is held: after dispose, or after the no-argument constructor until
   * fromHandle stores a handle.
   */
  protected long nativeHandle;
  
  static
  {
    // Runs when the class is first initialized, before any of its native methods can be called
    // from Java.
    ArcGISRuntimeEnvironment.initialize();
  }
  
  public CoreGeotriggerMonitor(CoreGeotrigger geotrigger)
  {
    // A null geotrigger passes 0 as the handle. The native object created here belongs to this
    // wrapper and is destroyed by dispose.
    this.nativeHandle = nativeCreateWithGeotrigger(geotrigger != null ? geotrigger.getHandle() : 0L);
  }
  
  /**
   * Leaves nativeHandle at 0 so that fromHandle can store the handle it is given.
   */
  public CoreGeotriggerMonitor() {}
  
  private static native long nativeCreateWithGeotrigger(long geotriggerHandle);
  
  public static native void nativeDestroy(long handle);
  
  private static native void nativeDestroyGeotriggerMonitorGeotriggerNotificationEventCallback(long handle, long callbackHandle);
  
  private static native void nativeDestroyGeotriggerMonitorStatusChangedCallback(long handle, long callbackHandle);
  
  private static native void nativeDestroyGeotriggerMonitorWarningChangedCallback(long handle, long callbackHandle);
  
  private static native long nativeGetGeotrigger(long handle);
  
  private static native long nativeGetInstanceId(long handle);
  
  private static native int nativeGetStatus(long handle);
  
  private static native long nativeGetWarning(long handle);
  
  private static native long nativeSetGeotriggerNotificationEventCallback(long handle, Object callbackTarget);
  
  private static native long nativeSetStatusChangedCallback(long handle, Object callbackTarget);
  
  private static native long nativeSetWarningChangedCallback(long handle, Object callbackTarget);
  
  private static native long nativeStartAsync(long handle);
  
  private static native void nativeStop(long handle);
  
  /**
   * Adopts an existing native handle instead of creating one, so the returned wrapper destroys
   * that handle when it is disposed; a 0 handle yields null rather than an empty wrapper.
   */
  public static CoreGeotriggerMonitor fromHandle(long handle)
  {
    if (handle != 0L)
    {
      CoreGeotriggerMonitor monitor = new CoreGeotriggerMonitor();
      if (monitor.nativeHandle != 0L) {
        nativeDestroy(monitor.nativeHandle);
      }
      monitor.nativeHandle = handle;
      return monitor;
    }
    return null;
  }
  
  // Native instance id, fetched once and cached.
  @Override
  public Long d()
  {
    if (this.mInstanceId == null) {
      this.mInstanceId = new Long(nativeGetInstanceId(getNativeHandle()));
    }
    return this.mInstanceId;
  }
  
  /**
   * Destroys the native object when the garbage collector finalizes this wrapper. An exception
   * from dispose is printed instead of thrown, and the finally block still calls super.finalize on
   * both paths, including the early return.
   */
  @SuppressWarnings("deprecation")
  @Override
  public void finalize()
    throws Throwable
  {
    try
    {
      dispose();
      return;
    }
    catch (Exception exception)
    {
      System.err.println("Error - exception thrown in finalizer of CoreGeotriggerMonitor.\n" + exception.getMessage());
      exception.printStackTrace();
    }
    finally
    {
      super.finalize();
    }
  }
  
  public CoreGeotrigger getGeotrigger()
  {
    return CoreGeotrigger.fromHandle(nativeGetGeotrigger(getNativeHandle()));
  }
  
  public long getNativeHandle()
  {
    return this.nativeHandle;
  }
  
  public i3 getStatus()
  {
    return i3.a(nativeGetStatus(getNativeHandle()));
  }
  
  public CoreError getWarning()
  {
    return CoreError.a(nativeGetWarning(getNativeHandle()));
  }
  
  public CoreTask startAsync()
  {
    return CoreTask.a(nativeStartAsync(getNativeHandle()));
  }
  
  public void stop()
  {
    nativeStop(getNativeHandle());
  }
  
  /**
   * Replaces any earlier registration by removing the old native callback first, so passing null
   * simply unsubscribes. Because the listener is held weakly, the caller must keep its own strong
   * reference, or events stop reaching it once it is collected.
   */
  public void setGeotriggerNotificationEventListener(g7 listener)
  {
    clearNotificationEventCallback();
    if (listener != null)
    {
      this.mGeotriggerNotificationEventCallbackListener = new WeakReference(listener);
      this.mGeotriggerNotificationEventCallbackHandle = nativeSetGeotriggerNotificationEventCallback(this.nativeHandle, this);
    }
  }
  
  /**
   * Same replace-then-register steps as setGeotriggerNotificationEventListener, here for status
   * changes.
   */
  public void setStatusChangedListener(j3 listener)
  {
    clearStatusChangedCallback();
    if (listener != null)
    {
      this.mStatusChangedCallbackListener = new WeakReference(listener);
      this.mStatusChangedCallbackHandle = nativeSetStatusChangedCallback(this.nativeHandle, this);
    }
  }
  
  /**
   * Same replace-then-register steps, here for warning changes.
   */
  public void setWarningChangedListener(ad listener)
  {
    clearWarningChangedCallback();
    if (listener != null)
    {
      this.mWarningChangedCallbackListener = new WeakReference(listener);
      this.mWarningChangedCallbackHandle = nativeSetWarningChangedCallback(this.nativeHandle, this);
    }
  }
  
  /**
   * Callbacks are cleared before nativeDestroy because each clear call passes nativeHandle to
   * native code, and that would be 0 once the handle is reset. Resetting nativeHandle to 0
   * afterwards makes later getters pass 0 instead of a destroyed handle.
   */
  private void dispose()
  {
    if (this.mDisposed.compareAndSet(false, true))
    {
      clearCallbacks();
      if (getNativeHandle() != 0L) {
        nativeDestroy(getNativeHandle());
      }
      this.nativeHandle = 0L;
    }
  }
  
  private void clearCallbacks()
  {
    clearNotificationEventCallback();
    clearStatusChangedCallback();
    clearWarningChangedCallback();
  }
  
  /**
   * Does nothing when no callback is registered; otherwise it unregisters natively and resets both
   * the token and the listener, so a second call does nothing.
   */
  private void clearNotificationEventCallback()
  {
    if (this.mGeotriggerNotificationEventCallbackHandle != 0L)
    {
      nativeDestroyGeotriggerMonitorGeotriggerNotificationEventCallback(this.nativeHandle, this.mGeotriggerNotificationEventCallbackHandle);
      this.mGeotriggerNotificationEventCallbackHandle = 0L;
      this.mGeotriggerNotificationEventCallbackListener = null;
    }
  }
  
  private void clearStatusChangedCallback()
  {
    if (this.mStatusChangedCallbackHandle != 0L)
    {
      nativeDestroyGeotriggerMonitorStatusChangedCallback(this.nativeHandle, this.mStatusChangedCallbackHandle);
      this.mStatusChangedCallbackHandle = 0L;
      this.mStatusChangedCallbackListener = null;
    }
  }
  
  private void clearWarningChangedCallback()
  {
    if (this.mWarningChangedCallbackHandle != 0L)
    {
      nativeDestroyGeotriggerMonitorWarningChangedCallback(this.nativeHandle, this.mWarningChangedCallbackHandle);
      this.mWarningChangedCallbackHandle = 0L;
      this.mWarningChangedCallbackListener = null;
    }
  }
  
  // Called from native code; the info is released when no listener takes it.
  public void onGeotriggerNotificationEvent(long infoHandle)
  {
    // fromHandle returns null for a 0 handle or an unsupported object type, and in that case the
    // listener is called with null.
    CoreGeotriggerNotificationInfo info = CoreGeotriggerNotificationInfo.fromHandle(infoHandle);
    // The field is read once into a local, so a setter or clear running on another thread cannot
    // change it between the null check and the get.
    Reference listenerReference = this.mGeotriggerNotificationEventCallbackListener;
    g7 listener = null;
    if (listenerReference != null) {
      listener = (g7)listenerReference.get();
    }
    if (listener != null)
    {
      listener.a(info);
      return;
    }
    // With no live listener, release destroys the native object right away instead of leaving it
    // until finalization.
    if (info != null) {
      info.release();
    }
  }
  
  // Called from native code.
  public void onStatusChanged(int status)
  {
    // Unlike the other two callbacks, the status arrives as a plain int, so nothing needs freeing
    // when the listener is gone.
    Reference listenerReference = this.mStatusChangedCallbackListener;
    j3 listener = null;
    if (listenerReference != null) {
      listener = (j3)listenerReference.get();
    }
    if (listener != null) {
      listener.a(i3.a(status));
    }
  }
  
  // Called from native code; the error is released when no listener takes it.
  public void onWarningChanged(long errorHandle)
  {
    CoreError error = CoreError.a(errorHandle);
    Reference listenerReference = this.mWarningChangedCallbackListener;
    ad listener = null;
    if (listenerReference != null) {
      listener = (ad)listenerReference.get();
    }
    if (listener != null)
    {
      listener.a(error);
      return;
    }
    if (error != null) {
      error.a();
    }
  }
}
