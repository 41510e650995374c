package mod.menu;

import android.content.Context;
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
    if (player != null && player.isPlaying()) {
      player.stop();
    }
    try {
      player.start();
    } catch (IllegalStateException e) {
      Log.e(Utils.decodeString(""), (new StringBuffer()).append(Utils.decodeString("")).append(e.getMessage()).toString());
    }
  }

  public final void load(String file) {
    try {
      player.setDataSource(context.getAssets().openFd(file).getFileDescriptor(), context.getAssets().openFd(file).getStartOffset(), context.getAssets().openFd(file).getLength());
      player.prepare();
    } catch (IOException e) {
      Log.e(Utils.decodeString(""), (new StringBuffer()).append(Utils.decodeString("")).append(e.getMessage()).toString());
    }
  }

  public final void release() {
    if (player != null) {
      player.release();
      player = null;
    }
  }
}
