/*
 * Pairs a news list response with the time of its last request.
 */
package news

import com.bp.healthtracker.network.news.entity.NewsInfoListResp

data class PushBean(val resp: NewsInfoListResp, val lastRequestTime: Long)
