/*
 * Navigation rail item that supplies rail-specific margin and layout resources to
 * NavigationBarItemView and, with no height limit, keeps at least the height the parent offers.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import com.google.android.material.navigation.NavigationBarItemView;

public final class NavigationRailItemView extends NavigationBarItemView {
    @Override
    public final int getItemDefaultMarginResId() {
        return Dimens.mtrl_navigation_rail_icon_margin;
    }

    @Override
    public final int getItemLayoutResId() {
        return Layouts.mtrl_navigation_rail_item;
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Without a height limit, take at least the size offered by the parent
        if (View.MeasureSpec.getMode(heightMeasureSpec) == 0) {
            // Mode 0 is MeasureSpec.UNSPECIFIED, and the spec variable is reused for a plain pixel
            // size: an offered 120 with a measured 96 gives 120, a measured 140 keeps 140, and the
            // width keeps its state bits.
            heightMeasureSpec = View.MeasureSpec.getSize(heightMeasureSpec);
            heightMeasureSpec = Math.max(this.getMeasuredHeight(), heightMeasureSpec);
            this.setMeasuredDimension(this.getMeasuredWidthAndState(), heightMeasureSpec);
        }

    }

    public NavigationRailItemView(Context context) {
        super(context);
    }
}
