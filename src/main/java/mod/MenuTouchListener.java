/*
 * Tells drags from taps on the menu header by elapsed time. Moves held longer than 100 ms shift
 * the menu window. A release within 100 ms of touch-down toggles the panel between collapsed and
 * its saved height. The listener's own expanded flag starts false, matching the panel that Menu's
 * constructor collapses.
 */
package mod;

import android.animation.ValueAnimator;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import mod.menu.SoundPlayer;
import mod.menu.Utils;

 final class MenuTouchListener implements View.OnTouchListener {
        private final Menu menu;
        private final LinearLayout panel;
        private float downX, downY;
        private long downTime;
        private boolean expanded;
        MenuTouchListener(Menu menu, LinearLayout panel) {
            this.menu = menu;
            this.panel = panel;
            this.expanded = false;
        }
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    downX = event.getRawX();
                    downY = event.getRawY();
                    downTime = System.currentTimeMillis();
                    break;
                case MotionEvent.ACTION_MOVE:
                    // Moves in the first 100 ms are ignored; after that, each move adds the delta
                    // since the last event to the window offset and resets the reference point.
                    // For example, raw x going from 300 to 320 adds 20 to layoutParams.x.
                    if (System.currentTimeMillis() - downTime > 100) {
                        float dx = event.getRawX() - downX;
                        float dy = event.getRawY() - downY;
                        Menu.layoutParams.x += (int) dx;
                        Menu.layoutParams.y += (int) dy;
                        menu.windowManager.updateViewLayout(menu.rootFrame, Menu.layoutParams);
                        downX = event.getRawX();
                        downY = event.getRawY();
                    }
                    break;
                case MotionEvent.ACTION_UP:
                    // A tap is judged only by time, not distance, so a quick swipe under 100 ms
                    // also toggles the panel.
                    if (System.currentTimeMillis() - downTime < 100) {
                        if (expanded) {
                            menu.animateCollapse();
                            panel.removeView(menu.imageView);
                            menu.resizeHandle.setVisibility(View.GONE);
                            menu.toggleLabel.setText(Utils.decodeString("fg=="));
                        } else {
                            SoundPlayer snd = new SoundPlayer(menu.context);
                            snd.load(Utils.decodeString(""));
                            snd.play();
                            // Grows from the current drawn height back to menu.panelHeight: the
                            // height saved by the last collapse, or 180 dp if no collapse has run
                            // since the constructor.
                            ValueAnimator anim = ValueAnimator.ofInt(menu.panel.getHeight(), menu.panelHeight);
                            anim.addUpdateListener(new ExpandHeightListener(menu));
                            anim.setDuration(300);
                            anim.start();
                            menu.expanded = true;
                            menu.resizeHandle.setVisibility(View.VISIBLE);
                            menu.toggleLabel.setText(Utils.decodeString("eA=="));
                        }
                        // The flag flips only on a tap, so drags never change the expand state.
                        expanded = !expanded;
                    }
                    break;
            }
            // Returning true consumes every event, including ones ignored above.
            return true;
        }
    }
