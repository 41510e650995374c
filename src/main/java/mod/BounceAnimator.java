/*
 * Moves an ImageView around a width by height area one step per frame and bounces it off the
 * edges. It then reposts itself on the handler every 16 ms, so it keeps running until it is
 * removed from that handler. Position and velocity sit in one-element arrays, so whoever passed
 * them in sees every update.
 */
package mod;

import android.os.Handler;
import android.widget.ImageView;

import java.util.Random;

 final class BounceAnimator implements Runnable {
        private final Menu menu;
        private final Random random;
        private final int[] dx, dy;
        private final ImageView image;
        private final int[] posX, posY;
        private final int width, height;
        private final Handler handler;
        BounceAnimator(Menu menu, Random random, int[] dx, int[] dy, ImageView image, int[] posX, int[] posY, int width, int height, Handler handler) {
            this.menu = menu;
            this.random = random;
            this.dx = dx;
            this.dy = dy;
            this.image = image;
            this.posX = posX;
            this.posY = posY;
            this.width = width;
            this.height = height;
            this.handler = handler;
        }
        @Override
        public void run() {
            posX[0] += dx[0];
            posY[0] += dy[0];
            // at an edge the logo turns back, at a random speed of 1 to 3 px a frame
            if (posX[0] <= 0 || posX[0] >= width - image.getWidth()) {
                // Example: with width 500 and an image 100 wide, posX 402 clamps to 400. Since 400
                // is not 0, the new dx is negative, from -1 to -3.
                posX[0] = Math.max(0, Math.min(posX[0], width - image.getWidth()));
                dx[0] = (posX[0] == 0 ? 1 : -1) * (1 + random.nextInt(3));
            }
            if (posY[0] <= 0 || posY[0] >= height - image.getHeight()) {
                posY[0] = Math.max(0, Math.min(posY[0], height - image.getHeight()));
                dy[0] = (posY[0] == 0 ? 1 : -1) * (1 + random.nextInt(3));
            }
            image.setX(posX[0]);
            image.setY(posY[0]);
            handler.postDelayed(this, 16L);
        }
    }
