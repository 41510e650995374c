/*
 * Bordered vertical box with 4 dp padding that holds, top to bottom, a small grey title, a
 * vertical area and a horizontal area. Callers add their widgets straight to verticalContent or
 * horizontalContent.
 */
package mod.menu;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class CheckPanel extends LinearLayout {
  private final TextView title;
  public final LinearLayout verticalContent;
  public final LinearLayout horizontalContent;

  public CheckPanel(Context context) {
    super(context);
    setOrientation(VERTICAL);
    int pad = Utils.dpToPx(context, 4f);
    setPadding(pad, pad, pad, pad);
    GradientDrawable border = new GradientDrawable();
    border.setStroke(2, Color.GRAY);
    setBackground(border);

    title = new TextView(context);
    title.setTextSize(10);
    title.setTypeface(Typeface.MONOSPACE);
    title.setTextColor(Color.rgb(220, 220, 220));
    addView(title, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);

    verticalContent = new LinearLayout(context);
    verticalContent.setOrientation(VERTICAL);
    addView(verticalContent, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);

    // Added last, so anything placed here sits below every widget in verticalContent.
    horizontalContent = new LinearLayout(context);
    horizontalContent.setOrientation(HORIZONTAL);
    addView(horizontalContent, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
  }

  /**
   * Sets only the title's text; the title stays empty until this is called.
   */
  public final void setText(String text) {
    title.setText(text);
  }
}
