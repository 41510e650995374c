/*
 * Wraps one MediaPlayer for a single asset. load must succeed before play, because it sets the
 * data source and prepares the player synchronously. When playback finishes,
 * SoundCompletionListener calls release, which nulls the player, and play then returns at once.
 */
package mod.menu;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.util.Log;

import java.io.IOException;

public final class SoundPlayer {

  private MediaPlayer player;
  private Context context;

  public SoundPlayer(Context ctx) {
    context = ctx;

    player = new MediaPlayer();
    player.setAudioStreamType(AudioManager.STREAM_MUSIC);
    player.setOnCompletionListener(new SoundCompletionListener(this));
  }

  public final void play() {
    if (player == null) {
      return;
    }
    if (player.isPlaying()) {
      // If a sound is already playing, it rewinds to the start instead of starting a second one.
      player.seekTo(0);
    }
    try {
      player.start();
    } catch (IllegalStateException e) {
      Log.e(Utils.decodeString(""), Utils.decodeString("") + e.getMessage());
    }
  }

  public final void load(String file) {
    try {
      AssetFileDescriptor fd = context.getAssets().openFd(file);
      player.setDataSource(fd.getFileDescriptor(), fd.getStartOffset(), fd.getLength());
      // MediaPlayer allows the descriptor to be closed as soon as setDataSource returns.
      fd.close();
      player.prepare();
    } catch (IOException e) {
      Log.e(Utils.decodeString(""), Utils.decodeString("") + e.getMessage());
    }
  }

  /**
   * Nulling the field makes repeat calls harmless and makes later play calls return early.
   */
  public final void release() {
    if (player != null) {
      player.release();
      player = null;
    }
  }
}
