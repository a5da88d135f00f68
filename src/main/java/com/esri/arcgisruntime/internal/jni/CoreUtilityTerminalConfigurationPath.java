/*
 * Wraps a native terminal-configuration path, reading its name and description as UTF-8 strings
 * and its terminal paths as an array wrapper. Instances come from fromHandle, which hands
 * ownership of the native handle to the wrapper, and the finalizer releases it once through
 * dispose.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.io.UnsupportedEncodingException;
import java.util.concurrent.atomic.AtomicBoolean;

public class CoreUtilityTerminalConfigurationPath
{

	static
	{
		ArcGISRuntimeEnvironment.initialize();
	}

	protected long handle;

	private final AtomicBoolean mDisposed = new AtomicBoolean(false);

	private void dispose()
	{
		// Only the first call passes compareAndSet, which prevents a double native destroy.
		if (mDisposed.compareAndSet(false, true))
		{
			if (getHandle() != 0)
			{
				nativeDestroy(getHandle());
			}
			this.handle = 0;
		}
	}

	native public static void nativeDestroy(long handle);

	native private static byte[] nativeGetDescription(long nativeHandle);

	native private static byte[] nativeGetName(long nativeHandle);

	native private static long nativeGetTerminalPaths(long nativeHandle);

	public String getDescription()
	{
		String rv = null;
		// Null from native code gives null; any other byte array is decoded as UTF-8.
		byte[] bv = nativeGetDescription(getHandle());
		if (null != bv)
		{
			try
			{
				rv = new String(bv, "UTF-8");
			}
			catch (UnsupportedEncodingException e)
			{
				// The encoding failure surfaces as an unchecked runtime exception that carries the
				// cause.
				throw new ArcGISRuntimeException(ErrorCode.COMMONUSERDEFINEDFAILURE.getValue(),
						ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
			}
		}
		return rv;
	}

	public long getHandle()
	{
		return handle;
	}

	public String getName()
	{
		String rv = null;
		byte[] bv = nativeGetName(getHandle());
		if (null != bv)
		{
			try
			{
				rv = new String(bv, "UTF-8");
			}
			catch (UnsupportedEncodingException e)
			{
				throw new ArcGISRuntimeException(ErrorCode.COMMONUSERDEFINEDFAILURE.getValue(),
						ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
			}
		}
		return rv;
	}

	@Override
	public void finalize() throws Throwable
	{
		try
		{
			// Errors here are logged rather than rethrown, and super.finalize still runs.
			dispose();
		}
		catch (Exception e)
		{
			System.err.println(
					"Error - exception thrown in finalizer of CoreUtilityTerminalConfigurationPath.\n" + e.getMessage());
			e.printStackTrace();
		}
		finally
		{
			super.finalize();
		}
	}

	public CoreArray getTerminalPaths()
	{
		return CoreArray.fromHandle(nativeGetTerminalPaths(getHandle()));
	}

	public static CoreUtilityTerminalConfigurationPath fromHandle(long nativeHandle)
	{
		// A handle of 0 means there is no native object, so null is returned.
		if (0 != nativeHandle)
		{
			CoreUtilityTerminalConfigurationPath rv = new CoreUtilityTerminalConfigurationPath();
			if (0 != rv.handle)
			{
				nativeDestroy(rv.handle);
			}
			// Adopts the handle, so this wrapper's finalizer now destroys it.
			rv.handle = nativeHandle;
			return rv;
		}
		return null;
	}

}
