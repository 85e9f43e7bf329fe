package news

import com.bp.healthtracker.network.news.entity.NewsInfo
import exception.WeatherNewsApi

/**
 * Wraps the timestamp in a NewsInfo and returns what fetchNewsInfo gives.
 */
suspend fun WeatherNewsApi.newsInfoFlow(timestamp:Long)= fetchNewsInfo(NewsInfo(timestamp))
