/*
 * Binds rows of a sleep music list, with Music_List as the only registered item type. Each row
 * shows the cover, the name and the duration in whole minutes through a formatted string. The
 * place id is built from the item's position.
 */
package app.sleep

import com.bp.healthtracker.R
import com.bp.healthtracker.model.DataType
import com.bp.healthtracker.ui.activity.sleep.SleepMusicListFragment
import com.bp.healthtracker.ui.adapter.BaseDataAdapter
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.material.imageview.ShapeableImageView

class SleepMusicListAdapter(val fragment: SleepMusicListFragment) :
    BaseDataAdapter<MultiItemEntity, BaseViewHolder>() {

    init {
        // Items of any other type have no layout registered here.
        addItemType(DataType.Music_List.ordinal, R.layout.item_sleep_music_list)
    }

    override fun convert(helper: BaseViewHolder, item: MultiItemEntity) {
        convertMusicItem(helper, item as MusicItem)
    }

    override fun getPlaceId(item: MultiItemEntity): String {
        // Items left at the default position give the id "MusicList_-1".
        return "MusicList_${(item as MusicItem).position}"
    }

    fun convertMusicItem(helper: BaseViewHolder, item: MusicItem) {
        // The base binding runs first; this method then fills only Music_List rows.
        super.convert(helper, item)
        if (item.type == DataType.Music_List) {
            // A row without data keeps whatever the base binding set.
            val musicData = item.data ?: return
            val ivCover = helper.getView<ShapeableImageView>(R.id.iv_cover)
            Glide.with(ivCover).load(musicData.iconUrl)
                .placeholder(R.color.transparent).into(ivCover)
            helper.setText(R.id.tv_title, musicData.name)
            // duration is in seconds, shown as rounded-up minutes
            var duration = musicData.duration / 60
            // For example, 125 s gives 125 / 60 = 2 with a remainder of 5, so 3 is shown; 120 s
            // stays at 2.
            if (musicData.duration % 60 > 0) ++duration
            helper.setText(
                R.id.tv_duration,
                fragment.getString(R.string.blood_pressure_Sleep_Content58, duration.toString()))
        }
    }
}
