package app.home.callbacks

import androidx.lifecycle.lifecycleScope
import app.api.TrackerType
import app.codec.ModeChangeEvent
import app.dispatch.ContentSubType
import com.bp.healthtracker.ui.fragment.home.TrackerFragment

/**
 * Event-bus receiver of [TrackerFragment]. [kind] 0 takes a [ModeChangeEvent]: a Tracker_BP/HR/BS
 * sub page selects the page of that tracker type (the pages follow fragment.tabs); other sub pages
 * are ignored. [kind] 1 takes a WeatherRefreshEvent (fresh weather): the top view reloads its weather.
 */
class TrackerEventHandler(private val fragment: TrackerFragment, private val kind: Int) : (Any?) -> Unit {

    override fun invoke(arg: Any?) {
        when (kind) {
            0 -> {
                val event = arg as ModeChangeEvent
                val type = when (event.subType) {
                    ContentSubType.Tracker_BP -> TrackerType.Pressure
                    ContentSubType.Tracker_HR -> TrackerType.HeartRate
                    ContentSubType.Tracker_BS -> TrackerType.BloodSugar
                    else -> return
                }
                val index = fragment.tabs.indexOf(type)
                if (index >= 0) fragment.binding?.viewPager?.setCurrentItem(index, false)
            }
            else -> fragment.binding?.layoutMainTop?.refreshWeather(fragment.lifecycleScope)
        }
    }
}
