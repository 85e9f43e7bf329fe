/*
 * Hands out queued guide actions one at a time by posting each as a DialogPriorityEvent on the
 * application-wide event bus. The deque is copied from the lazy source on the first call, and
 * currentGuide marks the action posted last.
 */
package app.guide2

import app.codec.DialogPriorityEvent
import com.bumptech.glide.f
import com.common.android.flowbus.ApplicationScopeViewModelProvider
import java.util.concurrent.LinkedBlockingDeque
import news.LazyInitializer

object GuideQueue {
    val queueLazy = lazy(LazyInitializer(17))

    var pendingGuides: LinkedBlockingDeque<ActionType>? = null

    var currentGuide: ActionType? = null

    fun showNext(currentFeature: ActionType?) {
        // Once the copied deque has drained, every later call stops here.
        if (pendingGuides?.isEmpty() == true) return

        if (pendingGuides == null) {
            pendingGuides = LinkedBlockingDeque(queueLazy.value as LinkedBlockingDeque<ActionType>)
        }
        // While a guide is current, a different non-null feature cannot advance the queue; passing
        // the current one or null can.
        if (currentGuide != null && currentGuide != currentFeature && currentFeature != null) {
            f.q(
                "首页弹窗引导，串流不做处理${currentFeature.name}"
            )
            return
        }

        val nextGuide: ActionType = try {
            pendingGuides?.removeFirst() ?: return
        } catch (e: Exception) {
            return
        }
        currentGuide = nextGuide
        f.q(
            "首页弹窗引导，下一步触发：${nextGuide.name}"
        )

        val core = ApplicationScopeViewModelProvider.getEventBusCore()
        core.postEvent(DialogPriorityEvent(nextGuide), DialogPriorityEvent::class.java.name)
    }
}
