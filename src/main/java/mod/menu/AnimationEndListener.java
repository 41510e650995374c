/*
 * When a CheckItem's animation ends, hides its icon and clears its animating flag; start and
 * repeat events are ignored.
 */
package mod.menu;

import android.view.View;
import android.view.animation.Animation;

final class AnimationEndListener implements Animation.AnimationListener {
  private final CheckItem owner;

  AnimationEndListener(CheckItem owner) {
    this.owner = owner;
  }

  @Override
  public final void onAnimationEnd(Animation animation) {
    owner.icon.setVisibility(View.INVISIBLE);
    owner.animating = false;
  }

  @Override
  public final void onAnimationStart(Animation animation) {}
  @Override
  public final void onAnimationRepeat(Animation animation) {}
}
