/*
 * Acts as a one-argument function for AddPressureActivity, with kind choosing the action and the
 * result always Unit. Kinds 0 and 1 refresh the live service for blood pressure and post the
 * current entity as a BloodPressureEvent on the application event bus. Kind 0 then offers the
 * measure guide dialog, and kind 1 closes the screen. Kind 2 handles the save tap, and any other
 * kind stores a chosen time.
 */
package app.pressure

import app.codec.BloodPressureEvent
import app.common.toast.ToastUtils
import app.lambdas.ActionWrapper
import com.bp.healthtracker.R
import com.bp.healthtracker.service.LiveServiceNormal
import com.bp.healthtracker.ui.activity.pressure.AddPressureActivity
import com.bp.healthtracker.ui.dialog.NoticeGuideDialog
import com.common.android.flowbus.ApplicationScopeViewModelProvider
import com.google.firebase.messaging.g0_2
import app.ads.tracking.Agent
import news.MeasureType

class AddPressureHandler(
    private val activity: com.bp.healthtracker.ui.activity.pressure.AddPressureActivity,
    private val kind: Int
) : (Any?) -> Any {

    override fun invoke(value: Any?): Any {
        when (kind) {
            0 -> {
                LiveServiceNormal.update(activity, MeasureType.Pressure)
                activity.entity?.let {
                    // The flag passed is !isEdit, so it is true only for a newly added entry; kind
                    // 1 always passes false.
                    val event = BloodPressureEvent(it, !activity.isEdit)
                    val core = ApplicationScopeViewModelProvider.getEventBusCore()
                    core.postEvent(event, BloodPressureEvent::class.java.name)
                }
                val guideAction = g0_2(activity, 5)
                NoticeGuideDialog.checkShowGuideMeasureOne(
                    activity,
                    MeasureType.Pressure,
                    ActionWrapper(guideAction, 11),
                    androidx.room.c(guideAction, 14)
                )
            }

            1 -> {
                LiveServiceNormal.update(activity, MeasureType.Pressure)
                activity.entity?.let {
                    val event = BloodPressureEvent(it, false)
                    val core = ApplicationScopeViewModelProvider.getEventBusCore()
                    core.postEvent(event, BloodPressureEvent::class.java.name)
                }
                activity.finish()
            }

            2 -> {
                // With no entity, nothing is logged or saved.
                val entity = activity.entity ?: return Unit
                val eventString =
                    if (activity.isEdit) "BP_EditePage_Save_Click" else "BP_AddPage_Save_Click"
                val sourceType = activity.sourceType
                val fromString = if (sourceType == null) "" else sourceType.name
                Agent.logEvent(eventString, Pair("From", fromString))
                // Saving is refused when contract is below diastole; for example, 80 against 120
                // shows the toast and nothing else runs.
                if (entity.contract < entity.diastole) {
                    ToastUtils.show(R.string.blood_pressure_BloodPressure_Toast)
                } else {
                    com.vungle.ads.internal.b_2(7, activity, entity).run()
                }
            }

            else -> {
                // value must be a Long timestamp. It is stored in every case, but only the edit
                // flow logs the event.
                val timeStamp = value as Long
                activity.entity?.addTimeStamp = timeStamp
                if (activity.isEdit) {
                    Agent.logSimpleEvent("BP_EditePage_SelectTime_Save_Click")
                }
            }
        }
        return Unit
    }
}
