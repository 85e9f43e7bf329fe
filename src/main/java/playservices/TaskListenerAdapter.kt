package playservices

import com.bp.healthtracker.db.entity.ChannelEvent
import com.common.android.flowbus.ApplicationScopeViewModelProvider
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener

/**
 * Result of a Play services task of the sleep monitor ([kind] names the call: 2/3 removing,
 * 4/5 registering the sleep-segment updates). On success [event] is posted, a failure is logged.
 */
class TaskListenerAdapter(
    private val kind: Int,
    private val event: ChannelEvent? = null,
) : OnSuccessListener<Any?>, OnFailureListener {

    override fun onSuccess(result: Any?) {
        val e = event ?: return
        ApplicationScopeViewModelProvider.getEventBusCore().postEvent(e, ChannelEvent::class.java.name)
    }

    override fun onFailure(exception: Exception) {
        com.bumptech.glide.f.p("sleep updates task $kind failed: $exception", "PressureLog")
    }
}
