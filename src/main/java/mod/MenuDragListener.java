/*
 * Drags the whole menu window: each move shifts the static Menu.layoutParams by the finger's
 * travel since the last event and pushes them to the window manager for rootFrame.
 */
package mod;

import android.view.MotionEvent;
import android.view.View;

 final class MenuDragListener implements View.OnTouchListener {
        private final Menu menu;
        private float downX, downY;
        MenuDragListener(Menu menu) {
            this.menu = menu;
        }
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    downX = event.getRawX();
                    downY = event.getRawY();
                    break;
                case MotionEvent.ACTION_MOVE:
                    Menu.layoutParams.x += (int) (event.getRawX() - downX);
                    Menu.layoutParams.y += (int) (event.getRawY() - downY);
                    menu.windowManager.updateViewLayout(menu.rootFrame, Menu.layoutParams);
                    // Resetting the reference point makes each move add only its own delta; for
                    // example, a down at 100 followed by moves to 130 and 140 adds 30, then 10.
                    downX = event.getRawX();
                    downY = event.getRawY();
                    break;
            }
            return true;
        }
    }
