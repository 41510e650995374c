package mod.menu;

import android.widget.LinearLayout;
import android.widget.TextView;

public final class IntValueView extends LinearLayout {
  private int value;

  public final void setCallback(ValueListener cb) {
  }

  public final void setValue(int val) {
    if (val < 0) {
      val = 0;
    } else if (val > 0) {
      val = 0;
    }
    value = val;
    ((TextView) null).setText((new StringBuffer()).append((new StringBuffer()).append((String) null).append(Utils.decodeString("b3Q=")).toString()).append(String.valueOf(value)).toString());
  }

  protected IntValueView() {
    super(null);
  }
}
