/*
 * Handles two kinds of callback for the news reading screen, with the behaviour chosen by `mode`.
 * In mode 0 it receives a loaded list of news items, hands it to the activity's adapter and
 * switches the toolbar menu and the empty-state group to match. In any other mode it ignores its
 * argument and builds the home tab list, filtered by remote config. It then posts a Hot or Health
 * news event on the event bus and closes the activity.
 */
package app.common.action

import android.view.View
import com.bp.healthtracker.databinding.ActivityReadNewsBinding
import com.bp.healthtracker.ui.activity.news.ReadNewsActivity
import com.bp.healthtracker.db.entity.NewsEntity
import com.bp.healthtracker.model.InfoDetailBean
import com.common.android.flowbus.ApplicationScopeViewModelProvider
import app.codec.PushEvent
import app.ads.EventBusPoster
import app.dispatch.ContentSubType
import app.dispatch.TrackerType
import app.home.callbacks.HomeTab
import app.remoteconfig.RemoteConfigHelper
import app.collections.ListUtils

/**
 * Mode 0 shows a loaded list; any other mode value takes the redirect-and-finish path.
 */
class ReadNewsCallback(val activity: ReadNewsActivity, val mode: Int) : Function1<Any?, Any?> {

    override fun invoke(array: Any?): Any {
        when (mode) {
            0 -> {
                // In mode 0 the argument must be an ArrayList or null; any other type makes this
                // cast throw ClassCastException.
                val data = array as ArrayList<*>?
                @Suppress("UNCHECKED_CAST")
                activity.adapter.setList(data as List<InfoDetailBean<NewsEntity>>?)
                // The argument must be non-null here, because the !! throws on null.
                val isEmpty = data!!.isEmpty()
                val visibility = activity.mToolbarBinding
                // The two views are set opposite to each other; for example, three items show the
                // menu and hide the empty group, while zero items hide the menu and show the empty
                // group.
                visibility.ivRightMenu.visibility = if (!isEmpty) View.VISIBLE else View.GONE
                (activity.binding as ActivityReadNewsBinding).groupEmpty.visibility = if (!data.isEmpty()) View.GONE else View.VISIBLE
            }
            else -> {
                // All four tabs start in the list, and the remote-config checks below only remove
                // entries from it.
                val items =
                    ListUtils.toArrayList(arrayOf(HomeTab.Hot, HomeTab.Health, HomeTab.Science, HomeTab.Recipe))
                RemoteConfigHelper.config
                if (!RemoteConfigHelper.isRecipeSustainCountry()) {
                    items.remove(HomeTab.Recipe)
                }
                // When news is hidden, both Hot and Health are removed, which sends control to the
                // Health event branch below.
                if (!RemoteConfigHelper.isNewsShown()) {
                    items.remove(HomeTab.Hot)
                    items.remove(HomeTab.Health)
                }
                val type: PushEvent
                // The event is Hot when Hot is still in the list, otherwise Health; for example,
                // news hidden leaves [Science, Recipe] or [Science], so indexOf returns -1 and
                // News_Health is posted.
                if (items.toTypedArray().indexOf(HomeTab.Hot) != -1) {
                    type = PushEvent(
                        TrackerType.NEWS,
                        ContentSubType.News_Hot
                    )
                    EventBusPoster.post(
                        PushEvent::class.java,
                        "T::class.java.name",
                        ApplicationScopeViewModelProvider.getEventBusCore(),
                        type
                    )
                } else {
                    type = PushEvent(
                        TrackerType.NEWS,
                        ContentSubType.News_Health
                    )
                    EventBusPoster.post(
                        PushEvent::class.java,
                        "T::class.java.name",
                        ApplicationScopeViewModelProvider.getEventBusCore(),
                        type
                    )
                }
                // The finish call comes after the post, so the event is sent before the activity
                // closes.
                activity.finish()
            }
        }
        // Every mode returns Unit; nothing is passed back to the caller.
        return Unit
    }
}
