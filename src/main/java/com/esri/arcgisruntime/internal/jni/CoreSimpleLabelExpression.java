/*
 * Label expression whose native object holds a plain expression string, created either empty or
 * from the given text.
 */
package com.esri.arcgisruntime.internal.jni;

public class CoreSimpleLabelExpression extends CoreLabelExpression {

	public CoreSimpleLabelExpression(String expr) {
		this.handle = nativeCreateWithExpression(expr);
	}

	public CoreSimpleLabelExpression() {
		this.handle = nativeCreate();
	}

	private static native long nativeCreateWithExpression(String expr);

	private static native long nativeCreate();

	/**
	 * Returns null for a zero handle. The no-argument constructor allocates a native expression,
	 * so that expression is destroyed before the given handle replaces it.
	 */
	public static CoreSimpleLabelExpression fromHandle(long nativeHandle) {
		if (nativeHandle != 0) {
			CoreSimpleLabelExpression obj =  new CoreSimpleLabelExpression();
			if(obj.handle != 0) {CoreLabelExpression.nativeDestroy(obj.handle);}
			obj.handle = nativeHandle;
			return obj;
		}
		else {
			return null;
		}
	}
}
