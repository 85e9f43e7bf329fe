// Stand-in for the Facebook SDK's GraphRequest: no Graph API server is reachable from this build,
// so a request answers at once with an error response.
package com.facebook

import android.os.Bundle

class GraphRequest(val accessToken: AccessToken?, val graphPath: String?, val parameters: Bundle?) {

    fun interface Callback {
        fun onCompleted(response: GraphResponse)
    }

    fun executeAndWait(): GraphResponse =
        GraphResponse(this, FacebookException("Graph API is not available in this build"))

    companion object {
        /** Hands each (callback, response) pair its response, then tells the batch's callbacks. */
        @JvmStatic
        fun a(callbacks: ArrayList<*>, batch: q0_2) {
            for (entry in callbacks) {
                val pair = entry as Pair<*, *>
                (pair.first as Callback).onCompleted(pair.second as GraphResponse)
            }
            for (callback in batch.callbacks) callback.onBatchCompleted(batch)
        }
    }
}
