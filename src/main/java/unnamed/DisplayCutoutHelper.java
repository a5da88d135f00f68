/*
 * Static wrappers around android.view.DisplayCutout. One builds a cutout from a safe-inset
 * rectangle and a list of bounding rectangles. The others return the cutout's safe inset on one
 * side, or its bounding rectangles, straight from the cutout's own getters.
 */
package unnamed;

import android.graphics.Rect;
import android.view.DisplayCutout;

import java.util.List;

public abstract class DisplayCutoutHelper
{
	/**
	 * Hands both arguments directly to the DisplayCutout constructor that takes a Rect and a List
	 * of Rect.
	 */
	public static DisplayCutout createDisplayCutout(Rect safeInset, List<Rect> boundingRects)
	{
		return new DisplayCutout(safeInset, boundingRects);
	}

	public static int getSafeInsetBottom(DisplayCutout displayCutout)
	{
		return displayCutout.getSafeInsetBottom();
	}

	public static List<Rect> getBoundingRects(DisplayCutout displayCutout)
	{
		return displayCutout.getBoundingRects();
	}

	public static int getSafeInsetTop(DisplayCutout displayCutout)
	{
		return displayCutout.getSafeInsetTop();
	}

	public static int getSafeInsetLeft(DisplayCutout displayCutout)
	{
		return displayCutout.getSafeInsetLeft();
	}

	public static int getSafeInsetRight(DisplayCutout displayCutout)
	{
		return displayCutout.getSafeInsetRight();
	}
}
