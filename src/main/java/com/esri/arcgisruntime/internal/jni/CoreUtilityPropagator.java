/*
 * Wraps a native propagator defined by a network attribute, a propagator function type, a
 * comparison operator, a value, and optionally a substitution network attribute. Either public
 * constructor creates the native object at once, turning null wrappers into handle 0 and enums
 * into their integer values. fromHandle instead adopts an existing handle. Getters map native
 * results back to wrapper objects and enums, and the finalizer destroys the native object at most
 * once.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;

import java.util.concurrent.atomic.AtomicBoolean;

public class CoreUtilityPropagator
{

	static
	{
		ArcGISRuntimeEnvironment.initialize();
	}

	protected long handle;

	private final AtomicBoolean mDisposed = new AtomicBoolean(false);

	private void dispose()
	{
		// Only the first caller passes compareAndSet, so nativeDestroy cannot run twice.
		if (mDisposed.compareAndSet(false, true))
		{
			if (getHandle() != 0)
			{
				nativeDestroy(getHandle());
			}
			this.handle = 0;
		}
	}

	native private static long nativeCreateWithAttribute(long networkAttribute, int function, int operator,
			long value_handle);

	native private static long nativeCreateWithAttributeAndSubstitutionAttribute(long networkAttribute, int function,
			int operator, long value_handle, long substitutionNetworkAttribute);

	native public static void nativeDestroy(long handle);

	native private static int nativeGetComparisonOperator(long nativeHandle);

	native private static long nativeGetNetworkAttribute(long nativeHandle);

	native private static int nativeGetPropagatorFunctionType(long nativeHandle);

	native private static long nativeGetSubstitutionNetworkAttribute(long nativeHandle);

	native private static long nativeGetValue(long nativeHandle);

	public CoreUtilityPropagator(CoreUtilityNetworkAttribute networkAttribute, CoreUtilityPropagatorFunctionType function,
			ComparisonOperator operator, CoreElement value, CoreUtilityNetworkAttribute substitutionNetworkAttribute)
	{
		// This five-argument form calls the native constructor that also takes the substitution
		// attribute, passed as handle 0 when it is null.
		this.handle = nativeCreateWithAttributeAndSubstitutionAttribute(
				null != networkAttribute ? networkAttribute.getHandle() : 0, function.getValue(), operator.getValue(),
				null != value ? value.getHandle() : 0,
				null != substitutionNetworkAttribute ? substitutionNetworkAttribute.getHandle() : 0);
	}

	public CoreUtilityPropagator(CoreUtilityNetworkAttribute networkAttribute, CoreUtilityPropagatorFunctionType function,
			ComparisonOperator comparisonOperator, CoreElement value)
	{
		// A null function or comparisonOperator throws NullPointerException before any native
		// call, because getValue() is called on it.
		this.handle = nativeCreateWithAttribute(null != networkAttribute ? networkAttribute.getHandle() : 0,
				function.getValue(), comparisonOperator.getValue(), null != value ? value.getHandle() : 0);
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
			dispose();
		}
		catch (Exception e)
		{
			System.err.println("Error - exception thrown in finalizer of CoreUtilityPropagator.\n" + e.getMessage());
			e.printStackTrace();
		}
		finally
		{
			super.finalize();
		}
	}

	public static CoreUtilityPropagator fromHandle(long nativeHandle)
	{
		if (0 != nativeHandle)
		{
			// Uses the public no-argument constructor, which leaves handle at 0, so the check
			// below finds nothing to destroy.
			CoreUtilityPropagator rv = new CoreUtilityPropagator();
			if (0 != rv.handle)
			{
				nativeDestroy(rv.handle);
			}
			// From here the wrapper owns the handle and its finalizer will destroy it.
			rv.handle = nativeHandle;
			return rv;
		}
		return null;
	}

	/**
	 * Creates no native object; handle stays 0, so dispose skips nativeDestroy unless a handle is
	 * assigned later.
	 */
	public CoreUtilityPropagator()
	{
	}

	public ComparisonOperator getComparisonOperator()
	{
		return ComparisonOperator.fromValue(nativeGetComparisonOperator(getHandle()));
	}

	public CoreUtilityNetworkAttribute getNetworkAttribute()
	{
		return CoreUtilityNetworkAttribute.fromHandle(nativeGetNetworkAttribute(getHandle()));
	}

	public CoreUtilityPropagatorFunctionType getPropagatorFunctionType()
	{
		return CoreUtilityPropagatorFunctionType.fromValue(nativeGetPropagatorFunctionType(getHandle()));
	}

	public CoreUtilityNetworkAttribute getSubstitutionNetworkAttribute()
	{
		return CoreUtilityNetworkAttribute.fromHandle(nativeGetSubstitutionNetworkAttribute(getHandle()));
	}

	public CoreElement getValue()
	{
		return CoreElement.fromHandle(nativeGetValue(getHandle()));
	}

}
