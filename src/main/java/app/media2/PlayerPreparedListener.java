/*
 * Starts playback on the player held in the shared config as soon as that player reports it is
 * prepared.
 */
package app.media2;

import android.media.MediaPlayer;

public final class PlayerPreparedListener implements MediaPlayer.OnPreparedListener {
    public final BreatheConfig config;

    public PlayerPreparedListener(BreatheConfig config) {
        this.config = config;
    }

    @Override
    public final void onPrepared(MediaPlayer mediaPlayer) {
        this.config.player.start();
    }
}
