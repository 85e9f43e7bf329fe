/*
 * Wraps the constellation type in a HoroscopeReq and calls getHoroscope on ApiClient.api.
 */
package app.task

import app.api.ApiClient
import com.bp.healthtracker.network.entity.req.HoroscopeReq

class HoroscopeRequestTask(private val type: Int) {
    suspend fun run() = ApiClient.api.getHoroscope(HoroscopeReq(constellation = type))
}
