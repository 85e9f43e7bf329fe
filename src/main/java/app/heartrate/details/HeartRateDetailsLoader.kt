/*
 * Fills the heart rate record details screen either for a new reading or for an existing record
 * loaded by recordId, then wires its time view, save button, banner ad and posture selector. The
 * loaded record is written into recordRef so the activity and later callbacks share it. The screen
 * is closed before any view setup when the record or its status code cannot be found.
 */
package app.heartrate.details

import app.evtevex.AdHelper
import app.bloodglucose.detail.DeleteClickListener
import loading.setDebouncedClick
import app.healthtracker.callbacks.AdPlaceholderListener
import com.bp.healthtracker.R
import com.bp.healthtracker.databinding.ActivityHeartRateRecordDetailsBinding
import com.bp.healthtracker.db.entity.DispatchLambda
import com.bp.healthtracker.db.entity.HeartRateEntity
import com.bp.healthtracker.ui.activity.heartrate.HeartRateRecordDetailsActivity
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import news.HeartRateStatus

class HeartRateDetailsLoader(
        private val recordId: Long,
        private val activity: HeartRateRecordDetailsActivity,
        private val recordRef: Ref.ObjectRef<HeartRateEntity?>,
        private val id: Int
) {
    /**
     * Must run inside a coroutine. Only the database read moves to the IO dispatcher; every
     * activity call happens back on the caller's context.
     */
    suspend fun load() {
        // Any value other than -1 starts a new record; -1 edits the stored record
        if (id != -1) {
            activity.setToolbarTitle(activity.getString(R.string.blood_pressure_newrecord))
            // In new-record mode id doubles as the starting bpm value.
            activity.bpmValue = id
            activity.posture = HeartRateStatus.SITTING
        } else {
            activity.setToolbarTitle(activity.getString(R.string.blood_pressure_Edite))
            activity.setRightTextMenu(
                    activity.getString(R.string.blood_pressure_Delete),
                    DeleteClickListener(activity, recordId, 1)
            )
            // The result is stored in recordRef before the null check, so the shared reference is
            // null when the record is missing.
            recordRef.element = withContext(Dispatchers.IO) {
                activity.viewModel.getLatestByCid(recordId)
            }
            val record = recordRef.element
            // When editing, the record's addTimeStamp later seeds the time view; a new record
            // falls back to the current time unless recordRef already holds one.
            if (record == null) {
                activity.finish()
                return
            }
            activity.bpmValue = record.bmpValue
            val status = HeartRateStatus.values()
                    .find { it.code == record.bmpStatus }
            // An unknown stored status code also closes the screen, so the code below always has a
            // posture set.
            if (status == null) {
                activity.finish()
                return
            }
            activity.posture = status
            // previousPosture is set only when editing, to the stored status.
            activity.previousPosture = status
        }
        (activity.binding as ActivityHeartRateRecordDetailsBinding).viewAddTime.initView()
        (activity.binding as ActivityHeartRateRecordDetailsBinding).viewAddTime
                .setAddTime(recordRef.element?.addTimeStamp ?: System.currentTimeMillis())
        (activity.binding as ActivityHeartRateRecordDetailsBinding).tvSave
                .setDebouncedClick(DispatchLambda(activity, recordId, 1))
        AdHelper.showBanner(
                (activity.binding as ActivityHeartRateRecordDetailsBinding).bannerAd,
                "HeartRate_Bottom",
                AdPlaceholderListener(activity, 12)
        )
        // The posture selector is set up last, after posture has been assigned in both branches.
        activity.setupPostureSelector()
    }
}
