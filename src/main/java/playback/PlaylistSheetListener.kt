package playback

import app.dialog.MusicTimerMode
import music.MusicChapter

/** Listener of the music playlist sheet: collect taps on a track and sleep-timer changes. */
interface PlaylistSheetListener {
    fun onCollectMusic(item: MusicChapter)

    fun onTimerChanged(mode: MusicTimerMode)
}
