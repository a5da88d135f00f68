/*
 * Holds a CoreInsets built from four values or wrapped as given; the getters read back through it.
 */
package com.esri.arcgisruntime.internal.mapping.view;

import com.esri.arcgisruntime.internal.jni.CoreInsets;

public final class h0 {
	private final CoreInsets mCoreInsets;

	public h0(double inset1, double inset2, double inset3, double inset4) {
		mCoreInsets = new CoreInsets(inset1, inset2, inset3, inset4);
	}

	public static h0 a(CoreInsets coreInsets) {
		// A null core object gives null rather than a wrapper.
		if (coreInsets != null) {
			return new h0(coreInsets);
		}
		return null;
	}

	public double b() {
		return mCoreInsets.c();
	}

	public double c() {
		return mCoreInsets.d();
	}

	public double d() {
		return mCoreInsets.e();
	}

	public CoreInsets a() {
		return mCoreInsets;
	}
	
	private h0(CoreInsets coreInsets) {
		mCoreInsets = coreInsets;
    }
}
