/*
 * Holds a native query-parameter object listing creators, global ids, names and tags, each
 * returned as a vector wrapper around a native handle. Each instance creates its own native object
 * when constructed and destroys it once in its finalizer.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;

import java.util.concurrent.atomic.AtomicBoolean;

public class CoreUtilityNamedTraceConfigurationQueryParameters
{

	static
	{
		ArcGISRuntimeEnvironment.initialize();
	}

	private final AtomicBoolean mDisposed = new AtomicBoolean(false);

	private void dispose()
	{
		// The flag makes destruction one-shot, after which the handle reads 0.
		if (mDisposed.compareAndSet(false, true))
		{
			if (getHandle() != 0)
			{
				nativeDestroy(getHandle());
			}
			this.handle = 0;
		}
	}

	/**
	 * This field initializer runs on every construction, so each instance owns a freshly created
	 * native object.
	 */
	protected long handle = nativeCreate();

	native private static long nativeCreate();

	native public static void nativeDestroy(long handle);

	native private static long nativeGetCreators(long nativeHandle);

	native private static long nativeGetGlobalIds(long nativeHandle);

	native private static long nativeGetNames(long nativeHandle);

	native private static long nativeGetTags(long nativeHandle);

	public CoreUtilityNamedTraceConfigurationQueryParameters()
	{
	}

	public CoreVector getCreators()
	{
		return CoreVector.fromHandle(nativeGetCreators(getHandle()));
	}

	public CoreVector getGlobalIds()
	{
		return CoreVector.fromHandle(nativeGetGlobalIds(getHandle()));
	}

	public long getHandle()
	{
		return handle;
	}

	public CoreVector getNames()
	{
		return CoreVector.fromHandle(nativeGetNames(getHandle()));
	}

	public CoreVector getTags()
	{
		return CoreVector.fromHandle(nativeGetTags(getHandle()));
	}

	@Override
	public void finalize() throws Throwable
	{
		try
		{
			// Errors are printed rather than thrown, and super.finalize always runs.
			dispose();
		}
		catch (Exception e)
		{
			System.err.println(
					"Error - exception thrown in finalizer of CoreUtilityNamedTraceConfigurationQueryParameters.\n"
							+ e.getMessage());
			e.printStackTrace();
		}
		finally
		{
			super.finalize();
		}
	}

}
