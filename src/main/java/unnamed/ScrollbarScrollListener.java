/*
 * On each RecyclerView scroll, recomputes whether the owner's vertical and horizontal scrollbars
 * are needed and, for each needed bar, its thumb position and length, all stored in
 * ScrollbarController fields. If neither bar is needed the controller moves to state 0; otherwise
 * state 0 or 1 becomes 1 and other states stay.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

public final class ScrollbarScrollListener extends RecyclerScrollListener {

    public final ScrollbarController owner;

    public ScrollbarScrollListener(ScrollbarController owner) {
        this.owner = owner;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        int offsetX = recyclerView.computeHorizontalScrollOffset();
        int offsetY = recyclerView.computeVerticalScrollOffset();
        int minScrollAmount = this.owner.scrollbarMinimumRange;
        int scrollRange = this.owner.recyclerView.computeVerticalScrollRange();
        int scrollExtent = this.owner.recyclerViewHeight;
        // A bar is needed only when the content range exceeds the visible extent and the extent is
        // at least scrollbarMinimumRange; the divisions below run only then.
        this.owner.needVerticalScrollbar =
            (scrollRange - scrollExtent) > 0 && scrollExtent >= minScrollAmount;
        int scrollRangeX = this.owner.recyclerView.computeHorizontalScrollRange();
        int scrollExtentX = this.owner.recyclerViewWidth;
        this.owner.needHorizontalScrollbar =
            (scrollRangeX - scrollExtentX) > 0 && scrollExtentX >= minScrollAmount;

        if (!this.owner.needVerticalScrollbar && !this.owner.needHorizontalScrollbar) {
            if (this.owner.state != 0) {
                this.owner.setState(0);
            }
        } else {
            if (owner.needVerticalScrollbar) {
                //positionY
                float middleScreenPos = scrollExtent / 2.0F;
                // Scales the viewport's middle onto the track: height 500, range 2000 and offset
                // 300 give (300+250)*500/2000 = 137.
                owner.verticalThumbCenterY = (int) ((offsetY + middleScreenPos) * scrollExtent / scrollRange);
                //barLength
                owner.verticalThumbHeight = Math.min(scrollExtent, (scrollExtent * scrollExtent) / scrollRange);
            }

            if (owner.needHorizontalScrollbar) {
                //positionX
                float middleScreenPos = scrollExtentX / 2.0F;
                owner.horizontalThumbCenterX = (int) ((offsetX + middleScreenPos) * scrollExtentX / scrollRangeX);
                //barLength
                owner.horizontalThumbWidth = Math.min(scrollExtentX, (scrollExtentX * scrollExtentX) / scrollRangeX);
            }

            int i = this.owner.state;
            if (i == 0 || i == 1) {
                this.owner.setState(1);
            }

        }
    }
}
