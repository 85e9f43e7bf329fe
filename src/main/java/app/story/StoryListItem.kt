package app.story

import com.bp.healthtracker.model.DataType
import com.bp.healthtracker.network.entity.resp.StoryEntity
import com.chad.library.adapter.base.entity.MultiItemEntity

/**
 * Row model for the story list. Its item type is the DataType ordinal, so only Data items match
 * the layout the adapter registers.
 */
class StoryListItem(
    val type: DataType,
    val entity: StoryEntity? = null,
    val position: Int = -1,
) : MultiItemEntity {
    override val itemType: Int get() = type.ordinal
}
