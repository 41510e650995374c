/*
 * A labelled slider for integer values: the name and the current value sit in a top row, and a
 * seek bar sits below it in a 25 dp strip. The progress is the value itself, with no scaling.
 * setValue moves the seek bar, rewrites the value text and calls the IntCallback held in the
 * public callback field. The whole view is set to 40 dp tall.
 */
package mod.menu;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

public final class IntSliderView extends LinearLayout {
  private Context context;
  private SeekBar slider;
  private TextView label;
  /**
   * Assigned directly by callers; setValue calls it only when it is non-null.
   */
  public IntCallback callback;
  private TextView valueLabel;

  public IntSliderView(Context ctx, String name, int min, int value, int max) {
    super(ctx);
    context = ctx;
    Color.parseColor(Utils.decodeString(""));
    LinearLayout row = new LinearLayout(context);
    label = new TextView(context);
    label.setText(name);
    label.setTextSize(8);
    label.setTypeface(Typeface.MONOSPACE);
    label.setTextColor(Color.WHITE);
    label.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
    GradientDrawable border = new GradientDrawable();
    border.setStroke(0, -1046758);
    setBackgroundDrawable(border);
    row.addView(label, LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
    valueLabel = new TextView(context);
    valueLabel.setText(String.valueOf(value));
    valueLabel.setTextSize(9);
    valueLabel.setTypeface(Typeface.MONOSPACE);
    valueLabel.setTextColor(Color.WHITE);
    valueLabel.setGravity(Gravity.CENTER_VERTICAL | Gravity.RIGHT);
    row.addView(valueLabel, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    row.setOrientation(HORIZONTAL);
    row.setGravity(Gravity.CENTER_VERTICAL);
    addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, 1.0f));
    LinearLayout seekbarWrap = new LinearLayout(context);
    slider = new SeekBar(context);
    // The seek bar keeps its progress within min and max, so an initial value outside that range
    // is clamped on the bar, while the text set earlier still shows the value as passed.
    slider.setMax(max);
    slider.setMin(min);
    slider.setProgress(value);
    GradientDrawable thumb = new GradientDrawable();
    thumb.setColor(Color.parseColor(Utils.decodeString("")));
    thumb.setStroke(3, Color.parseColor(Utils.decodeString("")));
    thumb.setSize(20, 40);
    thumb.setCornerRadius(0f);
    slider.setPadding(0, 0, 0, 0);
    thumb.setTintMode(PorterDuff.Mode.MULTIPLY);
    slider.setThumb(thumb);
    GradientDrawable progress = new GradientDrawable();
    progress.setColor(Color.TRANSPARENT);
    progress.setStroke(2, Color.GRAY);
    progress.setSize(-1, 40);
    progress.setCornerRadius(0f);
    progress.setTintMode(PorterDuff.Mode.MULTIPLY);
    slider.setProgressDrawable(progress);
    slider.setOnSeekBarChangeListener(new IntSliderListener(this));
    seekbarWrap.addView(slider, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, 1.0f));
    int seekWrapHeight = (int) (25.0f * context.getResources().getDisplayMetrics().density + 0.5f);
    addView(seekbarWrap, new LayoutParams(LayoutParams.MATCH_PARENT, seekWrapHeight, 0.0f));
    setPadding(0, 0, 0, 3);
    setOrientation(VERTICAL);
    setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, Utils.dpToPx(ctx, 40.0f)));
  }

  public final void setCallback(ValueListener cb) {
  }

  /**
   * Setting 5 while the bar is at 7 changes the progress, so IntSliderListener calls back in with
   * 5. That inner call finds the progress unchanged and stops. The label and callback get val as
   * passed, even if the seek bar clamps it.
   */
  public final void setValue(int val) {
    slider.setProgress(val);
    valueLabel.setText(String.valueOf(val));
    if (callback != null) callback.onValueChanged(val);
  }
}
