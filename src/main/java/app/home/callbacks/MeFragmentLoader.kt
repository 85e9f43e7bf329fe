package app.home.callbacks

import androidx.core.view.isVisible
import com.bp.healthtracker.business.health.model.BrandType
import com.bp.healthtracker.ui.fragment.home.MeFragment
import healthsync.HealthConnectManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Loads the device brands connected through Health Connect (on the caller's dispatcher) and shows
 * their icons in the me tab's Health Connect row.
 */
class MeFragmentLoader(private val fragment: MeFragment) {

    suspend operator fun invoke() {
        HealthConnectManager.connectedDeviceFlow.collect { brands ->
            withContext(Dispatchers.Main) {
                val binding = fragment.binding ?: return@withContext
                binding.ivGoogle.isVisible = brands.contains(BrandType.GOOGLE)
                binding.ivHuawei.isVisible = brands.contains(BrandType.HUAWEI)
            }
        }
    }
}
