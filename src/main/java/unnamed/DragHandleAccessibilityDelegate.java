/*
 * Accessibility delegate for a bottom sheet drag handle that reacts to click events reported for
 * the host view.
 */
package unnamed;

import android.view.View;
import android.view.accessibility.AccessibilityEvent;

import com.google.android.material.bottomsheet.BottomSheetDragHandleView;

public final class DragHandleAccessibilityDelegate extends AccessibilityDelegateBase{
	
	public final BottomSheetDragHandleView dragHandle;
	
	public DragHandleAccessibilityDelegate(BottomSheetDragHandleView dragHandle){
		this.dragHandle=dragHandle;
	}
	
	@Override
    public final void onInitializeAccessibilityEvent(View host, AccessibilityEvent event) {
      super.onInitializeAccessibilityEvent(host, event);
      // Only click events are forwarded, and only after the base class has filled in the event;
      // the handle's c method is then called.
      if (event.getEventType() == AccessibilityEvent.TYPE_VIEW_CLICKED) {
        dragHandle.c();
      }
    }

}
