/*
 * Wraps one weather-current request in a suspending function object, so a caller can run the fetch
 * later and get the server's BaseResponse.
 */
package app.pressure.core

import com.frame.mvvm.network.entity.BaseResponse
import com.weather.network.req.weather.WeatherCurrentReq
import com.weather.network.rsp.weather.WeatherCurrentRsp
import exception.NewsApiProvider

/** Asks /api/weather/current for the current weather of [req]'s city. */
class WeatherCurrentLoader(private val req: WeatherCurrentReq) : suspend () -> BaseResponse<WeatherCurrentRsp> {

    /**
     * Each invoke sends a fresh request with the same req, and any exception from the call reaches
     * the caller uncaught.
     */
    override suspend fun invoke(): BaseResponse<WeatherCurrentRsp> = NewsApiProvider.api.getWeatherCurrent(req)
}
