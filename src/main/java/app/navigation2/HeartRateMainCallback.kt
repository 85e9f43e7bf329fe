/*
 * Routes the heart rate home fragment's callbacks through one function type. The caseIndex fixed
 * at construction picks the branch, and arg is cast to that branch's type, so a wrong type throws
 * ClassCastException. Case 0 switches between the empty layout and the record list, and case 1
 * defers chart work to the next pre-draw. Cases 3 and 2 share the fragment's isScanned flag: case
 * 3 sets it when measuring starts, and case 2 clears it and posts one PushEvent.
 */
package app.navigation2

import android.view.View
import androidx.core.view.OneShotPreDrawListener
import app.ads.tracking.Agent
import app.codec.ChartSelectEvent
import app.codec.LongBox
import app.codec.PushEvent
import app.dispatch.TrackerType
import app.heartrate.details.HeartRateEntryPoint
import app.heartrate.details.HeartRateSource
import app.task.ViewData
import app.ui.ads.AdAndUiTask
import com.bp.healthtracker.R
import com.bp.healthtracker.ui.adapter.HeartRateRecordAdapter
import com.bp.healthtracker.ui.activity.heartrate.HeartRateActivity
import com.bp.healthtracker.ui.activity.heartrate.HeartRateHowActivity
import com.bp.healthtracker.ui.fragment.heartrate.HeartRateMainFragment
import com.common.android.flowbus.ApplicationScopeViewModelProvider
import news.HeartRateStatus

/**
 * Dispatches heart rate home callbacks by caseIndex. arg must have the type cast in the selected
 * case.
 */
class HeartRateMainCallback(private val fragment: HeartRateMainFragment, private val caseIndex: Int) :
    (Any?) -> Unit {

    override fun invoke(arg: Any?) {
        when(caseIndex){
            0 -> (arg as ViewData).let {
                with(fragment) {
                    // The empty state is chosen when there is no last record or hasData is false;
                    // either one alone is enough.
                    if (arg.last == null || !arg.hasData) {
                        binding?.llRecord?.visibility = View.GONE
                        binding?.layoutNoData?.root?.visibility = View.VISIBLE
                        // Placeholder text built from the sitting status name, the age label and a
                        // fixed ":00" suffix.
                        val lastDateStr = "${getString(HeartRateStatus.SITTING.nameRes)} ${getString(R.string.blood_pressure_Age1)}:00"
                        binding?.layoutNoData?.tvAge?.setText(lastDateStr)
                        binding?.tvRecordTitle?.setText(R.string.blood_pressure_NoData1)
                    } else {
                        binding?.llRecord?.visibility = View.VISIBLE
                        (recordAdapter.value as HeartRateRecordAdapter).setList(arg.bottomListData)
                        binding?.tvRecordTitle?.setText(R.string.blood_pressure_LastMeasure)
                        // INVISIBLE rather than GONE keeps the empty layout's space in the layout
                        // pass.
                        binding?.layoutNoData?.root?.visibility = View.INVISIBLE

                    }
                }
            }
            1 -> (arg as ChartSelectEvent).let {
                with(fragment) {
                    // OneShotPreDrawListener runs AdAndUiTask once, just before the chart next
                    // draws, and then removes itself; arg.position is handed to the task.
                    binding?.layoutChart?.apply { OneShotPreDrawListener.add(this, AdAndUiTask(this, fragment, arg.position)) }
                }
            }
            2 -> (arg as LongBox).let {
                with(fragment) {
                    // Only the first LongBox after a case 3 click posts the event; later ones find
                    // isScanned false and do nothing.
                    if (isScanned) {
                        isScanned = false
                        ApplicationScopeViewModelProvider.getEventBusCore()
                            .postEvent(PushEvent(TrackerType.Tracker), PushEvent::class.java.name)
                    }
                }
            }

            3 -> (arg as View).let {
                with(fragment) {
                    isScanned = true
                    HeartRateActivity.startHeartRateActivity(mActivity, HeartRateSource.Measure)
                    Agent.logFirebaseEvent("Measure_Measure_Click")
                }
            }
            else -> (arg as View).let {
                with(fragment) {
                    HeartRateHowActivity.startActivity(requireContext(), HeartRateEntryPoint.HOME_MEASURE)
                }
            }

        }


    }
}
