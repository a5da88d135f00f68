/*
 * Wraps a native named trace configuration through a long handle and reads its properties. The
 * creator, description and name come back as UTF-8 bytes decoded to Strings. The trace type and
 * minimum starting locations come back as integer codes mapped to enums. The global id, tags,
 * result types and both trace configurations come back as native handles wrapped by their
 * fromHandle factories. Instances are created by fromHandle, which hands ownership of the handle
 * to the wrapper, and the finalizer later destroys the native object once through dispose.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.io.UnsupportedEncodingException;
import java.util.concurrent.atomic.AtomicBoolean;

public class CoreUtilityNamedTraceConfiguration
{

	/**
	 * Ensures the runtime environment is initialized before any native call from this class.
	 */
	static
	{
		ArcGISRuntimeEnvironment.initialize();
	}

	protected long handle;

	private final AtomicBoolean mDisposed = new AtomicBoolean(false);

	private void dispose()
	{
		// Only the first call wins the flag, so nativeDestroy runs at most once; the handle is
		// then zeroed.
		if (mDisposed.compareAndSet(false, true))
		{
			if (getHandle() != 0)
			{
				nativeDestroy(getHandle());
			}
			this.handle = 0;
		}
	}

	public String getCreator()
	{
		String rv = null;
		// A null byte array from native code gives a null result; otherwise the bytes are decoded
		// as UTF-8.
		byte[] bv = nativeGetCreator(getHandle());
		if (null != bv)
		{
			try
			{
				rv = new String(bv, "UTF-8");
			}
			catch (UnsupportedEncodingException e)
			{
				// The encoding failure is rethrown unchecked, with the original exception kept as
				// the cause.
				throw new ArcGISRuntimeException(ErrorCode.COMMONUSERDEFINEDFAILURE.getValue(),
						ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
			}
		}
		return rv;
	}

	/**
	 * Returns a separate wrapper around the default configuration handle, distinct from
	 * getTraceConfiguration, which calls a different native getter.
	 */
	public CoreUtilityTraceConfiguration getDefaultTraceConfiguration()
	{
		return CoreUtilityTraceConfiguration.fromHandle(nativeGetDefaultTraceConfiguration(getHandle()));
	}

	public String getDescription()
	{
		String rv = null;
		byte[] bv = nativeGetDescription(getHandle());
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

	public CoreGUID getGlobalId()
	{
		return CoreGUID.fromHandle(nativeGetGlobalId(getHandle()));
	}

	public long getHandle()
	{
		return handle;
	}

	@Override
	public void finalize() throws Throwable
	{
		try
		{
			// Exceptions from disposal are logged to standard error so finalization is not cut
			// short, and super.finalize runs regardless.
			dispose();
		}
		catch (Exception e)
		{
			System.err.println(
					"Error - exception thrown in finalizer of CoreUtilityNamedTraceConfiguration.\n" + e.getMessage());
			e.printStackTrace();
		}
		finally
		{
			super.finalize();
		}
	}

	public CoreUtilityMinimumStartingLocations getMinimumStartingLocations()
	{
		return CoreUtilityMinimumStartingLocations.fromValue(nativeGetMinimumStartingLocations(getHandle()));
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

	public CoreArray getResultTypes()
	{
		return CoreArray.fromHandle(nativeGetResultTypes(getHandle()));
	}

	public CoreArray getTags()
	{
		return CoreArray.fromHandle(nativeGetTags(getHandle()));
	}

	public CoreUtilityTraceConfiguration getTraceConfiguration()
	{
		return CoreUtilityTraceConfiguration.fromHandle(nativeGetTraceConfiguration(getHandle()));
	}

	public CoreUtilityTraceType getTraceType()
	{
		return CoreUtilityTraceType.fromValue(nativeGetTraceType(getHandle()));
	}

	public static CoreUtilityNamedTraceConfiguration fromHandle(long nativeHandle)
	{
		// A handle of 0 means there is no native object, so null is returned.
		if (0 != nativeHandle)
		{
			CoreUtilityNamedTraceConfiguration rv = new CoreUtilityNamedTraceConfiguration();
			// If the constructor had allocated a native object, it is destroyed first so it does
			// not leak when replaced.
			if (0 != rv.handle)
			{
				nativeDestroy(rv.handle);
			}
			// Adopting the handle makes this wrapper responsible for destroying it.
			rv.handle = nativeHandle;
			return rv;
		}
		return null;
	}

	native public static void nativeDestroy(long handle);

	native private static byte[] nativeGetCreator(long nativeHandle);

	native private static long nativeGetDefaultTraceConfiguration(long nativeHandle);

	native private static byte[] nativeGetDescription(long nativeHandle);

	native private static long nativeGetGlobalId(long nativeHandle);

	native private static int nativeGetMinimumStartingLocations(long nativeHandle);

	native private static byte[] nativeGetName(long nativeHandle);

	native private static long nativeGetResultTypes(long nativeHandle);

	native private static long nativeGetTags(long nativeHandle);

	native private static long nativeGetTraceConfiguration(long nativeHandle);

	native private static int nativeGetTraceType(long nativeHandle);
}
