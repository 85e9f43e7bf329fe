package app.task

import androidx.lifecycle.MutableLiveData
import app.notification.PushSlotDispatcher
import com.bp.healthtracker.db.SQLDatabase
import com.bp.healthtracker.notification.model.PushSource

/**
 * Lazily built values picked by [kind]: 1 gives the treatments DAO (MarkTreatmentViewModel).
 * A quiz option list holds one to carry the selected option in [selectedData].
 */
class PushListSupplier(val kind: Int = 0) : Function0<Any?> {

    val selectedData = MutableLiveData<Int>()

    override fun invoke(): Any? = when (kind) {
        1 -> SQLDatabase.getInstance().treatmentsDao()
        else -> null
    }

    companion object {
        /** Walks the push queues and sends the first due push; clears PushControl.sentFlag after. */
        suspend fun sendActivePush(pushSource: PushSource) {
            PushSlotDispatcher(null, pushSource).dispatch()
        }
    }
}
