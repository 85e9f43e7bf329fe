/*
 * Reacts to heart-rate record results by action code. Both paths refresh the live service for
 * heart rate and post a LongBox with the record cid on the event bus, keyed by the LongBox class
 * name; code 0 then may show a measurement guide dialog, other codes finish the activity.
 */
package app.heartrate.details

import com.bp.healthtracker.db.entity.HeartRateEntity
import com.bp.healthtracker.service.LiveServiceNormal
import com.bp.healthtracker.ui.activity.heartrate.HeartRateRecordDetailsActivity
import com.bp.healthtracker.ui.dialog.NoticeGuideDialog
import com.common.android.flowbus.ApplicationScopeViewModelProvider
import com.common.android.flowbus.EventBusCore
import app.codec.LongBox
import app.dispatch3.TaskDispatcher
import app.healthtracker.deferred.ActionInvoker
import app.home.callbacks.ClickCallback
import news.MeasureType

class HeartRateRecordDetailsActionHandler(private val activity: HeartRateRecordDetailsActivity, private val action: Int) :
    Function1<Any?, Unit> {
    override fun invoke(it: Any?) {
        when(action) {
            0 -> {
                val itEntity = it as HeartRateEntity?
                LiveServiceNormal.update(this.activity, MeasureType.HeartRate)
                // A null entity posts cid 0 here, while the other path passes its Long, possibly
                // null, unchanged.
                ApplicationScopeViewModelProvider.getEventBusCore().postEvent(LongBox(itEntity?.cid ?: 0L), LongBox::class.java.name)
                // One TaskDispatcher instance is shared by both dialog callbacks, wrapped once
                // with ActionInvoker code 0x17 and once with ClickCallback code 2.
                val hrDetailObserver = TaskDispatcher(18, itEntity, this.activity)
                NoticeGuideDialog.checkShowGuideMeasureOne(this.activity,
                    MeasureType.HeartRate, ActionInvoker(hrDetailObserver, 0x17),
                    ClickCallback(hrDetailObserver, 2).let { callback -> { dialog -> callback.invoke(dialog) } })
            }
            else -> {
                val cidBox = it as Long?
                LiveServiceNormal.update(this.activity, MeasureType.HeartRate)
                ApplicationScopeViewModelProvider.getEventBusCore().postEvent(LongBox(cidBox), LongBox::class.java.name)
                this.activity.finish()
            }
        }
    }
}
