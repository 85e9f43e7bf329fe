package notice

import androidx.lifecycle.MutableLiveData
import com.bp.healthtracker.db.entity.TorviMexConversationEntity

/** Events of a conversation list: a row tapped (open it) and a row's action button (delete it). */
class ConversationHelper {
    val clickEvent = MutableLiveData<TorviMexConversationEntity>()
    val actionEvent = MutableLiveData<TorviMexConversationEntity>()
}
