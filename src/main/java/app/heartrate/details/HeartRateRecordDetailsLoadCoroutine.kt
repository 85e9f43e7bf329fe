/*
 * Wraps one suspend lookup: load asks the activity's view model for the latest heart-rate record
 * with the cid given at construction.
 */
package app.heartrate.details

import com.bp.healthtracker.ui.activity.heartrate.HeartRateRecordDetailsActivity
import com.bp.healthtracker.ui.viewmodel.HeartRateRecordDetailsModel

class HeartRateRecordDetailsLoadCoroutine(private val activity: HeartRateRecordDetailsActivity, private val recordId: Long) {

    suspend fun load() = (this.activity.viewModel as HeartRateRecordDetailsModel)
                .getLatestByCid(this.recordId)
}
