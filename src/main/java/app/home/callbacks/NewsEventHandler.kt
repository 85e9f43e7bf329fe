package app.home.callbacks

import app.codec.LoadingStateEvent
import app.codec.ScienceEvent
import app.dispatch.TrackerType
import com.common.android.flowbus.ApplicationScopeViewModelProvider

/**
 * Event-bus receiver of the real-time info (news) tab that needs no fragment. [kind] 1 takes a
 * [ScienceEvent] (a bottom-bar tab tapped while already selected, received only while the tab is
 * resumed): for the news tab it posts [LoadingStateEvent] (true), which turns the tab into its
 * refresh look and makes the news feed on screen reload from the top.
 */
class NewsEventHandler(private val kind: Int) : (Any?) -> Any? {

    override fun invoke(arg: Any?): Any? {
        when (kind) {
            1 -> {
                val event = arg as ScienceEvent
                if (event.tab == TrackerType.NEWS) {
                    ApplicationScopeViewModelProvider.getEventBusCore()
                        .postEvent(LoadingStateEvent(true), LoadingStateEvent::class.java.name)
                }
            }
        }
        return Unit
    }
}
