package app.story

import app.exception.StringUtils
import com.bp.healthtracker.R
import com.bp.healthtracker.model.DataType
import com.bp.healthtracker.ui.adapter.BaseDataAdapter
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.material.imageview.ShapeableImageView

/**
 * Multi-type list adapter for story entries. The only registered item type is DataType.Data, with
 * the story list row layout. Each row gets the base class binding, then the cover image, loaded
 * with Glide, plus title and author from the item's StoryEntity. Ad place ids are built from the
 * item's position.
 */
class StoryListAdapter : BaseDataAdapter<MultiItemEntity, BaseViewHolder>() {

    init {
        addItemType(DataType.Data.ordinal, R.layout.item_story_list)
    }

    override fun getPlaceId(adItem: MultiItemEntity): String {
        // Throws ClassCastException for items that are not StoryListItem.
        adItem as StoryListItem
        // An item made without a position uses -1 here.
        return StringUtils.concatIntString(adItem.position, "StoryList_")
    }

    override fun convert(helper: BaseViewHolder, item: MultiItemEntity) {
        // After the cast, this call resolves to the StoryListItem overload below, not back to this
        // method.
        convert(helper, item as StoryListItem)
    }

    fun convert(helper: BaseViewHolder, item: StoryListItem) {
        // The base binding always runs. The story fields are set only when an entity is present.
        super.convert(helper, item)
        item.entity?.let { entity ->
            val ivCover = helper.getView<ShapeableImageView>(R.id.iv_cover)
            Glide.with(ivCover).load(entity.coverUrl).into(ivCover)
            helper.setText(R.id.tv_title, entity.name)
            helper.setText(R.id.tv_author, entity.author)
        }
    }
}
