/*
 * Full-width, 30 dp high monospace button. Taps go through ActionClickListener to the single
 * ActionListener set last, and until setCallback is called a tap does nothing.
 */
package mod.menu;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.widget.Button;
import android.widget.LinearLayout;

public final class ActionButton extends Button {
  /**
   * Package-private so that ActionClickListener can read it at each click; null means no action.
   */
  ActionListener callback;

  public ActionButton(Context context, String label) {
    super(context);
    setText(label);
    setAllCaps(false);
    setTextSize(10);
    setTypeface(Typeface.MONOSPACE);
    setTextColor(Color.WHITE);
    GradientDrawable shape = new GradientDrawable();
    shape.setColor(Color.rgb(60, 60, 60));
    shape.setStroke(2, Color.GRAY);
    setBackground(shape);
    setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, Utils.dpToPx(context, 30f)));
    setOnClickListener(new ActionClickListener(this));
  }

  public final void setCallback(ActionListener cb) {
    callback = cb;
  }
}
