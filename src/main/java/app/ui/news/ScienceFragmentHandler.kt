/*
 * Updates a ScienceFragment's list, empty-state layouts and home tab indicators, with the behavior
 * chosen by kind. Both list cases return early when fragment.binding is null, so results that
 * arrive after the view is gone change nothing. Events go out on the application-scoped
 * EventBusCore, keyed by their class name.
 */
package app.ui.news

import android.view.View
import app.analytics3.SettingsCache
import app.background.jobs.ActionRunnable
import app.codec.BottomBarEvent
import app.codec.CategoryEvent
import app.codec.IndicatorRefreshEvent
import app.codec.InfoShowEvent
import app.dispatch.TrackerType
import app.anim.AnimUtilsHolder
import app.home.callbacks.HomeTab
import app.log.AdPreferenceCodec
import app.pressure.core.CategoryFilter
import com.bp.healthtracker.ui.fragment.news.ScienceFragment
import com.common.android.flowbus.ApplicationScopeViewModelProvider
import com.common.android.flowbus.EventBusCore

// kind 0: list loaded, 1: load failed, 2: category event, else: bottom bar event
class ScienceFragmentHandler(
    val fragment: ScienceFragment,
    val kind: Int
) : Function1<Any?, Unit> {

    /**
     * The type of arg depends on kind, and a value of another type throws ClassCastException at the
     * cast.
     */
    override fun invoke(arg: Any?) {
        when (kind) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val data = arg as ArrayList<Any?>
                val binding = fragment.binding ?: return
                AdPreferenceCodec.logPressureDebug("ScienceFragment initData ${data.size}")

                val currentVisible = CategoryFilter.getVisibleCategories()
                // When Science is not the first visible tab, the news-tab red-dot setting is reset
                // and an InfoShowEvent is posted. This includes the case where the tab is absent
                // and the index is -1.
                if (currentVisible.indexOf(HomeTab.Science) != 0) {
                    val oldRedConfig = SettingsCache.showNewsTabRed
                    SettingsCache.resetShowNewsTabRed()
                    val measureType = TrackerType.Measure
                    ApplicationScopeViewModelProvider.getEventBusCore().postEvent(
                        InfoShowEvent(),
                        InfoShowEvent::class.java.name
                    )
                }

                // The index is read again and posted even when it is -1.
                val tabIndex = CategoryFilter.getVisibleCategories().indexOf(HomeTab.Science)
                ApplicationScopeViewModelProvider.getEventBusCore().postEvent(
                    IndicatorRefreshEvent(tabIndex),
                    IndicatorRefreshEvent::class.java.name
                )

                // Refreshing stops before the adapter gets the data. The ActionRunnable is posted
                // to run on a later pass of the UI thread.
                binding.swipeRefreshLayout.isRefreshing = false
                fragment.adapter.D(data)
                binding.swipeRefreshLayout.post(ActionRunnable(fragment, 8))
                AnimUtilsHolder.companion.runLayoutAnimationFromBottom(binding.recyclerView)
                binding.layoutNoNetwork?.rootView?.visibility = View.GONE
                // An empty list hides the no-network layout but shows the no-content layout.
                binding.layoutNoContent?.rootView?.visibility =
                    if (data.isNotEmpty()) View.GONE else View.VISIBLE
            }
            1 -> {
                (arg as Int)
                val binding = fragment.binding ?: return
                binding.swipeRefreshLayout?.isRefreshing = false
                // Clearing the adapter keeps old items from showing beside the no-network layout.
                fragment.adapter.D(ArrayList<Any?>())
                binding.layoutNoNetwork?.rootView?.visibility = View.VISIBLE
                binding.layoutNoContent?.rootView?.visibility = View.GONE
            }
            2 -> {
                val event = arg as CategoryEvent
                if (event.type == TrackerType.NEWS) {
                    val itemCount = fragment.adapter.itemCount
                    val target = fragment.pageIndex
                    // An out-of-range index is skipped. For example, a pageIndex of 5 with 3 items
                    // triggers no notify.
                    if (target >= 0 && target < itemCount) {
                        fragment.adapter.notifyItemChanged(fragment.pageIndex)
                    }
                }
            }
            else -> {
                (arg as BottomBarEvent)
                fragment.loadScienceData()
            }
        }
    }
}
