/*
 * Wraps a native geometry-trace result and returns its multipoint, polygon and polyline by
 * wrapping the handles that native code yields; handle storage comes from CoreUtilityTraceResult.
 */
package com.esri.arcgisruntime.internal.jni;

public class CoreUtilityGeometryTraceResult extends CoreUtilityTraceResult
{

	native private static long nativeGetMultipoint(long nativeHandle);

	native private static long nativeGetPolygon(long nativeHandle);

	native private static long nativeGetPolyline(long nativeHandle);

	/**
	 * Private, so fromHandle is the only way to get an instance.
	 */
	private CoreUtilityGeometryTraceResult()
	{
	}

	public static CoreUtilityGeometryTraceResult fromHandle(long nativeHandle)
	{
		// A 0 handle yields null; otherwise the new wrapper takes ownership of the passed handle.
		if (0 != nativeHandle)
		{
			CoreUtilityGeometryTraceResult rv = new CoreUtilityGeometryTraceResult();
			if (0 != rv.handle)
			{
				CoreUtilityTraceResult.nativeDestroy(rv.handle);
			}
			rv.handle = nativeHandle;
			return rv;
		}
		return null;
	}

	public CoreMultipoint getMultipoint()
	{
		return CoreMultipoint.fromHandle(nativeGetMultipoint(getHandle()));
	}

	public CorePolygon getPolygon()
	{
		return CorePolygon.fromHandle(nativeGetPolygon(getHandle()));
	}

	public Polyline2 getPolyline()
	{
		return Polyline2.fromHandle(nativeGetPolyline(getHandle()));
	}

}
