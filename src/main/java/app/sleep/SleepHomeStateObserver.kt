/*
 * An observer function that mirrors player state onto the sleep analyzing panel: the play-mode
 * icon, the current track's cover and title, and the play button icon.
 */
package app.sleep

import androidx.core.view.isVisible
import info.MusicInfo
import app.media.player.PlayMode
import com.bp.healthtracker.R
import com.bp.healthtracker.databinding.LayoutSleepAnalyzingBinding
import com.bp.healthtracker.ui.activity.sleep.SleepHomeActivity
import com.bumptech.glide.Glide

/**
 * The index fixes the value's type: 0 takes PlayMode, 1 takes MusicInfo, and any other index
 * takes a non-null Boolean.
 */
class SleepHomeStateObserver(val activity: SleepHomeActivity, val binding: LayoutSleepAnalyzingBinding, val index: Int) : (Any?) -> Unit {
    override fun invoke(it: Any?) {
        when (index) {
            0 -> {
                // A null or any other play mode leaves the current icon unchanged.
                val playMode = it as PlayMode?
                if (playMode == PlayMode.LIST_CYCLE) {
                    binding.ivPlayMode.setImageResource(R.drawable.svg_ic_repeat)
                } else if (playMode == PlayMode.RANDOM) {
                    binding.ivPlayMode.setImageResource(R.drawable.svg_ic_random)
                } else if (playMode == PlayMode.SINGLE_CYCLE) {
                    binding.ivPlayMode.setImageResource(R.drawable.svg_ic_single_cycle)
                }
            }
            1 -> {
                val item: MusicInfo? = it as MusicInfo?
                val tvTitle = binding.tvTitle
                val ivCover = binding.ivCover
                // With no current track, the cover is hidden and the title is cleared.
                if (item == null) {
                    ivCover.isVisible = false
                    tvTitle.text = ""
                } else {
                    ivCover.isVisible = true
                    Glide.with(ivCover).load(item.coverUrl).into(ivCover)
                    tvTitle.text = item.title
                }
            }
            else -> {
                val isPlaying = it as Boolean
                // false sets svg_pause and true sets svg_play.
                binding.ivPlay.setImageResource(if (!isPlaying) R.drawable.svg_pause else R.drawable.svg_play)
            }
        }
    }
}
