/*
 * Groups the state of one chain as public fields. The first widget, orientation and wrapping are
 * fixed at construction. Weight starts at 0, and the other widgets, flags, count and index keep
 * Java defaults (null, false, 0) until a caller sets them.
 */
package unnamed;

import java.util.ArrayList;

public final class ChainState {
    public ChainWidget bottomWidget;
    public boolean resolvedFlag;
    public ArrayList widgets;
    public boolean horizontalFlag;
    public int count;
    public final boolean wrapping;
    public int index;
    public final ChainWidget firstWidget;
    public float weight = 0.0f;
    public ChainWidget topWidget;
    public final int orientation;
    public ChainWidget rightWidget;
    public boolean verticalFlag;
    public ChainWidget headWidget;
    public boolean visibleFlag;
    public ChainWidget tailWidget;
    public ChainWidget leftWidget;

    public ChainState(final ChainWidget firstWidget, final int orientation, final boolean wrapping) {
        this.firstWidget = firstWidget;
        this.orientation = orientation;
        this.wrapping = wrapping;
    }
}
