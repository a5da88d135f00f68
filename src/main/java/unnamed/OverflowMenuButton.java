/*
 * Overflow button for an action menu, built on an image view. It is clickable and focusable,
 * styled with the overflow button attribute, shows its content description as a tooltip, and
 * routes clicks to the presenter's n(). It asks for no divider on either side and keeps its
 * background hotspot a square centred on the padded content area.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.SoundEffectConstants;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

public final class OverflowMenuButton extends AppCompatImageView implements ActionMenuChildView {
  public final androidx.appcompat.widget.b overflowPresenter;

  public OverflowMenuButton(androidx.appcompat.widget.b overflowPresenter, Context context) {
    super(context, null, AppCompatAttrs.actionOverflowButtonStyle);
    this.overflowPresenter = overflowPresenter;
    setClickable(true);
    setFocusable(true);
    setVisibility(View.VISIBLE);
    setEnabled(true);
    StringUtils.setTooltipText(this, getContentDescription());
    setOnTouchListener(new OverflowTouchListener(this, this));
  }

  @Override
  public final boolean needsDividerBefore() {
    return false;
  }

  @Override
  public final boolean needsDividerAfter() {
    return false;
  }

  @Override
  public final boolean performClick() {
    // If super.performClick already handled the click through an attached listener, n() is not
    // called. Either way the method reports the click as handled.
    if (!super.performClick()) {
      playSoundEffect(SoundEffectConstants.CLICK);
      overflowPresenter.n();
      return true;
    }
    return true;
  }

  @Override
  public final boolean setFrame(int l, int t, int r, int b) {
    boolean changed = super.setFrame(l, t, r, b);
    Drawable d = getDrawable();
    Drawable bg = getBackground();
    if (d != null && bg != null) {
      final int width = getWidth();
      final int height = getHeight();
      // The hotspot is a square whose side equals the larger dimension. For example, width 48,
      // height 40 and left padding 4 give halfEdge 24, centre (26, 20) and bounds (2, -4, 50, 44),
      // which extend past the view's edges.
      final int halfEdge = Math.max(width, height) / 2;
      final int centerX = (width + (getPaddingLeft() - getPaddingRight())) / 2;
      final int centerY = (height + (getPaddingTop() - getPaddingBottom())) / 2;
      DrawableHelper.setHotspotBounds(bg, centerX - halfEdge, centerY - halfEdge, centerX + halfEdge, centerY + halfEdge);
    }
    return changed;
  }
}
