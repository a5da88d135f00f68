/*
 * Wraps a native terminal-path object held by a long handle and exposes its from and to terminals,
 * each read through a static native call and wrapped by CoreUtilityTerminal.fromHandle. Instances
 * come from fromHandle, which adopts a nonzero handle, and finalize later releases that native
 * object through dispose.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;

import java.util.concurrent.atomic.AtomicBoolean;

public class CoreUtilityTerminalPath
{
	private final AtomicBoolean mDisposed = new AtomicBoolean(false);
	
	protected long handle;
	
	static
	{
		ArcGISRuntimeEnvironment.initialize();
	}
  
	public static native void nativeDestroy(long handle);
    
	/**
	 * compareAndSet lets only the first call proceed, so the native object is destroyed at most
	 * once even if finalize runs again; a zero handle is skipped but still marks the object
	 * disposed.
	 */
	private void dispose()
	{
		if ((!this.mDisposed.compareAndSet(false, true)) || 
				(getHandle() == 0L)){
			return;
		}
	  
		nativeDestroy(getHandle());
	  
		this.handle = 0L;
	}
  
	private static native long nativeGetFromTerminal(long handle);
  
	public CoreUtilityTerminal getFromTerminal()
	{
		return CoreUtilityTerminal.fromHandle(nativeGetFromTerminal(getHandle()));
	}
  
	public long getHandle()
	{
		return this.handle;
	}
  
	private static native long nativeGetToTerminal(long handle);
  
	public CoreUtilityTerminal getToTerminal()
	{
		return CoreUtilityTerminal.fromHandle(nativeGetToTerminal(getHandle()));
	}

	@Override
	public void finalize()
			throws Throwable
	{
		try
		{
			dispose();
		}
		catch (Exception e)
		{
			System.err.println("Error - exception thrown in finalizer of CoreUtilityTerminalPath.\n" + e.getMessage());
			e.printStackTrace();
		}
		finally
		{
			super.finalize();
		}
	}
   
 	public static CoreUtilityTerminalPath fromHandle(long nativeHandle)
 	{
 		CoreUtilityTerminalPath wrappedObject = null;

    // A zero handle yields null rather than an empty wrapper; the implicit constructor leaves
    // handle at zero, so the destroy branch below finds nothing to release.
    if (nativeHandle != 0L) {
      wrappedObject = new CoreUtilityTerminalPath();

      if (wrappedObject.handle != 0L) {
        nativeDestroy(wrappedObject.handle);
      }

      wrappedObject.handle = nativeHandle;
    }

    return wrappedObject;
  }
}
