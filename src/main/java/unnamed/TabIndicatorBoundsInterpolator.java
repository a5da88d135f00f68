/*
 * Moves a tab indicator between two tabs as the fraction v grows, easing its left and right edges
 * on different curves so the indicator stretches and then shrinks.
 */
package unnamed;

import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.google.android.material.tabs.TabLayout;

public final class TabIndicatorBoundsInterpolator extends com.google.android.material.tabs.a {
    @Override
    public final void b(TabLayout tabLayout, View view, View view2, float v, Drawable drawable) {
        RectF left = com.google.android.material.tabs.a.a(tabLayout, view);
        RectF startRight = com.google.android.material.tabs.a.a(tabLayout, view2);
        float leftHorizontalOffsetMultiplier;
        float rightHorizontalOffsetMultiplier;
        // Moving right, the right edge leads with sin and the left trails with 1 - cos; moving
        // left, they swap. At v = 0.5, sin(pi/4) gives about 0.707 and 1 - cos(pi/4) about 0.293.
        if (left.left < startRight.left) {
            leftHorizontalOffsetMultiplier = (float) (1.0d - Math.cos((v * 3.141592653589793d) / 2.0d));
            rightHorizontalOffsetMultiplier = (float) Math.sin((v * 3.141592653589793d) / 2.0d);
        } else {
            leftHorizontalOffsetMultiplier = (float) Math.sin((v * 3.141592653589793d) / 2.0d);
            rightHorizontalOffsetMultiplier = (float) (1.0d - Math.cos((v * 3.141592653589793d) / 2.0d));
        }
        // Only the horizontal edges change; top and bottom are kept from the current bounds, and
        // each edge is interpolated between the two tabs with its own multiplier.
        drawable.setBounds(InterpolationUtils.lerp((int) left.left, leftHorizontalOffsetMultiplier, (int) startRight.left), drawable.getBounds().top, InterpolationUtils.lerp((int) left.right, rightHorizontalOffsetMultiplier, (int) startRight.right), drawable.getBounds().bottom);
    }
}
