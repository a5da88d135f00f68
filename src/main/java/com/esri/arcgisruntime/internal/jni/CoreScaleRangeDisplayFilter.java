/*
 * Java side of a native display filter that carries a name, a where clause and a pair of scale
 * limits. Each getter and setter forwards to a static native call keyed by the handle inherited
 * from CoreDisplayFilter, so no scale value is held in Java.
 */
package com.esri.arcgisruntime.internal.jni;

public class CoreScaleRangeDisplayFilter extends CoreDisplayFilter {

	public CoreScaleRangeDisplayFilter(String name, String whereClause, double maxScale, double minScale) {
		this.handle = nativeCreateWithScaleRange(name, whereClause, maxScale, minScale);
	}

	public void setMaxScale(double maxScale) {
		nativeSetMaxScale(this.getHandle(), maxScale);
	}

	public void setMinScale(double minScale) {
		nativeSetMinScale(this.getHandle(), minScale);
	}

	public double getMaxScale() {
		return nativeGetMaxScale(this.getHandle());
	}

	public double getMinScale() {
		return nativeGetMinScale(this.getHandle());
	}

	private static native long nativeCreateWithScaleRange(
	    String name, String whereClause, double minScale, double maxScale);

	private static native void nativeSetMaxScale(long instanceHandle, double maxScale);

	private static native void nativeSetMinScale(long instanceHandle, double minScale);

	private static native double nativeGetMaxScale(long instanceHandle);

	private static native double nativeGetMinScale(long instanceHandle);

	/**
	 * Wraps an existing native handle instead of creating a new filter, and a zero handle yields
	 * null. If construction left a handle set, that handle is destroyed before the given one
	 * replaces it.
	 */
	public static CoreScaleRangeDisplayFilter fromHandle11(long nativeHandle){
		if (nativeHandle != 0){
			CoreScaleRangeDisplayFilter obj =  new CoreScaleRangeDisplayFilter();
			if(obj.handle != 0) {nativeDestroy(obj.handle);}
			obj.handle = nativeHandle;
			return obj;
		}
		else{
			return null;
		}
	}

	private CoreScaleRangeDisplayFilter(){
	}
}
