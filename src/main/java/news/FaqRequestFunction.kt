package news

import app.api.ApiClient
import app.api.ApiService
import com.bp.healthtracker.network.news.entity.TorviMexFaqReq

/**
 * Sends a default TorviMexFaqReq through ApiClient.getApi() and returns the response as Any?.
 */
private class FaqRequestFunction {
    suspend operator fun invoke(
        client: ApiService
    ): Any? {
        return ApiClient.getApi().getTorviMexFaqList(
            TorviMexFaqReq()
        )
    }
}
