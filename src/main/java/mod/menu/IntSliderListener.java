/*
 * Passes each seek bar progress straight to IntSliderView.setValue, whether the user or code
 * caused the change.
 */
package mod.menu;

import android.widget.SeekBar;

final class IntSliderListener implements SeekBar.OnSeekBarChangeListener {
  private final IntSliderView owner;

  IntSliderListener(IntSliderView owner) {
    this.owner = owner;
  }

  @Override
  public final void onProgressChanged(SeekBar sb, int progress, boolean fromUser) {
    owner.setValue(progress);
  }

  @Override
  public final void onStartTrackingTouch(SeekBar sb) {}
  @Override
  public final void onStopTrackingTouch(SeekBar sb) {}
}
