/*
 * Lets a finger drag an ImageView, keeping the grabbed point under the finger and the view inside
 * the width by height area. Each new position is written into the passed-in posX and posY arrays.
 */
package mod;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

 final class DragTouchListener implements View.OnTouchListener {
        private final Menu menu;
        private final ImageView image;
        private final int width, height;
        private final int[] posX, posY;
        private float offsetX, offsetY;
        /**
         * Note the argument order: width, posX, height, posY.
         */
        DragTouchListener(Menu menu, ImageView image, int width, int[] posX, int height, int[] posY) {
            this.menu = menu;
            this.image = image;
            this.width = width;
            this.posX = posX;
            this.height = height;
            this.posY = posY;
        }
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    // Example: a view at x 100 touched at raw x 130 gives offset 30, so a move to
                    // raw 250 places it at 220, clamped to width minus the image width.
                    offsetX = event.getRawX() - posX[0];
                    offsetY = event.getRawY() - posY[0];
                    break;
                case MotionEvent.ACTION_MOVE:
                    posX[0] = Math.max(0, Math.min((int) (event.getRawX() - offsetX), width - image.getWidth()));
                    posY[0] = Math.max(0, Math.min((int) (event.getRawY() - offsetY), height - image.getHeight()));
                    image.setX(posX[0]);
                    image.setY(posY[0]);
                    break;
            }
            return true;
        }
    }
