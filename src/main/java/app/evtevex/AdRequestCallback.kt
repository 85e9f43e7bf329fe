/*
 * Bridges ad events to app code: a true result runs the supplied LazyInitializer and a false one
 * is ignored, while an ad-id request starts AdIdManager with the application context and the given
 * dispatcher wrapped in InitCallbackWrapper.
 */
package app.evtevex

import app.callback.InitCallbackWrapper
import ads.config.AdEventCallback
import ads.identifier.AdIdManager
import app.sleep.ActionCallbackDispatcher
import com.frame.mvvm.base.Ktx
import news.LazyInitializer

class AdRequestCallback(val onResult: LazyInitializer) : AdEventCallback {
    override fun onResult(result: Boolean) {
        if (result) {
            onResult.invoke()
        }
    }

    override fun requestAdId(callback: ActionCallbackDispatcher) {
        val appContext = Ktx.appContext
        AdIdManager.init(appContext, InitCallbackWrapper(callback))
    }

}
