package app.ads

import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/** Background work of the ad and report SDK. */
class Dispatcher {
    companion object {
        @JvmField
        val executor: ExecutorService = Executors.newCachedThreadPool()
    }
}
