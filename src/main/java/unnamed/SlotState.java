/*
 * Mutable record of one slot: its bounds, container, shown and created views, helper objects,
 * flags and a Bundle of saved state. It has no behaviour, so callers must keep its fields
 * consistent.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;

public final class SlotState {
    public int top;
    public int left;
    public int right;
    public int bottom;
    public SlotContainer container;
    public View shownView;
    public View createdView;
    public ListHolder listHolder;
    public PopupPresenter presenter;
    public Transition transition;
    public boolean visible;
    public boolean ready;
    public boolean attached;
    public boolean selected;
    public boolean enabled;
    public Bundle savedState;
}
