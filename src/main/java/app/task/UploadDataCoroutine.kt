/*
 * Wraps one upload as a suspending function without arguments, so the caller decides when and
 * where it runs; the server's response comes back unchanged.
 */
package app.task

import app.api.ApiClient
import com.bp.healthtracker.network.entity.resp.SyncDataBloodGlucoseItem
import com.bp.healthtracker.network.entity.resp.SyncDataHeartRateItem
import com.bp.healthtracker.network.entity.resp.SyncDataPressureItem
import com.bp.healthtracker.network.entity.resp.UploadDataReq
import com.frame.mvvm.network.entity.BaseResponse

/** Uploads one batch of unsynced pressure, glucose and heart-rate rows. */
class UploadDataCoroutine(
    private val pressureList: List<SyncDataPressureItem>,
    private val glucoseList: List<SyncDataBloodGlucoseItem>,
    private val heartRateList: List<SyncDataHeartRateItem>
) : suspend () -> BaseResponse<Void> {

    /**
     * UploadDataReq gets fresh mutable copies of the three lists. A failing call is not caught
     * here and reaches the caller.
     */
    override suspend fun invoke(): BaseResponse<Void> =
        ApiClient.api.uploadData(
            UploadDataReq(pressureList.toMutableList(), glucoseList.toMutableList(), heartRateList.toMutableList())
        )
}
