/*
 * Handles a MediaPlayer finishing playback by resetting the player held in the shared config, then
 * running the given callback.
 */
package app.media2;

import android.media.MediaPlayer;

import kotlin.jvm.functions.Function0;

public final class PlayerCompletionListener implements MediaPlayer.OnCompletionListener {
    public final BreatheConfig config;
    public final Function0 onComplete;

    public PlayerCompletionListener(BreatheConfig config, Function0 function0) {
        this.config = config;
        this.onComplete = function0;
    }

    @Override
    public final void onCompletion(MediaPlayer mediaPlayer) {
        // The reset comes first, so the callback finds the player back in its idle state and free
        // to be set up again.
        this.config.player.reset();
        this.onComplete.invoke();
    }
}
