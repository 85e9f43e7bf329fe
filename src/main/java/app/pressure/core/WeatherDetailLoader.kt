package app.pressure.core

import com.frame.mvvm.network.entity.BaseResponse
import com.weather.network.req.weather.WeatherDetailReq
import com.weather.network.rsp.weather.WeatherDetailRsp
import exception.NewsApiProvider

/** Asks /api/weather/detail for the current, hourly and daily weather of [req]'s city. */
class WeatherDetailLoader(private val req: WeatherDetailReq) : suspend () -> BaseResponse<WeatherDetailRsp> {

    override suspend fun invoke(): BaseResponse<WeatherDetailRsp> = NewsApiProvider.api.getWeatherDetail(req)
}
