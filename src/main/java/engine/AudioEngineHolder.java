package engine;

import android.content.res.AssetManager;
import android.media.AudioAttributes;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;

import com.frame.mvvm.base.Ktx;

import java.io.IOException;

import media.MediaPlayerHolder;

/**
 * The one audio engine of the sleep music player: a MediaPlayer that starts each source as soon
 * as it is prepared. state is 1 while preparing, 2 when playing, 3 after an error.
 */
public final class AudioEngineHolder {
    public static AudioEngineHolder instance;

    public final MediaPlayerHolder playerHolder = new MediaPlayerHolder();
    public final AssetManager assets;
    /** How often (ms) the progress listener is told the position. */
    public int progressStep = 1000;
    public Object onProgressListener;
    public int state;
    /**
     * Posts progressRunnable (app.dispatch.TaskDispatcher kind 13 on this engine, set in the
     * constructor and started when a source plays), which tells the progress listener the position every progressStep ms.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    public Runnable progressRunnable;

    private AudioEngineHolder() {
        this.assets = Ktx.Companion.getApp().getAssets();
        MediaPlayer player = (MediaPlayer) playerHolder.mediaPlayer;
        player.setAudioAttributes(new AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_MEDIA)
                .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                .build());
        progressRunnable = new app.dispatch.TaskDispatcher(this, 13);
        player.setOnPreparedListener(mp -> {
            mp.start();
            setState(2);
            // The progress poll (it reposts itself every progressStep ms) starts with playback.
            handler.removeCallbacks(progressRunnable);
            handler.post(progressRunnable);
        });
        player.setOnErrorListener((mp, what, extra) -> {
            setState(3);
            return true;
        });
    }

    public static synchronized AudioEngineHolder getEngine() {
        if (instance == null) {
            instance = new AudioEngineHolder();
        }
        return instance;
    }

    /** Plays a URL or file path. */
    public void setSource(String path) {
        MediaPlayer player = (MediaPlayer) playerHolder.mediaPlayer;
        try {
            player.reset();
            player.setDataSource(path);
            setState(1);
            player.prepareAsync();
        } catch (IOException | IllegalStateException e) {
            setState(3);
        }
    }

    /** Whether path names a file in the app's assets. */
    public boolean canOpen(String path) {
        try {
            assets.openFd(path).close();
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    public void setState(int state) {
        this.state = state;
    }
}
