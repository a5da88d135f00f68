/*
 * Keeps a search view's side margins clear of the system insets. Each call recomputes the left and
 * right margins from the values captured at construction plus the current insets for mask 135.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.search.SearchView;

public final class SearchViewInsetsListener implements WindowInsetsListener2 {
    public final int initialLeft;
    public final int initialRight;
    public final ViewGroup.MarginLayoutParams params;

    public SearchViewInsetsListener(ViewGroup.MarginLayoutParams marginLayoutParams, int i, int i2) {
        this.params = marginLayoutParams;
        this.initialLeft = i;
        this.initialRight = i2;
    }

    @Override // unnamed.WindowInsetsListener2
    public final InsetsState onApplyWindowInsets(View view, InsetsState insetsState) {
        int i = SearchView.E;
        InsetValues insets = insetsState.impl.getInsets(135);
        ViewGroup.MarginLayoutParams marginLayoutParams = this.params;
        // The margins are rebuilt from the initial values on every call, so repeated insets do not
        // add up. For example, initialLeft 16 with a left inset of 24 gives a margin of 40.
        marginLayoutParams.leftMargin = this.initialLeft + insets.left;
        marginLayoutParams.rightMargin = this.initialRight + insets.right;
        return insetsState;
    }
}
