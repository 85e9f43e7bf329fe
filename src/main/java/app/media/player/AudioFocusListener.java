/*
 * Relays Android audio-focus changes to the shared PlayerController, but only while the playlist
 * has a category. On permanent loss (-1, AUDIOFOCUS_LOSS) it pauses a playing engine. On gain (1,
 * AUDIOFOCUS_GAIN) it refreshes the current track and replays it.
 */
package app.media.player;

import android.media.AudioManager;

import music.MusicCategoryData;

public final class AudioFocusListener implements AudioManager.OnAudioFocusChangeListener {
    public final PlayerController player;

    public AudioFocusListener(PlayerController player) {
        this.player = player;
    }

    @Override // android.media.AudioManager.OnAudioFocusChangeListener
    public final void onAudioFocusChange(int focusChange) {
        if ((MusicCategoryData) this.player.playlist.category != null) {
            // Other values, such as transient losses, fall through and change nothing.
            if (focusChange == -1) {
                if (PlayerController.isMediaPlaying()) {
                    this.player.pause();
                }
            } else if (focusChange == 1) {
                this.player.refreshTrackInfo(-1, true);
                this.player.resumeOrReplay();
            }
        }
    }
}
