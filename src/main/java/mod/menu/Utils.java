/*
 * Helpers for dp-to-pixel conversion and for loading asset images.
 */
package mod.menu;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import java.io.IOException;
import java.io.InputStream;

public final class Utils {
  /** Hands the hidden string back as it is: no decoder ships here. */
  public static String decodeString(String s) {
    return s;
  }

  public static int dpToPx(Context context, float dp) {
    // Adds 0.5 before truncating, which rounds to the nearest pixel: 10 dp at density 2.625 is
    // 26.25, plus 0.5 gives 26.75, stored as 26.
    return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
  }

  public static void loadAssetInto(Context context, ImageView view, String filename) {
    // A missing or unreadable asset is ignored, and the view keeps its old drawable.
    try {
      InputStream is = context.getAssets().open(filename);
      view.setImageDrawable(Drawable.createFromStream(is, null));
      is.close();
    } catch (IOException ignored) {}
  }
}
