/*
 * Wraps a native domain-network object held by a long handle and exposes read-only properties by
 * passing that handle to static native methods, then converting the results: UTF-8 byte arrays
 * become Strings, integer codes become enums, and returned handles become wrapper objects through
 * their fromHandle factories. Instances come from fromHandle, which adopts a native handle so the
 * wrapper owns it. The finalizer calls dispose, which destroys the native object at most once and
 * zeroes the handle. The instance id is fetched from native code once and then cached.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.io.UnsupportedEncodingException;
import java.util.concurrent.atomic.AtomicBoolean;

public class CoreUtilityDomainNetwork implements InstanceIdentifiable
{

	/**
	 * Runs when the class is initialized, so the runtime environment is set up before any native
	 * method of this class can be invoked.
	 */
	static
	{
		ArcGISRuntimeEnvironment.initialize();
	}

	/**
	 * Native object pointer, where 0 means none; fromHandle sets it and dispose resets it to 0.
	 */
	protected long handle;

	private final AtomicBoolean mDisposed = new AtomicBoolean(false);

	private void dispose()
	{
		// compareAndSet lets only the first caller through, so the native object is destroyed at
		// most once even if dispose is reached twice.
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
	 * Cache for getInstanceId; volatile so that a value written by one thread is seen by others.
	 */
	private volatile Long mInstanceId;

	public String getAlias()
	{
		String rv = null;
		// Native code returns UTF-8 bytes; a null array yields a null String rather than an empty
		// one.
		byte[] bv = nativeGetAlias(getHandle());
		if (null != bv)
		{
			try
			{
				rv = new String(bv, "UTF-8");
			}
			catch (UnsupportedEncodingException e)
			{
				// The encoding failure is rethrown as an unchecked runtime exception with the
				// original as its cause.
				throw new ArcGISRuntimeException(ErrorCode.COMMONUSERDEFINEDFAILURE.getValue(),
						ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
			}
		}
		return rv;
	}

	public int getDomainNetworkId()
	{
		return nativeGetDomainNetworkId(getHandle());
	}

	@Override
	public Long getInstanceId()
	{
		// The first call fetches the id from native code; later calls return the cached Long.
		if (null == this.mInstanceId)
		{
			this.mInstanceId = new Long(nativeGetInstanceId(getHandle()));
		}
		return this.mInstanceId;
	}

	public long getHandle()
	{
		return handle;
	}

	public boolean isStructureNetwork()
	{
		return nativeGetIsStructureNetwork(getHandle());
	}
	
	native public static void nativeDestroy(long handle);

	native private static byte[] nativeGetAlias(long nativeHandle);

	native private static int nativeGetDomainNetworkId(long nativeHandle);

	native private static long nativeGetInstanceId(long nativeHandle);

	native private static boolean nativeGetIsStructureNetwork(long nativeHandle);

	native private static byte[] nativeGetName(long nativeHandle);

	native private static long nativeGetNetworkSources(long nativeHandle);

	native private static int nativeGetSubnetworkControllerType(long nativeHandle);

	native private static long nativeGetTier(long nativeHandle, String layerId);

	native private static long nativeGetTierGroup(long nativeHandle, String groupName);

	native private static long nativeGetTierGroups(long nativeHandle);

	native private static int nativeGetTierType(long nativeHandle);

	native private static long nativeGetTiers(long nativeHandle);

	@Override
	public void finalize() throws Throwable
	{
		try
		{
			// Any exception from disposal is printed rather than thrown, and super.finalize still
			// runs in the finally block.
			dispose();
		}
		catch (Exception e)
		{
			System.err.println("Error - exception thrown in finalizer of CoreUtilityDomainNetwork.\n" + e.getMessage());
			e.printStackTrace();
		}
		finally
		{
			super.finalize();
		}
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

	public CoreArray getNetworkSources()
	{
		return CoreArray.fromHandle(nativeGetNetworkSources(getHandle()));
	}

	public CoreUtilitySubnetworkControllerType getSubnetworkControllerType()
	{
		return CoreUtilitySubnetworkControllerType.fromValue(nativeGetSubnetworkControllerType(getHandle()));
	}

	public CoreArray getTierGroups()
	{
		return CoreArray.fromHandle(nativeGetTierGroups(getHandle()));
	}

	public CoreUtilityTierType getTierType()
	{
		return CoreUtilityTierType.fromValue(nativeGetTierType(getHandle()));
	}

	public CoreArray getTiers()
	{
		return CoreArray.fromHandle(nativeGetTiers(getHandle()));
	}

	public CoreUtilityTier getTier(String layerId)
	{
		return CoreUtilityTier.fromHandle(nativeGetTier(getHandle(), layerId));
	}

	public static CoreUtilityDomainNetwork fromHandle(long nativeHandle)
	{
		// A 0 handle means there is no native object, so null is returned instead of an empty
		// wrapper.
		if (0 != nativeHandle)
		{
			CoreUtilityDomainNetwork rv = new CoreUtilityDomainNetwork();
			// Prevents a leak if the constructor had created a native object before the passed
			// handle replaces it.
			if (0 != rv.handle)
			{
				nativeDestroy(rv.handle);
			}
			// The wrapper now owns this handle, and its finalizer will destroy the native object.
			rv.handle = nativeHandle;
			return rv;
		}
		return null;
	}

	public CoreUtilityTierGroup getTierGroup(String groupName)
	{
		return CoreUtilityTierGroup.fromHandle(nativeGetTierGroup(getHandle(), groupName));
	}
}
