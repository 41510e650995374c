/*
 * Collapsible section: a 25 dp dark title bar above a content box that is indented 5 dp and starts
 * GONE. Each tap on the title shows or hides that box through DropdownClickListener.
 */
package mod.menu;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class DropdownView extends LinearLayout {
  private final LinearLayout content;

  public DropdownView(Context context, String title) {
    super(context);
    setOrientation(VERTICAL);

    TextView titleView = new TextView(context);
    titleView.setText(title);
    titleView.setTextSize(11);
    titleView.setTypeface(Typeface.MONOSPACE);
    titleView.setTextColor(Color.WHITE);
    titleView.setGravity(Gravity.CENTER_VERTICAL);
    titleView.setPadding(Utils.dpToPx(context, 5f), 0, 0, 0);
    GradientDrawable shape = new GradientDrawable();
    shape.setColor(Color.rgb(40, 40, 40));
    shape.setStroke(2, Color.GRAY);
    titleView.setBackground(shape);
    // WidgetsTest finds the title as child 0, so it must stay the first view added.
    addView(titleView, LayoutParams.MATCH_PARENT, Utils.dpToPx(context, 25f));

    content = new LinearLayout(context);
    content.setOrientation(VERTICAL);
    content.setPadding(Utils.dpToPx(context, 5f), 0, 0, 0);
    content.setVisibility(GONE);
    addView(content, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
    titleView.setOnClickListener(new DropdownClickListener(content));
  }

  /**
   * Callers add their widgets to this box, not to the DropdownView itself, so that the widgets
   * collapse with the section.
   */
  public final LinearLayout getContent() {
    return content;
  }
}
