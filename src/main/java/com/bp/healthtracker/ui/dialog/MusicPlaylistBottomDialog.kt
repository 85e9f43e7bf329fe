/*
 * Bottom sheet listing the player's album tracks under a header that shows the sleep-timer state.
 * Row child clicks and timer choices go to playlistListener, which the caller sets. The header
 * opens MusicTimerBottomDialog as a child sheet; its choice repaints the header through bindHeader
 * and is passed on. Two observers tied to this fragment keep the list current: a play-state change
 * redraws all rows, and a different album list replaces the data.
 */
package com.bp.healthtracker.ui.dialog

import android.content.res.ColorStateList
import android.graphics.Color
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import app.analytics3.SettingsCache
import app.dialog.MusicPlaylistAdapter
import app.dialog.MusicTimerMode
import com.bp.healthtracker.R
import com.bp.healthtracker.databinding.DialogMusicPlaylistBinding
import com.bp.healthtracker.databinding.ItemMusicPlaylistDialogHeaderBinding
import com.frame.mvvm.base.fragment.BaseVbBottomSheetDialogFragment
import music.AppConfig
import playback.PlaylistSheetListener

class MusicPlaylistBottomDialog(

) : BaseVbBottomSheetDialogFragment<DialogMusicPlaylistBinding>() {

    /**
     * Nullable; while unset, row clicks and timer changes are dropped.
     */
    var playlistListener: PlaylistSheetListener? = null

    override fun initView(view: View) {
        binding?.apply {
            rvPlaylist.layoutManager = LinearLayoutManager(context)

            // A child click on row i passes getItem(i) to the listener.
            val adapter = MusicPlaylistAdapter(this@MusicPlaylistBottomDialog).apply {
                setOnItemChildClickListener { _, _, i ->
                    playlistListener?.onCollectMusic(getItem(i))
                }
            }

            rvPlaylist.adapter = adapter

            // Fills the list at once from the player, before any observer delivers a value.
            adapter.setList(AppConfig.player.albumMusics)

            val headerBinding = ItemMusicPlaylistDialogHeaderBinding.inflate(layoutInflater)
            headerBinding.ivCb.imageTintList = ColorStateList.valueOf(Color.BLUE)
            headerBinding.tvTitle.setOnClickListener {
                // MusicTimerMode.valueOf throws IllegalArgumentException if the stored name
                // matches no constant.
                val currentMode = MusicTimerMode.valueOf(SettingsCache.musicTimerType)
                // Shown through childFragmentManager, so the timer sheet belongs to this sheet.
                // Its onSel only repaints the header and notifies the listener; nothing here
                // writes SettingsCache.
                MusicTimerBottomDialog(
                    cur = currentMode,
                    onSel = { musicTimerMode ->
                        bindHeader(headerBinding, musicTimerMode)
                        playlistListener?.onTimerChanged(musicTimerMode)
                    }
                ).show(childFragmentManager, "MusicTimerBottomDialog")
            }
            // Paints the header once from the stored mode, replacing the blue tint set above.
            bindHeader(headerBinding, MusicTimerMode.valueOf(SettingsCache.musicTimerType))

            adapter.addHeaderView(headerBinding.root)
            // Redraws every row on each play-state change so rows follow the player.
            AppConfig.playState.observe(this@MusicPlaylistBottomDialog) {
                adapter.notifyDataSetChanged()
            }
            // Holds the last list seen. The data is replaced only when a new value differs by
            // equals, and a null value becomes an empty list.
            var last : Any? = null
            AppConfig.albumMusics.observe(this@MusicPlaylistBottomDialog) {
                if (last != it) {
                    adapter.setList(it?: arrayListOf())
                }
                last = it
            }
        }
    }

    /**
     * Chooses a label and colour per mode. CANCEL uses its own string and t1, while each timed
     * mode fills a shared string with its minute count and uses c8_7. For example, MIN30 gives
     * Sleep_Content58 with "30". The icon tint, the text and the text colour all use the one
     * colour chosen.
     */
    fun bindHeader(headerBinding: ItemMusicPlaylistDialogHeaderBinding, musicTimerMode: MusicTimerMode) {
        val color: Int
        val text: String
        when (musicTimerMode) {
            MusicTimerMode.CANCEL -> {
                text = getString(R.string.blood_pressure_Sleep_Content61)
                color = ContextCompat.getColor(requireContext(), R.color.t1)
            }
            MusicTimerMode.MIN15 -> {
                text = getString(R.string.blood_pressure_Sleep_Content58, "15")
                color = ContextCompat.getColor(requireContext(), R.color.c8_7)
            }
            MusicTimerMode.MIN30 -> {
                text = getString(R.string.blood_pressure_Sleep_Content58, "30")
                color = ContextCompat.getColor(requireContext(), R.color.c8_7)
            }
            MusicTimerMode.MIN60 -> {
                text = getString(R.string.blood_pressure_Sleep_Content58, "60")
                color = ContextCompat.getColor(requireContext(), R.color.c8_7)
            }
        }
        headerBinding.ivCb.imageTintList = ColorStateList.valueOf(color)
        headerBinding.tvTitle.text = text
        headerBinding.tvTitle.setTextColor(color)
    }
}
