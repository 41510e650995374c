/*
 * These native methods need the native library loaded first; otherwise calling them throws
 * UnsatisfiedLinkError.
 */
package mod.menu;

import android.graphics.Canvas;
import android.view.View;

/** Drawing entry of the native half: it keeps the overlay's size and draws each frame. */
public final class Start {
  public static native void LoadGfxState(int width, int height);
  public static native void DrawOn(View view, Canvas canvas);
}
