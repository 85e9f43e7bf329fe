package exception

import com.bp.healthtracker.network.news.entity.NewsInfo
import com.bp.healthtracker.network.news.entity.NewsInfoList
import com.bp.healthtracker.network.news.entity.NewsInfoListResp
import com.bp.healthtracker.network.news.entity.NewsInfoResp
import com.bp.healthtracker.network.news.entity.RecommendNews
import com.bp.healthtracker.network.news.entity.SearchNewsInfo
import com.frame.mvvm.network.entity.BaseResponse
import com.weather.network.req.weather.WeatherCurrentReq
import com.weather.network.req.weather.WeatherDetailReq
import com.weather.network.rsp.weather.WeatherCurrentRsp
import com.weather.network.rsp.weather.WeatherDetailRsp
import com.weather.network.rsp.weather.WeatherLocationRsp
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * 天气新闻API接口
 * 提供天气信息和新闻资讯的网络请求服务
 */
interface WeatherNewsApi {
    
    /**
     * 获取新闻信息
     * @param news 新闻信息请求体
     * @return 包含新闻信息的响应数据
     */
    @POST("/api/news/newsInfo")
    suspend fun getNewsInfo(@Body news: NewsInfo): BaseResponse<NewsInfoResp>
    
    /**
     * 推荐新闻请求
     * @param news 推荐新闻请求体
     * @return 新闻列表响应数据的请求调用
     */
    @POST("/api/news/recommendNews")
    fun getRecommendNewsCall(@Body news: RecommendNews): Call<BaseResponse<NewsInfoListResp>>
    
    /**
     * 搜索新闻信息
     * @param news 搜索新闻请求体
     * @return 包含搜索结果的新闻列表响应数据
     */
    @POST("/api/news/searchNewsInfo")
    suspend fun searchNewsInfo(@Body news: SearchNewsInfo): BaseResponse<NewsInfoListResp>
    
    /**
     * 搜索新闻信息请求调用
     * @param news 搜索新闻请求体
     * @return 新闻列表响应数据的请求调用
     */
    @POST("/api/news/searchNewsInfo")
    fun searchNewsInfoCall(@Body news: SearchNewsInfo): Call<BaseResponse<NewsInfoListResp>>
    
    /**
     * 获取推荐新闻
     * @param news 推荐新闻请求体
     * @return 包含推荐新闻的新闻列表响应数据
     */
    @POST("/api/news/recommendNews")
    suspend fun getRecommendNews(@Body news: RecommendNews): BaseResponse<NewsInfoListResp>
    
    /**
     * 获取位置信息
     * @return 包含位置信息的天气位置响应数据
     */
    @POST("/api/city/location")
    fun getLocation(): Call<BaseResponse<WeatherLocationRsp>>
    
    /**
     * 获取推送新闻
     * @param list 新闻信息列表请求体
     * @return 包含推送新闻的新闻列表响应数据
     */
    @POST("/api/news/forPush")
    fun getForPush(@Body list: NewsInfoList): Call<BaseResponse<NewsInfoListResp>>
    
    /**
     * 获取天气详情
     * @param req 天气详情请求体
     * @return 包含天气详情的响应数据
     */
    @POST("/api/weather/detail")
    suspend fun getWeatherDetail(@Body req: WeatherDetailReq): BaseResponse<WeatherDetailRsp>
    
    /**
     * 获取当前天气
     * @param req 当前天气请求体
     * @return 包含当前天气的响应数据
     */
    @POST("/api/weather/current")
    suspend fun getWeatherCurrent(@Body req: WeatherCurrentReq): BaseResponse<WeatherCurrentRsp>
}
