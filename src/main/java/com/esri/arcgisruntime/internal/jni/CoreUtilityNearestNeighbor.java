/*
 * Wraps a native nearest-neighbor object built from a cost network attribute, a count, and asset
 * types, categories or both. The three static create methods turn wrapper arguments into raw
 * handles, passing 0 for null, and call the matching native constructor. Each then wraps the
 * result through fromHandle, which returns null if native creation yields 0. Getters read the
 * stored values back and wrap any returned handles, and the finalizer destroys the native object
 * once.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;

import java.util.concurrent.atomic.AtomicBoolean;

public class CoreUtilityNearestNeighbor
{

	static
	{
		ArcGISRuntimeEnvironment.initialize();
	}

	protected long handle;

	private final AtomicBoolean mDisposed = new AtomicBoolean(false);

	private void dispose()
	{
		// compareAndSet makes destruction one-shot, even if dispose runs more than once.
		if (mDisposed.compareAndSet(false, true))
		{
			if (getHandle() != 0)
			{
				nativeDestroy(getHandle());
			}
			this.handle = 0;
		}
	}

	native private static long nativeCreateWithAssetTypes(long costNetworkAttribute, int count,
			long assetTypes_handle);

	native private static long nativeCreateWithAssetTypesAndCategories(long costNetworkAttribute, int count,
			long assetTypes_handle, long categories_handle);

	native private static long nativeCreateWithCategories(long costNetworkAttribute, int count,
			long categories_handle);

	native public static void nativeDestroy(long handle);

	native private static long nativeGetAssetTypes(long nativeHandle);

	native private static long nativeGetCategories(long nativeHandle);

	native private static long nativeGetCostNetworkAttribute(long nativeHandle);

	native private static int nativeGetCount(long nativeHandle);

	public static CoreUtilityNearestNeighbor createWithAssetTypes(CoreUtilityNetworkAttribute costNetworkAttribute,
			int count, CoreVector assetTypes)
	{
		// Null arguments become handle 0, and count goes to native code unchecked here.
		return fromHandle(nativeCreateWithAssetTypes(null != costNetworkAttribute ? costNetworkAttribute.getHandle() : 0,
				count, null != assetTypes ? assetTypes.getHandle() : 0));
	}

	public static CoreUtilityNearestNeighbor createWithAssetTypesAndCategories(
			CoreUtilityNetworkAttribute costNetworkAttribute, int count, CoreVector assetTypes,
			CoreVector categories)
	{
		// Works like the other creators but passes both the asset-type and the category vectors.
		return fromHandle(nativeCreateWithAssetTypesAndCategories(
				null != costNetworkAttribute ? costNetworkAttribute.getHandle() : 0, count,
				null != assetTypes ? assetTypes.getHandle() : 0, null != categories ? categories.getHandle() : 0));
	}

	public static CoreUtilityNearestNeighbor createWithCategories(CoreUtilityNetworkAttribute costNetworkAttribute,
			int count, CoreVector categories)
	{
		return fromHandle(
				nativeCreateWithCategories(null != costNetworkAttribute ? costNetworkAttribute.getHandle() : 0, count,
						null != categories ? categories.getHandle() : 0));
	}

	public CoreArray getAssetTypes()
	{
		return CoreArray.fromHandle(nativeGetAssetTypes(getHandle()));
	}

	public CoreArray getCategories()
	{
		return CoreArray.fromHandle(nativeGetCategories(getHandle()));
	}

	public CoreUtilityNetworkAttribute getCostNetworkAttribute()
	{
		return CoreUtilityNetworkAttribute.fromHandle(nativeGetCostNetworkAttribute(getHandle()));
	}

	public int getCount()
	{
		return nativeGetCount(getHandle());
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
			// Exceptions are printed rather than propagated, and super.finalize always runs.
			dispose();
		}
		catch (Exception e)
		{
			System.err
					.println("Error - exception thrown in finalizer of CoreUtilityNearestNeighbor.\n" + e.getMessage());
			e.printStackTrace();
		}
		finally
		{
			super.finalize();
		}
	}

	public static CoreUtilityNearestNeighbor fromHandle(long nativeHandle)
	{
		// A zero handle, for example from a failed native create, gives null rather than a
		// wrapper.
		if (0 != nativeHandle)
		{
			CoreUtilityNearestNeighbor rv = new CoreUtilityNearestNeighbor();
			if (0 != rv.handle)
			{
				nativeDestroy(rv.handle);
			}
			// The wrapper now owns the handle and will destroy it in its finalizer.
			rv.handle = nativeHandle;
			return rv;
		}
		return null;
	}
}
