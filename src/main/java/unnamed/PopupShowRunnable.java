package unnamed;

import android.view.View;
import android.widget.PopupWindow;

import androidx.appcompat.widget.ListPopupWindow;

/** Shows the popup again without the input method once the list holds more items than it shows. */
public final class PopupShowRunnable implements Runnable {
  public final ListPopupWindow popup;

  public PopupShowRunnable(ListPopupWindow popup) {
    this.popup = popup;
  }

  @Override
  public final void run() {
    final View dropDown = popup.c;
    // Only when the list is attached, holds more items than rows shown, and no more rows than
    // popup.m, is the popup shown again.
    if (dropDown != null
        && dropDown.isAttachedToWindow()
        && popup.c.getCount() > popup.c.getChildCount()
        && popup.c.getChildCount() <= popup.m) {
      popup.z.setInputMethodMode(PopupWindow.INPUT_METHOD_NOT_NEEDED);
      popup.d();
    }
  }
}
