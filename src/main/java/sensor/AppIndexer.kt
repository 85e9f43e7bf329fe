package sensor

import com.facebook.AccessToken
import com.facebook.GraphRequest

/**
 * Sends the app's view tree for indexing: a timer (TaskDispatcher task 15) takes a snapshot every
 * second and task 14 sends it when it differs from the last one sent ([previousDigest]).
 */
class AppIndexer {
    @JvmField
    var indexingTimer: java.util.Timer? = null

    @JvmField
    var previousDigest: String? = null

    fun sendIndexingRequest(request: GraphRequest?, digest: String?) {
        if (request == null) return
        val response = request.executeAndWait()
        if (response.error == null) previousDigest = digest
    }

    companion object {
        const val TAG = "AppIndexer"

        @JvmStatic
        fun buildAppIndexingRequest(tree: String, accessToken: AccessToken?, appId: String?, requestType: String): GraphRequest? {
            if (appId.isNullOrEmpty()) return null
            val params = android.os.Bundle()
            params.putString("tree", tree)
            params.putString("request_type", requestType)
            return GraphRequest(accessToken, "$appId/app_indexing", params)
        }
    }
}
