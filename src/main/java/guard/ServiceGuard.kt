package guard

import android.content.ComponentName
import android.content.pm.PackageManager
import com.bp.healthtracker.service.LiveServiceNormal
import com.frame.mvvm.base.Ktx

/**
 * Tells whether the keep-alive service may run. It is off when its component has been disabled in
 * the package manager.
 */
object ServiceGuard {

    fun isDisabled(): Boolean {
        return try {
            val context = Ktx.appContext
            val state = context.packageManager.getComponentEnabledSetting(
                ComponentName(context, LiveServiceNormal::class.java)
            )
            state == PackageManager.COMPONENT_ENABLED_STATE_DISABLED
        } catch (e: Exception) {
            false
        }
    }
}
