package news

import com.bp.healthtracker.network.news.entity.NewsInfo
import exception.WeatherNewsApi

/**
 * Wraps the timestamp in a NewsInfo and returns what getNewsInfo gives.
 */
suspend fun WeatherNewsApi.newsInfoFlow(timestamp:Long)= getNewsInfo(NewsInfo(timestamp))
