/*
 * A grey corner grip drawn as the filled lower-right half of its bounds. Its ResizeTouchListener
 * turns drags on it into new sizes for the given LinearLayout.
 */
package mod.menu;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.view.View;
import android.widget.LinearLayout;

public final class ResizeHandle extends View {
  public ResizeHandle(Context context, LinearLayout parent) {
    super(context);
    setOnTouchListener(new ResizeTouchListener(this, parent));
  }

  /**
   * Used by the touch listener to turn the 30 dp minimum size into pixels.
   */
  public final int dpToPx(float dp) {
    float density = getResources().getDisplayMetrics().density;
    return (int) (dp * density + 0.5f);
  }

  @Override
  protected final void onDraw(Canvas canvas) {
    super.onDraw(canvas);
    int width = getWidth();
    int height = getHeight();
    Path path = new Path();
    // The points (0,h), (w,h) and (w,0) form a right triangle whose square corner sits at the
    // bottom right.
    path.moveTo(0, height);
    path.lineTo(width, height);
    path.lineTo(width, 0);
    path.close();
    RectF oval = new RectF(width, height, width, height);
    path.addArc(oval, 0, -90);
    Paint paint = new Paint();
    paint.setColor(Color.GRAY);
    paint.setStyle(Paint.Style.FILL);
    canvas.drawPath(path, paint);
  }
}
