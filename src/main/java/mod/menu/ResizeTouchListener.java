/*
 * Resizes a layout by dragging. On down it records the screen touch point and the layout's size.
 * Each move sets the size to the start size plus the drag distance, and on up it requests a new
 * layout. The target's layout params must be FrameLayout.LayoutParams, since they are cast to that
 * type on every accepted move.
 */
package mod.menu;

import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

final class ResizeTouchListener implements View.OnTouchListener {
  private final ResizeHandle handle;
  private final LinearLayout target;
  private float downRawX, downRawY;
  private int startWidth, startHeight;

  ResizeTouchListener(ResizeHandle handle, LinearLayout target) {
    this.handle = handle;
    this.target = target;
  }

  @Override
  public final boolean onTouch(View v, MotionEvent event) {
    switch (event.getAction()) {
      case MotionEvent.ACTION_DOWN:
      // Raw screen coordinates keep the drag distance steady while the handle itself moves as the
      // target grows.
      downRawX = event.getRawX();
      downRawY = event.getRawY();
      startWidth = target.getWidth();
      startHeight = target.getHeight();
      break;
      case MotionEvent.ACTION_MOVE:
      float dx = event.getRawX() - downRawX;
      float dy = event.getRawY() - downRawY;
      // From 300x200 px, a drag of +50, -20 gives 350x180.
      int newWidth = startWidth + (int) dx;
      int newHeight = startHeight + (int) dy;
      // If either side would fall below 30 dp, the whole move is skipped and both sides stay as
      // they are.
      if (newWidth >= handle.dpToPx(30f) && newHeight >= handle.dpToPx(30f)) {
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) target.getLayoutParams();
        lp.width = newWidth;
        lp.height = newHeight;
        target.setLayoutParams(lp);
      }
      break;
      case MotionEvent.ACTION_UP:
      target.requestLayout();
      break;
      default:
      break;
    }
    // Consuming every event keeps the rest of the gesture, the moves and the up, coming to this
    // listener.
    return true;
  }
}
