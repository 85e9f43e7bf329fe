package media;

import android.media.MediaPlayer;

/** Holds the MediaPlayer of the audio engine and the asset file it plays, if any. */
public class MediaPlayerHolder {
    public Object mediaPlayer = new MediaPlayer();
    public Object assetFd;
}
