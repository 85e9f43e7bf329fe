/*
 * Handles the callbacks of the blood glucose record details screen, picked by caseId: after a save
 * or a delete it updates the live service and posts a BloodGlucoseEvent; it also stores a picked
 * time, checks typed values, switches the unit and starts saving. Typed text and unit changes both
 * end in activity.saveInputValue, and each case casts its argument to the type it expects.
 */
package app.bloodglucose.detail

import com.bp.healthtracker.ui.base.ToolbarActivity
import android.view.View
import app.codec.BloodGlucoseEvent
import com.bp.healthtracker.db.entity.BloodGlucoseEntity
import com.bp.healthtracker.service.LiveServiceNormal
import com.bp.healthtracker.ui.activity.bloodglucose.BloodGlucoseRecordDetailsActivity
import com.bp.healthtracker.ui.dialog.NoticeGuideDialog
import com.common.android.flowbus.ApplicationScopeViewModelProvider
import com.common.android.flowbus.EventBusCore
import app.healthtracker.deferred.ActionInvoker
import app.dispatch3.TaskDispatcher
import kotlin.math.min
import news.GlucoseUnit
import news.MeasureType
import app.sleep.ActionCallbackDispatcher

/** Callbacks of [BloodGlucoseRecordDetailsActivity], chosen by [caseId]. */
class RecordDetailsHandler(
    val activity: BloodGlucoseRecordDetailsActivity,
    val caseId: Int) : (Any?) -> Any? {
    override fun invoke(it: Any?): Any? {
        when (caseId) {
            0 -> {
                it as BloodGlucoseEntity?
                LiveServiceNormal.update(activity, MeasureType.Sugar)
                // A null entity is posted with cid 0, the same value HistoryRefreshTask uses for a
                // null cid.
                ApplicationScopeViewModelProvider.getEventBusCore().postEvent(BloodGlucoseEvent(it?.cid ?: 0L), BloodGlucoseEvent::class.java.name)
                val dispatcher = TaskDispatcher(6, it, activity)
                // The same dispatcher backs both callbacks handed to the guide dialog, with codes
                // 13 and 20.
                NoticeGuideDialog.checkShowGuideMeasureOne(activity, MeasureType.Sugar, ActionInvoker(dispatcher, 13), ActionCallbackDispatcher(dispatcher, 20))
                return Unit
            }
            1 -> {
                it as Long?
                LiveServiceNormal.update(activity, MeasureType.Sugar)
                ApplicationScopeViewModelProvider.getEventBusCore().postEvent(BloodGlucoseEvent(it), BloodGlucoseEvent::class.java.name)
                // Unlike case 0, the id is posted as it is, even when null, and the screen closes
                // straight away.
                activity.finish()
                return Unit
            }
            2 -> {
                it as Long
                if (activity.isEditMode) {
                    // parameters of the "BS_EditePage_SelectTime_Save_Click" event
                    arrayOf("From" to activity.openFrom.name)
                } else {
                    // parameters of the "BS_AddPage_SelectTime_Save_Click" event
                    arrayOf("From" to activity.openFrom.name)
                }
                // The chosen time is only stored on curEntity here; nothing is written to storage
                // in this case.
                activity.curEntity.addTimeStamp = it
                return Unit
            }
            3 -> {
                it as String
                // Empty text counts as 0. Example: "12." and "12," read as 12, "12,5" reads as
                // 12.5, and anything unreadable reads as 0.
                var input = it.ifEmpty { "0" }
                val value = try{
                    if(input.endsWith(".")) input.replace(".","").toFloat() else if(input.endsWith(","))input.replace(",","").toFloat() else if(input.contains(","))input.replace(",",".").toFloat() else input.toFloat()
                }catch(e:Exception){0f}
                // drop the last typed character when the value exceeds 999 or has more than one decimal
                try{
                    // Example: typing "1000" gives 1000 > 999, so the text becomes "100" and the
                    // cursor is kept at position 3 or before.
                    if(value>999){
                        val ps=activity.binding.etValue.selectionStart; activity.binding.etValue.setText(it.substring(0,it.length-1)); activity.binding.etValue.setSelection(min(ps,3))}
                    var parts=input.split(".")
                    // Example: "5.25" splits into "5" and "25", so the text is cut to "5.2"; any
                    // error while editing the text is ignored.
                    if(parts.size>1&&parts[1].length>1){val ps=activity.binding.etValue.selectionStart;activity.binding.etValue.setText(it.substring(0,it.length-1));activity.binding.etValue.setSelection(min(ps,it.length-1))}
                }catch (e:Exception){
                }
                activity.saveInputValue(500)
                return Unit
            }
            4 -> {
                it as View
                activity.glucoseUnit = GlucoseUnit.MG_DL
                // Switching to mg/dL or mmol/L re-saves the current text with argument 10, against
                // 500 after typing.
                activity.saveInputValue(10)
                return Unit
            }
            5 -> {
                it as View
                activity.glucoseUnit = GlucoseUnit.MMOL_L
                activity.saveInputValue(10)
                return Unit
            }
            else -> {
                it as View
                if (activity.isEditMode) {
                    // parameters of the "BS_EditePage_Save_Click" event
                    arrayOf("From" to activity.openFrom.name)
                } else {
                    // parameters of the "BS_AddPage_Save_Click" event
                    arrayOf("From" to activity.openFrom.name)
                }
                val runnable = BloodGlucoseRunnable(activity, 1)
                // The save runs inside the lambda given to navigateToPlace, so it happens only
                // when that call invokes the lambda.
                ToolbarActivity.navigateToPlace(activity, "BloodSugar_Save") { ActionInvoker(runnable, 14).invoke() }
                return Unit
            }
        }
    }
}
