package notice

import com.bp.healthtracker.db.entity.TorviMexMessageEntity
import com.chad.library.adapter.base.entity.MultiItemEntity

/**
 * One row of the chat list: a stored message, shown on the user's side (direct 0) or the AI
 * doctor's side (direct 1).
 */
class TorviMexMessageItem(val message: TorviMexMessageEntity) : MultiItemEntity {

    override val itemType: Int
        get() = message.direct
}
