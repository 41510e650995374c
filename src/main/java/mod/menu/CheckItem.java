/*
 * A toggle row made of a small bordered square holding an icon, followed by a text label. Clicks
 * on the square, the label or the row itself all go to one shared CheckClickListener. setChecked
 * stores the new state, notifies the BoolListener if one is set, and then scales the icon in or
 * out. The animating flag keeps a new scale animation from starting while it is set, and the
 * shrink animation is the only one given an AnimationEndListener.
 */
package mod.menu;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.io.IOException;
import java.io.InputStream;

public final class CheckItem extends LinearLayout {
  private Context context;
  private TextView label;
  private BoolListener callback;
  private LinearLayout container;
  /**
   * Current state; setChecked acts only when the value passed differs from this one.
   */
  boolean checked = false;
  ImageView icon;
  /**
   * Set by setChecked before a scale starts. For a grow, animateScale clears it at once; for a
   * shrink it stays set after animateScale returns.
   */
  boolean animating = false;

  public CheckItem(Context context) {
    super(context);
    this.context = context;
    setOrientation(HORIZONTAL);

    container = new LinearLayout(this.context);
    GradientDrawable shape = new GradientDrawable();
    shape.setCornerRadius(10f);
    shape.setStroke(2, Color.GRAY);
    container.setBackground(shape);
    container.setPadding(3,3,3,3);
    LayoutParams containerParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    containerParams.setMargins(0, 8, 0, 8);
    container.setLayoutParams(containerParams);

    icon = new ImageView(this.context);
    icon.setColorFilter(Color.parseColor(Utils.decodeString("")));
    loadAsset(icon, Utils.decodeString(""));
    // Hidden until the first setChecked(true), which makes it visible before growing it from zero.
    icon.setVisibility(INVISIBLE);
    container.addView(icon, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);

    label = new TextView(this.context);
    label.setTextSize(10);
    label.setTypeface(Typeface.MONOSPACE);
    label.setTextColor(Color.rgb(220, 220, 220));
    label.setGravity(Gravity.CENTER_VERTICAL);
    label.setPadding(10, 0, 0, 0);
    LayoutParams labelParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    labelParams.setMargins(0, 8, 0, 8);
    label.setLayoutParams(labelParams);

    // The box is 20 dp square inside a row 23 dp tall, and the label takes the remaining width.
    addView(container, dpToPx(20f), dpToPx(20f));
    addView(label, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);

    setOrientation(HORIZONTAL);
    setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, dpToPx(23f)));
    CheckClickListener listener = new CheckClickListener(this);
    container.setOnClickListener(listener);
    label.setOnClickListener(listener);
    setOnClickListener(listener);
    // checked already starts false, so this call changes nothing and fires no callback.
    setChecked(false);
  }

  private int dpToPx(float dp) {
    // Rounds to the nearest pixel: 20 dp at density 2.75 is 55.0 + 0.5, truncated to 55.
    return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
  }

  private void animateScale(float start, float end) {
    // Scales both axes around the icon's centre over 200 ms. Fill-after keeps the end scale, so a
    // shrunk icon stays at size zero until the next grow.
    ScaleAnimation anim = new ScaleAnimation(start, end, start, end, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
    anim.setDuration(200);
    anim.setFillAfter(true);
    if (end == 0f) {
      anim.setAnimationListener(new AnimationEndListener(this));
    } else {
      animating = false;
    }
    icon.startAnimation(anim);
  }

  /**
   * If the asset cannot be opened or read, the IOException is dropped and the view keeps whatever
   * image it had.
   */
  private void loadAsset(ImageView view, String filename) {
    InputStream is;
    try {
      is = context.getAssets().open(filename);
      view.setImageDrawable(Drawable.createFromStream(is, null));
      is.close();
    } catch (IOException ignored) {}
  }

  public final void setCallback(BoolListener cb) {
    callback = cb;
  }

  /**
   * The callback fires before the animation check, so it is notified even when no animation starts
   * because one is already running.
   */
  public final void setChecked(boolean val) {
    if (checked != val) {
      checked = val;
      if (callback != null) {
        callback.onToggled(val);
      }
      if (!animating) {
        animating = true;
        if (val) {
          icon.setVisibility(VISIBLE);
          animateScale(0f, 1f);
        } else {
          animateScale(1f, 0f);
        }
      }
    }
  }

  public final void setText(String txt) {
    label.setText(txt);
  }
}
