/*
 * Builds and shows a custom short toast: an info icon and white text on a mostly opaque
 * accent-coloured bar at the bottom end of the screen. The shared queue holds the toasts that are
 * shown, and its size sets how far up the next one is placed, so toasts that overlap stack. Each
 * show posts a ToastRemover on the main looper 1400 ms later.
 */
package mod.menu;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.util.LinkedList;
import java.util.Queue;

public final class Toaster {
  /**
   * Shared by every show call; only its size is read here.
   */
  static final Queue queue = new LinkedList();
  private static final Handler handler = new Handler(Looper.getMainLooper());
  private static final int accentColor = Color.argb(0xFF, 0x00, 0xBF, 0xFF);

  public static void show(Context context, String text) {
    LinearLayout layout = new LinearLayout(context);
    layout.setOrientation(LinearLayout.HORIZONTAL);
    layout.setPadding(50, 10, 50, 10);
    layout.setGravity(Gravity.CENTER_VERTICAL);
    // Padding, minimum width and icon size are raw pixels, not dp.
    layout.setMinimumWidth(1000);

    GradientDrawable drawable = new GradientDrawable();
    drawable.setColor(accentColor);
    // 230 of 255, so the bar is slightly see-through.
    drawable.setAlpha(230);
    layout.setBackground(drawable);

    ImageView icon = new ImageView(context);
    icon.setImageResource(android.R.drawable.ic_dialog_info);
    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(80, 80);
    icon.setLayoutParams(params);
    layout.addView(icon);

    TextView textView = new TextView(context);
    textView.setText(text);
    textView.setTextColor(Color.WHITE);
    textView.setTextSize(14);
    textView.setPadding(10, 0, 0, 0);
    layout.addView(textView);

    Toast toast = new Toast(context);
    toast.setDuration(Toast.LENGTH_SHORT);
    toast.setView(layout);
    // Stack toasts upwards by the number already queued
    toast.setGravity(Gravity.END | Gravity.BOTTOM, 50, 160 * queue.size());
    // Added after the offset is taken, so the first toast sits at 0, the second 160 px higher and
    // the third 320 px higher.
    queue.add(toast);
    toast.show();
    handler.postDelayed(new ToastRemover(), 1400);
  }
}
