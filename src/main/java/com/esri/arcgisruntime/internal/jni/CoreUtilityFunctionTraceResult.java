/*
 * Wraps a native function-trace result and adds access to its function outputs as an array; handle
 * storage, lookup and destruction come from CoreUtilityTraceResult.
 */
package com.esri.arcgisruntime.internal.jni;

public class CoreUtilityFunctionTraceResult extends CoreUtilityTraceResult
{

	native private static long nativeGetFunctionOutputs(long nativeHandle);

	/**
	 * Private, so instances come only from fromHandle.
	 */
	private CoreUtilityFunctionTraceResult()
	{
	}

	public static CoreUtilityFunctionTraceResult fromHandle(long nativeHandle)
	{
		if (0 != nativeHandle)
		{
			CoreUtilityFunctionTraceResult rv = new CoreUtilityFunctionTraceResult();
			if (0 != rv.handle)
			{
				CoreUtilityTraceResult.nativeDestroy(rv.handle);
			}
			rv.handle = nativeHandle;
			return rv;
		}
		return null;
	}

	public CoreArray getFunctionOutputs()
	{
		return CoreArray.fromHandle(nativeGetFunctionOutputs(getHandle()));
	}

}
