/*
 * Fills each playlist row of a MusicPlaylistBottomDialog from a MusicChapter with its title and
 * rounded-up duration. Only the chapter that AppConfig.player is playing right now, with a
 * matching id, gets the playing icon and the highlight colour; a paused current chapter looks
 * normal.
 */
package app.dialog

import androidx.core.content.ContextCompat
import music.AppConfig
import music.MusicChapter
import com.bp.healthtracker.R
import com.bp.healthtracker.ui.dialog.MusicPlaylistBottomDialog
import com.chad.library.adapter.base.BaseQuickAdapter

class MusicPlaylistAdapter(private val self_m: MusicPlaylistBottomDialog) :
    BaseQuickAdapter<MusicChapter, com.chad.library.adapter.base.viewholder.BaseViewHolder>(R.layout.item_sleep_music_play_list) {

    /**
     * These colours are resolved once, through requireContext, so the adapter must be built while
     * the dialog is attached.
     */
    private val playColor = ContextCompat.getColor(self_m.requireContext(), R.color.c8_7)
    private val normalColor = ContextCompat.getColor(self_m.requireContext(), R.color.t1)
    override fun convert(
        holder: com.chad.library.adapter.base.viewholder.BaseViewHolder,
        item: MusicChapter
    ) {
        val isFP = AppConfig.player.let {
            it.isPlaying() && it.getCurrentItem()?.id == item.id
        }
        holder.setGone(R.id.iv_playing, !isFP)
        holder.setText(R.id.tv_title, item.title)
        holder.setText(
            R.id.tv_duration, self_m.getString(
                R.string.blood_pressure_Sleep_Content58,
                if (item.duration % 60 > 0) (item.duration / 60 + 1).toString() else (item.duration / 60).toString()
            )
        )

        holder.setTextColor(R.id.tv_title, if (isFP) playColor else normalColor)

    }

}
