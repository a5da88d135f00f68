package unnamed;

import android.widget.PopupWindow;

/**
 * Static wrapper that passes the touch-modal flag directly to the PopupWindow.
 */
public abstract class PopupWindowHelper2
{
	public static void setTouchModal(PopupWindow popupWindow, boolean touchModal)
	{
		popupWindow.setTouchModal(touchModal);
	}
}
