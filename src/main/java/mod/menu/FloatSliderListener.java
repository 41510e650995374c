/*
 * Passes each seek bar change to FloatSliderView.setValue, turning the integer progress back into
 * a float with the view's scale.
 */
package mod.menu;

import android.widget.SeekBar;

final class FloatSliderListener implements SeekBar.OnSeekBarChangeListener {
  private final FloatSliderView owner;

  FloatSliderListener(FloatSliderView owner) {
    this.owner = owner;
  }

  @Override
  public final void onProgressChanged(SeekBar sb, int progress, boolean fromUser) {
    // Progress 253 with scale 100 gives 2.53, which setValue then rounds.
    owner.setValue(progress / owner.scale);
  }

  @Override
  public final void onStartTrackingTouch(SeekBar sb) {}
  @Override
  public final void onStopTrackingTouch(SeekBar sb) {}
}
