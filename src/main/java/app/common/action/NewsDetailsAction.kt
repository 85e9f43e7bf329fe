/*
 * Maps one untyped callback argument to a news-detail action chosen by caseIndex: going back,
 * pausing or playing the player, refreshing content, appending entries, handling voice events, or
 * updating scroll-driven controls. Each case casts the argument to the type it needs, so callers
 * must pass the matching type.
 */
package app.common.action

import app.log.AdPreferenceCodec
import android.view.View
import com.bp.healthtracker.db.entity.NewsEntity
import com.bp.healthtracker.model.InfoDetailBean
import com.bp.healthtracker.model.VoiceAction
import com.bp.healthtracker.model.VoiceBean
import com.bp.healthtracker.ui.activity.news.NewsDetailsActivity
import com.google.android.material.floatingactionbutton.FloatingActionButton
import app.codec.MusicProgressEvent
import app.background.jobs.ActionRunnable
import util.ListUtils

class NewsDetailsAction(val activity: NewsDetailsActivity, val caseIndex: Int) : Function1<Any?, Unit> {
    override fun invoke(view: Any?) {
        when (caseIndex) {
            0 -> {
                activity.onBackPressed()
            }

            1 -> {
                activity.player?.pause()
            }
            2 -> {
                activity.player?.play()
            }

            3 -> {
                // Only the content is copied into the current news item; refreshDetail runs even
                // when news is null.
                val entity = view as NewsEntity
                activity.news?.content = entity.content
                activity.refreshDetail()
            }
            4 -> {
                // A null list fails at the !! below.
                val list = view as ArrayList<InfoDetailBean<*>>?
                @Suppress("UNCHECKED_CAST")
                activity.getAdapter().addData(list!! as List<InfoDetailBean<NewsEntity>>)
            }
            5 -> {
                val event = view as MusicProgressEvent
                AdPreferenceCodec.logPressureDebug("player NewsVoiceSeek ${event.voice.action.name}")

                when (event.voice.action) {
                    VoiceAction.INIT -> {
                        // Player duration in milliseconds becomes whole seconds, e.g. 95400 ms
                        // gives 95; 0 when there is no player.
                        val duration = (activity.player?.duration?.div(1000))?.toInt() ?: 0
                        activity.getAdapter().notifyItemChanged(
                            activity.currentIndex,
                            VoiceBean(
                                duration,
                                VoiceAction.INIT,
                            )
                        )
                    }

                    VoiceAction.PROGRESS -> {
                        // Progress is in seconds and seekTo takes milliseconds, e.g. 12 becomes
                        // 12000.
                        activity.player?.seekTo(event.voice.progress * 1000L)
                    }

                    else -> {
                    }
                }
            }

            else -> {
                // list[0] decides the top button and voice bar; the entry from the end is the scroll position
                val list = view as List<Int>
                // A first value of 0 counts as being at the top.
                val top = list[0] == 0
                activity.position = (ListUtils.getFromEnd(1, list) as Number).toInt()

                val ivTop: FloatingActionButton = activity.binding.ivTop
                val visible = ivTop.visibility == View.VISIBLE

                // The top button is changed only when its state disagrees with the scroll: visible
                // exactly when not at the top; each change restarts a 300 ms fade to full alpha.
                if (top.not() != visible) {
                    ivTop.visibility = if (top) View.GONE else View.VISIBLE
                    ivTop.alpha = 0f
                    ivTop.animate().setDuration(300).alpha(1f)
                }

                // The voice bar is handled only for voice news.
                if (activity.news?.isVoice != true) {
                    return
                }

                // A first value above 1 fades the bar in, e.g. 3 shows it, while 0 or 1 fades it
                // out.
                if (list[0] > 1 && activity.binding.flVoice.visibility != View.VISIBLE) {
                    activity.binding.flVoice.visibility = View.VISIBLE
                    activity.binding.flVoice.alpha = 0f
                    activity.binding.flVoice.animate().setDuration(500).alpha(1f)
                }

                if (list[0] <= 1 && activity.binding.flVoice.visibility == View.VISIBLE) {
                    activity.binding.flVoice.animate().setDuration(500).alpha(0f)
                    // ActionRunnable 13 runs after 500 ms, the same length as the fade-out.
                    activity.binding.flVoice.postDelayed(
                        ActionRunnable(activity, 13), 500
                    )
                }
            }
        }
    }
}
