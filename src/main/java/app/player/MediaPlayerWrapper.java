package app.player;

import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.view.Surface;
import android.view.SurfaceHolder;

/**
 * A MediaPlayer driven from its own thread: calls are posted as messages to {@link #handler}
 * (107 set the video source, 110 set the display holder, 111 set the surface texture).
 */
public class MediaPlayerWrapper {
    public final MediaPlayer mediaPlayer = new MediaPlayer();
    /** The video source last set through message 107. */
    public Object videoSource;
    private HandlerThread thread;
    private Handler handler;
    private Surface surface;

    /** Starts the player thread and its handler the first time they are needed. */
    public static void ensureHandler(MediaPlayerWrapper player) {
        synchronized (player) {
            if (player.handler != null) {
                return;
            }
            player.thread = new HandlerThread("MediaPlayerWrapper");
            player.thread.start();
            Looper looper = player.thread.getLooper();
            if (looper == null) {
                return;
            }
            player.handler = new Handler(looper) {
                @Override
                public void handleMessage(Message msg) {
                    player.handleMessage(msg);
                }
            };
        }
    }

    public static Handler getHandler(MediaPlayerWrapper player) {
        return player.handler;
    }

    private void handleMessage(Message msg) {
        try {
            switch (msg.what) {
                case 107:
                    videoSource = msg.obj;
                    break;
                case 110:
                    mediaPlayer.setDisplay((SurfaceHolder) msg.obj);
                    break;
                case 111:
                    Surface previous = surface;
                    surface = new Surface((SurfaceTexture) msg.obj);
                    try {
                        mediaPlayer.setSurface(surface);
                    } finally {
                        if (previous != null) {
                            previous.release();
                        }
                    }
                    break;
                default:
                    break;
            }
        } catch (IllegalStateException e) {
            // A released player ignores further calls.
        }
    }
}
