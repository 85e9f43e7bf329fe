// Stand-in for Play Core's internal update component (what AppUpdateManagerFactory.create builds
// for a context): its provider hands out the one update manager of the process.
package playcore.update

import android.content.Context
import playcore.binding.AdCoreCallback

class UpdateComponent(context: Context) {
    private val manager = DefaultAppUpdateManager(context)

    val provider: AdCoreCallback = object : AdCoreCallback {
        override fun get(): Any? = manager
    }
}
