/*
 * Holds references to the views of one list row, including a SwipeRevealLayout. It has no logic,
 * and each field stays null until it is assigned.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chauthai.swipereveallayout.SwipeRevealLayout;

/**
 * Holder for the list item view.
 */
public final class ListItemViewHolder {
    public View rootView;
    public TextView titleView;
    public TextView subtitleView;
    public TextView detailView;
    public ImageView leftIcon;
    public ImageView rightIcon;
    public ImageView secondaryIcon;
    public ImageView bottomIcon;
    public ImageView topIcon;
    public ImageView actionIcon;
    public SwipeRevealLayout swipeLayout;
}
