/*
 * Keeps an integer clamped to [min, max] and shows it in one TextView as the name, a decoded
 * string and the value.
 */
package mod.menu;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class IntValueView extends LinearLayout {
  private int value;
  private int min;
  private int max;
  private String name;
  private TextView label;

  public final void setCallback(ValueListener cb) {
  }

  /**
   * With min 0 and max 10, 15 is stored as 10 and -3 as 0. The label is written only here, so it
   * stays empty until the first call.
   */
  public final void setValue(int val) {
    if (val < min) {
      val = min;
    } else if (val > max) {
      val = max;
    }
    value = val;
    label.setText(name + Utils.decodeString("b3Q=") + value);
  }

  protected IntValueView(Context ctx, String name, int min, int max) {
    super(ctx);
    this.name = name;
    this.min = min;
    this.max = max;
    label = new TextView(ctx);
    addView(label);
  }
}
