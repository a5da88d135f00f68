/*
 * Animator type evaluator that interpolates either float arrays or Rects, chosen by which
 * constructor built it. Both modes write into one cached result object that each evaluate call
 * mutates and returns, so callers must copy any result they need to keep.
 */
package unnamed;

import android.animation.TypeEvaluator;
import android.graphics.Rect;

public final class RectOrFloatArrayEvaluator implements TypeEvaluator {
	// 0 interpolates float arrays, anything else interpolates Rects
	public final int mode;
	public Object cachedResult;

	/**
	 * Float-array mode; the output array is created lazily on the first evaluate call.
	 */
	public RectOrFloatArrayEvaluator() {
		this.mode = 0;
		this.cachedResult = null;
	}

	/**
	 * Rect mode; the given Rect becomes the output and is overwritten on every call.
	 */
	public RectOrFloatArrayEvaluator(Rect startValue) {
		this.mode = 1;
		this.cachedResult = startValue;
	}

	@Override
	public final Object evaluate(float t, Object startValue, Object endValue) {
		switch (this.mode) {
			case 0: {
				float[] start = (float[]) startValue;
				float[] end = (float[]) endValue;
				float[] result = (float[]) this.cachedResult;
				if (result == null) {
					result = new float[start.length];
					this.cachedResult = result;
				}
				for (int i = 0; i < result.length; i++) {
					float startItem = start[i];
					result[i] = MathHelper.interpolate(end[i], startItem, t, startItem);
				}
				return result;
			}
			default: {
				Rect start = (Rect) startValue;
				Rect end = (Rect) endValue;
				// Each edge truncates toward zero: start.left 0, end.left 10 and t 0.35 give 3.
				int left = (start.left + (int) (((end.left) - start.left) * t));
				int top = (start.top + (int) (((end.top) - start.top) * t));
				int right = (start.right + (int) (((end.right) - start.right) * t));
				int bottom = (start.bottom + (int) (((end.bottom) - start.bottom) * t));
				Rect result = (Rect) this.cachedResult;
				result.set(left, top, right, bottom);
				return result;
			}
		}
	}
}
