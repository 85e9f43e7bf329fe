package callbacks

import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import java.io.IOException

/** Callback of a fire-and-forget request (HttpUtils.sendGet): the answer is only closed. */
class RequestCallback : Callback {
    override fun onFailure(call: Call, e: IOException) {
    }

    override fun onResponse(call: Call, response: Response) {
        response.close()
    }
}
