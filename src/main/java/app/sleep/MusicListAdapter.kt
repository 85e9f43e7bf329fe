/*
 * Binds sleep-home music rows in a multi-type list. Each MusicListItem of type
 * Sleep_Home_Music_List shows a Glide-loaded cover, a name and a duration, and the base adapter
 * sees every item first through super.convert. Ad place ids are built from adPlace plus the item
 * index, and setupRecyclerView must be called so the base class can watch the list.
 */
package app.sleep

import com.bp.healthtracker.R
import com.bp.healthtracker.model.DataType
import com.bp.healthtracker.ui.activity.sleep.SleepHomeActivity
import com.bp.healthtracker.ui.adapter.BaseDataAdapter
import com.bp.healthtracker.ui.adapter.BaseDataAdapter.Companion.registerCheckADShow
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.material.imageview.ShapeableImageView

class MusicListAdapter(private val activity: SleepHomeActivity, private val adPlace: String) : BaseDataAdapter<MultiItemEntity, BaseViewHolder>() {

    init {
        addItemType(
            DataType.Sleep_Home_Music_List.ordinal,
            R.layout.item_sleep_home_music
        )
    }

    /** Told the position of a tapped row. */
    var itemClickListener: ((Any?) -> Unit)? = null
        set(value) {
            field = value
            // Each assignment registers a fresh click handler that forwards the row position as an
            // Int; assigning null still installs a handler, which then does nothing.
            setOnItemClickListener { _, _, position -> value?.invoke(position) }
        }

    /** Watches [recyclerView] so the ad rows load as they scroll into view. */
    fun setupRecyclerView(recyclerView: RecyclerView) {
        registerCheckADShow(this, recyclerView)
    }

    override fun getPlaceId(item: MultiItemEntity): String {
        // Casts to MusicListItem, so other entity types throw; an item left at its default index
        // of -1 gives adPlace followed by "-1".
        return adPlace + (item as MusicListItem).index
    }

    override fun convert(holder: BaseViewHolder, item: MultiItemEntity) {
        convert(holder, item as MusicListItem)
    }

    fun convert(holder: BaseViewHolder, item: MusicListItem) {
        super.convert(holder, item)
        if (item.type == DataType.Sleep_Home_Music_List) {
            // Rows without music data keep only what the base convert set.
            val musicData = item.data ?: return
            val container = holder.getView<ShapeableImageView>( R.id.iv_cover )
            Glide
                .with(container)
                .load(musicData.iconUrl)
                .into(container)
            holder.setText(
                    R.id.tv_title,
                    musicData.name
                )
                .setText(
                    R.id.tv_duration,
                    activity.getString(
                            R.string.blood_pressure_Sleep_Content58,
                            if (musicData.duration % 60 > 0 ) {
                                musicData.duration / 60 + 1
                            } else {
                                musicData.duration / 60
                            }.toString()
                        )
                )
        }
    }
}
