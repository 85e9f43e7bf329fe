/*
 * Drives the player bar's bottom sheet. While the sheet slides, the bar's background fades with
 * it. On expand or collapse the background alpha is pinned and the arrow icon is swapped. On hide,
 * the shared media player is stopped and reset, the controller clears its state, and the
 * activity's player list is redrawn.
 */
package com.bp.healthtracker.ui.story

import android.view.View
import com.bp.healthtracker.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import android.media.MediaPlayer
import engine.AudioEngineHolder
import music.AppConfig
import kotlin.math.max

class StorySheetCallback(private val activity: StoryDetailsActivity): BottomSheetBehavior.BottomSheetCallback() {
    override fun onSlide(bottomSheet: View, slideOffset: Float) {
        // Below the collapsed position the offset is negative, so the alpha stays 0. Above it the
        // offset is scaled by 1.8, so an offset of 0.5 gives an alpha of 0.9.
        activity.binding.playerBar.sheetBg.alpha = max(0f, slideOffset) * 1.8f
    }

    override fun onStateChanged(bottomSheet: View, newState: Int) {
        when (newState) {
            BottomSheetBehavior.STATE_EXPANDED -> {
                activity.binding.playerBar.sheetBg.alpha = 1f
                activity.binding.playerBar.arrowIcon.setImageResource(R.drawable.svg_icon_line_arrow_lower_small)
            }

            BottomSheetBehavior.STATE_COLLAPSED -> {
                activity.binding.playerBar.sheetBg.alpha = 0f
                activity.binding.playerBar.arrowIcon.setImageResource(R.drawable.svg_ic_music_sleep)
            }
            BottomSheetBehavior.STATE_HIDDEN ->{
                // Stop playback and release the player state when the sheet is dismissed
                val mediaPlayer = AudioEngineHolder.getEngine().playerHolder.mediaPlayer as MediaPlayer
                // stop() ends playback first, then reset() returns the player to its idle state so
                // a new source can be set later.
                mediaPlayer.stop()
                mediaPlayer.reset()
                // The sleep player's controller drops the track state and clears its progress.
                AppConfig.controller.resetState()
                AppConfig.controller.updateTrack()
                // Redraws every row so the list no longer shows the cleared track.
                activity.playerAdapter.notifyDataSetChanged()
            }

        }
    }
}
