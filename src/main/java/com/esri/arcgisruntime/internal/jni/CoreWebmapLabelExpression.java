/*
 * Creates native web map label expressions, either empty or from an expression string, and wraps
 * existing handles. Disposal comes from CoreLabelExpression.
 */
package com.esri.arcgisruntime.internal.jni;

public class CoreWebmapLabelExpression extends CoreLabelExpression {

	public CoreWebmapLabelExpression() {
		handle = nativeCreate();
	}

	public CoreWebmapLabelExpression(String expression) {
		handle = nativeCreateWithExpression(expression);
	}

	public static CoreWebmapLabelExpression fromHandle(long handle) {
		if (handle != 0) {
			// The no-argument constructor has already created a native object, so that object is
			// destroyed before the given handle replaces it.
			CoreWebmapLabelExpression coreLabelExpression = new CoreWebmapLabelExpression();
			if (coreLabelExpression.handle != 0) {
				CoreLabelExpression.nativeDestroy(coreLabelExpression.handle);
			}
			coreLabelExpression.handle = handle;
			return coreLabelExpression;
		}
		return null;
	}

	private static native long nativeCreate();

	private static native long nativeCreateWithExpression(String expression);
}
