/*
 * Makes the holder's view visible when the animation starts; at the end it restores full opacity,
 * detaches this listener and clears the holder's animation reference.
 */
package unnamed;

public final class FadeOutCallback extends ViewAnimationListener {
   public final ViewHolderRef holderRef;

   public FadeOutCallback(ViewHolderRef holderRef) {
      super(0);
      this.holderRef = holderRef;
   }

   @Override
   public final void onAnimationEnd() {
      ActivityDelegateOwner owner = (ActivityDelegateOwner)this.holderRef.holder;
      owner.view.setAlpha(1.0F);
      owner.animation.setListener(null);
      owner.animation = null;
   }

   @Override
   public final void onAnimationStart() {
      ((ActivityDelegateOwner)this.holderRef.holder).view.setVisibility(0);
   }
}
