/*
 * ImageView that forwards its own animation start and end callbacks to an optional listener,
 * passing the view's current animation. It also recolours a ShapeDrawable background in place
 * through that drawable's paint, where the inherited method would set a new background.
 */
package unnamed;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.drawable.ShapeDrawable;
import android.view.animation.Animation;
import android.widget.ImageView;

public final class AnimatedImageView extends ImageView {
  
  /**
   * Can be set or cleared by the owner at any time. While it is null, start and end events are
   * simply not forwarded.
   */
  public Animation.AnimationListener animationListener;
  
  public AnimatedImageView( Context context ) {
    super( context );
  }

  @Override
  public void onAnimationEnd() {
    super.onAnimationEnd();
    if(animationListener != null) {
      animationListener.onAnimationEnd( getAnimation() );
    }
  }

  @Override
  public void onAnimationStart() {
    super.onAnimationStart();
    if(animationListener != null) {
      animationListener.onAnimationStart( getAnimation() );
    }
  }

  @Override
  public void onMeasure( int widthMeasureSpec, int heightMeasureSpec ) {
    super.onMeasure( widthMeasureSpec, heightMeasureSpec );
  }

  @Override
  public void setBackgroundColor( int color ) {
    // Only the paint of a ShapeDrawable background is recoloured, and super is not called. With
    // any other background, or none, the call changes nothing.
    if( getBackground() instanceof ShapeDrawable ) {
      ShapeDrawable shapeDrawable = (ShapeDrawable) getBackground();
      Paint paint = shapeDrawable.getPaint();
      paint.setColor( color );
    }
  }

}
