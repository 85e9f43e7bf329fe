/*
 * Keeps the play/pause display in step with playback through a shared reference to the last track
 * id. Progress updates record a playing track's id and show the playing state once per id. A true
 * play signal clears the id and passes false to updatePlayState.
 */
package app.sleep

import app.media.player.PlayerController
import app.music.PlaybackProgress
import com.bp.healthtracker.ui.activity.sleep.SleepMusicPlayerActivity
import kotlin.jvm.internal.Ref

class MusicStateCallback private constructor(private val activity: SleepMusicPlayerActivity, private val ref: Ref.ObjectRef<Any?>, private val branch: Int) : Function1<Any?, Unit> {

    /**
     * Argument order picks the branch: activity first gives the progress branch 0, ref first gives
     * branch 1.
     */
    constructor(activity: SleepMusicPlayerActivity, ref: Ref.ObjectRef<Any?>) : this(activity, ref, 0)

    constructor(ref: Ref.ObjectRef<Any?>, activity: SleepMusicPlayerActivity) : this(activity, ref, 1)

    override fun invoke(arg: Any?) {
        when (branch) {
            0 -> {
                arg as PlaybackProgress
                activity.apply {
                    updateProgress(arg)
                    if (ref.element != arg.id) {
                        if (PlayerController.isMediaPlaying()) {
                            ref.element = arg.id
                            updatePlayState(true )
                        }
                    }
                }
            }
            else -> {
                val playing = arg as Boolean?
                activity.apply {
                    if (playing == true) {
                        ref.element = null
                        updatePlayState(!playing)
                    }
                }
            }
        }
    }
}
