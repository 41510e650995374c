/*
 * Releases its SoundPlayer's media player when playback ends, so each SoundPlayer plays through
 * once.
 */
package mod.menu;

import android.media.MediaPlayer;

final class SoundCompletionListener implements MediaPlayer.OnCompletionListener {
  private final SoundPlayer owner;

  SoundCompletionListener(SoundPlayer owner) {
    this.owner = owner;
  }

  @Override
  public final void onCompletion(MediaPlayer mp) {
    owner.release();
  }
}
