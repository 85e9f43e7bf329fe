/*
 * Converts tab indexes between the bottom bar, whose tabs array holds a NONE placeholder under the
 * notch, and the page container, which has no page for it. Mode 0 takes an index that skips NONE.
 * It selects the bar tab, styles the status bar, posts events, logs a show event and writes the
 * selected-tab holder. Mode 1 takes a bar index. It moves the container, posts an event or checks
 * for an interstitial, and turns back a rotated add button.
 */
package app.dispatch

import app.ads.tracking.Agent
import app.evtevex.AdHelper
import app.codec.ChartSelectEvent
import app.codec.NewsEvent
import app.codec.ScienceEvent
import com.bp.healthtracker.databinding.ActivityMainBinding
import com.bp.healthtracker.ui.activity.main.MainActivity
import com.common.android.flowbus.ApplicationScopeViewModelProvider
import com.common.android.flowbus.EventBusCore
import kotlin.jvm.internal.Ref

class TabSelectionHandler private constructor(
    val mode: Int,
    val tabs: Array<TrackerType>,
    val activity: MainActivity,
    val binding: ActivityMainBinding,
    val selectedTab: Ref.ObjectRef<TrackerType?>,
) : Function1<Int, Unit> {
    /**
     * Argument order alone separates the two constructors; tabs, activity, binding gives mode 0.
     */
    constructor(
        tabs: Array<TrackerType>,
        activity: MainActivity,
        binding: ActivityMainBinding,
        selectedTab: Ref.ObjectRef<TrackerType?>,
    ) : this(0, tabs, activity, binding, selectedTab)

    /**
     * Tabs followed by the selected-tab holder gives mode 1.
     */
    constructor(
        tabs: Array<TrackerType>,
        selectedTab: Ref.ObjectRef<TrackerType?>,
        activity: MainActivity,
        binding: ActivityMainBinding,
    ) : this(1, tabs, activity, binding, selectedTab)

    override fun invoke(index: Int) {
        when (mode) {
            0 -> {
                var actualIndex = index
                val removedTabIndex = tabs.indexOf(TrackerType.NONE)
                // Page indexes skip NONE, so one is added at or past its slot. With tabs HOME,
                // Measure, NONE, REPORT, ME, index 2 becomes 3, which is REPORT.
                if (removedTabIndex != -1 && actualIndex >= removedTabIndex) {
                    actualIndex += 1
                }

                val tabType = tabs[actualIndex]
                activity.applyStatusBarStyle(tabType)
                binding.bottomBar.selectTab(actualIndex)
                ApplicationScopeViewModelProvider.getEventBusCore()
                    .postEvent(NewsEvent(tabType), NewsEvent::class.java.name)
                selectedTab.element = tabType

                if (tabType == TrackerType.MORE) {
                    Agent.logFirebaseEvent("More_Page_Show")
                } else if (tabType == TrackerType.HOME || tabType == TrackerType.Home_Tracker) {
                    Agent.logFirebaseEvent("Home_Page_Show")
                } else if (tabType == TrackerType.ME) {
                    Agent.logFirebaseEvent("Me_Show")
                } else if (tabType == TrackerType.Measure) {
                    // The chart event carries the current height of the top view.
                    val chartHeight = binding.topView.height
                    ApplicationScopeViewModelProvider.getEventBusCore()
                        .postEvent(ChartSelectEvent(chartHeight), ChartSelectEvent::class.java.name)
                    Agent.logFirebaseEvent("Measure_Show")
                } else if (tabType == TrackerType.REPORT) {
                    // The "Repor_Show" event parameters are built but the event is not sent.
                    val pairs = arrayOf("From" to "tab")
                } else if (tabType == TrackerType.HEALTH) {
                    Agent.logFirebaseEvent("Health_Show")
                } else if (tabType == TrackerType.AI) {
                    Agent.logFirebaseEvent("Ai_Show")
                } else if (tabType == TrackerType.AIDS) {
                    Agent.logFirebaseEvent("Aids_Show")
                }
            }

            else -> {
                val tab = tabs[index]
                // Tapping the NONE slot does nothing.
                if (tab == TrackerType.NONE) {
                    return
                }
                var actualIndex = index
                val removedTabIndex = tabs.indexOf(TrackerType.NONE)
                // This is the reverse mapping: with the same tabs, bar index 3 becomes page 2.
                if (removedTabIndex != -1 && actualIndex >= removedTabIndex) {
                    actualIndex -= 1
                }

                // Tapping the tab already held as selected posts a ScienceEvent for it instead of
                // running the interstitial check.
                if (tab == selectedTab.element) {
                    ApplicationScopeViewModelProvider.getEventBusCore()
                        .postEvent(ScienceEvent(tab), ScienceEvent::class.java.name)
                } else {
                    AdHelper.checkInterstitialSupplement(activity, "Tab_Change", false, null)
                }

                binding.navHostContainer.setCurrentItem(actualIndex, false)
                val ivAdd = (activity.binding as ActivityMainBinding).ivAdd
                // Visibility 0 is View.VISIBLE. A visible add button that is still turned away
                // from 0 degrees is rotated back, and the measure add view is hidden.
                if (ivAdd.getVisibility() == 0) {
                    val addButton = binding.ivAdd
                    if (addButton.rotation != 0.0f) {
                        addButton.animate().rotation(0.0f)
                        binding.measureAddView.hide()
                    }
                }
            }
        }
    }
}
