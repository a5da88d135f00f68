/*
 * Wraps hidden View operations for transitions by calling helpers for matrix transforms, bounds
 * and transition visibility. Each operation is guarded by its own static flag shared by all
 * instances. The first NoSuchMethodError clears that flag, and later calls then silently do
 * nothing. On API 28, visibility is instead written straight into the View's mViewFlags field
 * through reflection, looked up once and cached in PermissionCompat.
 */
package unnamed;

import android.graphics.Matrix;
import android.os.Build;
import android.util.Log;
import android.view.View;

public class ViewUtils2 extends PermissionCompat {
	/**
	 * Guards transformMatrixToGlobal.
	 */
	public static boolean canSetAnimationMatrix = true;
	public static boolean canTransformToLocal = true;
	/**
	 * Guards setAnimationMatrix.
	 */
	public static boolean canSetAnimationMatrixAlt = true;
	public static boolean canSetLeftTopRightBottom = true;
	public static boolean canSetTransitionVisibility = true;

	public void transformMatrixToGlobal(View view, Matrix matrix) {
		if (canSetAnimationMatrix) {
			try {
				ViewMatrixUtils.transformMatrixToGlobal(view, matrix);
			} catch (NoSuchMethodError e) {
				// Stop trying once the method is unavailable
				canSetAnimationMatrix = false;
			}
		}
	}

	public void setLeftTopRightBottom(View view, int left, int top, int right, int bottom) {
		if (canSetLeftTopRightBottom) {
			try {
				ViewBoundsUtil.setBounds(view, left, top, right, bottom);
			} catch (NoSuchMethodError e) {
				// Stop trying once the method is unavailable
				canSetLeftTopRightBottom = false;
			}
		}
	}

	public void setTransitionVisibility(View view, int visibility) {
		if (Build.VERSION.SDK_INT == 28) {
			// Marked fetched even when the lookup fails, so the reflection is attempted only once.
			if (!PermissionCompat.viewFlagsFieldFetched) {
				try {
					PermissionCompat.viewFlagsField = View.class.getDeclaredField("mViewFlags");
					PermissionCompat.viewFlagsField.setAccessible(true);
				} catch (NoSuchFieldException e) {
					Log.i("ViewUtilsApi19", "fetchViewFlagsField: ");
				}
				PermissionCompat.viewFlagsFieldFetched = true;
			}
			if (PermissionCompat.viewFlagsField != null) {
				try {
					int currentFlags = PermissionCompat.viewFlagsField.getInt(view);
					// -13 is ~12, which clears the INVISIBLE (4) and GONE (8) bits before OR-ing
					// in the new visibility; for example, GONE flags with visibility 4 end up
					// INVISIBLE.
					PermissionCompat.viewFlagsField.setInt(view, currentFlags & -13 | visibility);
				} catch (IllegalAccessException e) {
				}
			}
		} else {
			if (canSetTransitionVisibility) {
				try {
					ViewModeUtils.applyMode(view, visibility);
				} catch (NoSuchMethodError e) {
					// Stop trying once the method is unavailable
					canSetTransitionVisibility = false;
				}
			}
		}
	}

	public void transformMatrixToLocal(View view, Matrix matrix) {
		if (canTransformToLocal) {
			try {
				ViewMatrixUtils.transformMatrixToLocal(view, matrix);
			} catch (NoSuchMethodError e) {
				canTransformToLocal = false;
			}
		}
	}

	public void setAnimationMatrix(View view, Matrix matrix) {
		if (canSetAnimationMatrixAlt) {
			try {
				ViewMatrixUtils.setAnimationMatrix(view, matrix);
				return;
			} catch (NoSuchMethodError e) {
				// Stop trying once the method is unavailable
				canSetAnimationMatrixAlt = false;
			}
		}
	}

}
