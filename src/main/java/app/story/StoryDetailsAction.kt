/*
 * Callback that ignores its argument and chooses its effect by action. Action 0 opens the sleep
 * music player for story details, action 1 closes the activity, and any other action refreshes the
 * play control from the player's current playing state.
 */
package app.story

import app.media.player.PlayerController
import app.sleep.StoryType
import com.bp.healthtracker.ui.activity.sleep.SleepMusicPlayerActivity
import com.bp.healthtracker.ui.story.StoryDetailsActivity

class StoryDetailsAction(
    private val activity: StoryDetailsActivity,
    private val action: Int,
) : (Any) -> Unit {
    override fun invoke(arg: Any) {
        when (action) {
            0 -> SleepMusicPlayerActivity.start(activity, StoryType.StoryDetails)
            1 -> activity.finish()
            else -> {
                activity.updatePlayControl(PlayerController.isMediaPlaying())
            }
        }
    }
}
