/*
 * A transparent view that keeps redrawing itself. The constructor starts a background thread that
 * calls postInvalidate once per frame period. Each onDraw clears the canvas and passes it to
 * Start.DrawOn. anchorView and targetView are static, so they are shared by every instance. onDraw
 * reads anchorView, so it must be assigned before the view is first drawn. Detaching the view
 * interrupts the thread, which ends the loop.
 */
package mod.menu;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.os.Process;
import android.util.Log;
import android.view.View;

public final class OverlayView extends View implements Runnable {
  public static View anchorView;
  public static View targetView;
  private int[] anchorLocation = new int[2];
  private int[] selfLocation = new int[2];
  private Paint strokePaint = new Paint();
  private Paint fillPaint;
  private Paint textPaint;
  private long frameDelayMs;
  private Thread drawThread;

  public OverlayView(Context context, float fps) {
    super(context, null, 0);

    strokePaint.setStyle(Paint.Style.STROKE);
    strokePaint.setAntiAlias(true);
    strokePaint.setColor(Color.rgb(0x00, 0x00, 0x00));

    fillPaint = new Paint();
    fillPaint.setStyle(Paint.Style.FILL);
    fillPaint.setAntiAlias(true);
    fillPaint.setColor(Color.rgb(0x00, 0x00, 0x00));

    textPaint = new Paint();
    textPaint.setStyle(Paint.Style.FILL_AND_STROKE);
    textPaint.setAntiAlias(true);
    textPaint.setColor(Color.rgb(0x00, 0x00, 0x00));
    textPaint.setTextAlign(Paint.Align.CENTER);
    textPaint.setStrokeWidth(1.1f);

    setFocusableInTouchMode(false);
    setBackgroundColor(Color.TRANSPARENT);
    // fps is cut to an int before dividing: 60 gives 16 ms, and 144 gives 6 ms. Any fps below 1
    // becomes 0 and throws ArithmeticException.
    frameDelayMs = 1000 / (int) fps;
    drawThread = new Thread(this);
    // postInvalidate can be called from this non-UI thread, so the loop never touches the view
    // directly.
    drawThread.start();
    setSystemUiVisibility(SYSTEM_UI_FLAG_IMMERSIVE_STICKY | SYSTEM_UI_FLAG_IMMERSIVE | SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | SYSTEM_UI_FLAG_LAYOUT_STABLE | SYSTEM_UI_FLAG_FULLSCREEN | SYSTEM_UI_FLAG_HIDE_NAVIGATION | SYSTEM_UI_FLAG_LOW_PROFILE);
  }

  @Override
  protected final void onDraw(Canvas canvas) {
    super.onDraw(canvas);
    if (canvas != null && getVisibility() == VISIBLE) {
      // Wipes the last frame to fully transparent so earlier drawings do not pile up.
      canvas.drawColor(0, PorterDuff.Mode.CLEAR);
      Start.DrawOn(this, canvas);
      int screenWidth = getResources().getDisplayMetrics().widthPixels;
      anchorView.getLocationOnScreen(anchorLocation);
      getLocationOnScreen(selfLocation);
      int anchorWidth = anchorView.getMeasuredWidth();
      int anchorHeight = anchorView.getMeasuredHeight();
    }
  }

  @Override
  protected final void onDetachedFromWindow() {
    super.onDetachedFromWindow();
    drawThread.interrupt();
  }

  @Override
  public final void run() {
    Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
    // An interrupt during sleep throws and clears the flag. The catch block interrupts again so
    // this check sees it and the loop ends.
    while (drawThread.isAlive() && !drawThread.isInterrupted()) {
      try {
        long start = System.currentTimeMillis();
        postInvalidate();
        long elapsed = System.currentTimeMillis() - start;
        // Sleeps for the rest of the frame, kept between 0 and frameDelayMs: with 16 ms and 3 ms
        // spent, it sleeps 13 ms.
        Thread.sleep(Math.min(Math.max(0L, frameDelayMs - elapsed), frameDelayMs));
      } catch (InterruptedException e) {
        Log.e(Utils.decodeString(""), e.getMessage());
        drawThread.interrupt();
      }
    }
  }
}
