package news

import app.api.ApiClient
import app.api.ApiService
import com.bp.healthtracker.network.news.entity.TorviMexFaqReq

/**
 * Sends a TorviMexFaqReq of the given type through the client and returns the response as Any?.
 */
class FaqRequestFunction(private val type: Int) : suspend (ApiService) -> Any? {
    override suspend fun invoke(
        client: ApiService
    ): Any? {
        return client.getTorviMexFaqList(
            TorviMexFaqReq(type)
        )
    }
}
