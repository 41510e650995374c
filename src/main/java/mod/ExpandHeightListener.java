/*
 * On each animation frame, sets menu.panel's height to the animated value; the value is cast to
 * Integer, so the animator must produce ints, and reapplying the params makes the new height take
 * effect.
 */
package mod;

import android.animation.ValueAnimator;
import android.view.ViewGroup;

 final class ExpandHeightListener implements ValueAnimator.AnimatorUpdateListener {
        private final Menu menu;
        ExpandHeightListener(Menu menu) {
            this.menu = menu;
        }
        @Override
        public void onAnimationUpdate(ValueAnimator animation) {
            ViewGroup.LayoutParams lp = menu.panel.getLayoutParams();
            lp.height = (Integer) animation.getAnimatedValue();
            menu.panel.setLayoutParams(lp);
        }
    }
