/*
 * Wraps dreamId in a DreamDetailReq and returns getDreamDetail's result unchanged.
 */
package news

import app.api.ApiService
import com.bp.healthtracker.network.entity.req.DreamDetailReq

class DreamDetailCoroutine(
    private val client: ApiService,
    private val dreamId: Long
) {
    suspend operator fun invoke(): Any? {
        return client.getDreamDetail(DreamDetailReq(dreamId))
    }
}
