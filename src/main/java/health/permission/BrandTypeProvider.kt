/*
 * Lists the health data brands usable now, building the list fresh on each call; it holds only
 * GOOGLE, and only when Health Connect reports all permissions granted.
 */
package health.permission

import com.bp.healthtracker.business.health.model.BrandType
import healthsync.HealthConnectManager

object BrandTypeProvider {

    /**
     * 获取当前支持的品牌类型列表
     * @return List<BrandType>
     */
    suspend fun fetchSupportedBrands(): List<BrandType> {
        val brands = mutableListOf<BrandType>()

        // 检查Health Connect支持
        if (HealthConnectManager.hasAllPermissions()) {
            brands.add(BrandType.GOOGLE)
        }

        return brands
    }
}
