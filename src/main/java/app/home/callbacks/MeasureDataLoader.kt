/*
 * Picks the science article category that matches the user's measure type. It then asks
 * ScienceRepository to refresh articles with data type AD1, and results come back through
 * HomeFragmentCallback.
 */
package app.home.callbacks

import app.api.UserSession
import science.ScienceType
import com.bp.healthtracker.model.DataType
import com.bp.healthtracker.ui.fragment.home.HomeFragment
import news.ScienceRepository
import news.HomeArticlesRefreshCallback

class MeasureDataLoader(private val fragment: HomeFragment) {
    suspend fun load() {
        val instance = ScienceRepository
        val measureType = UserSession.getMeasureType()
        // Any type other than Pressure or HeartRate, including Sugar, falls back to BloodSugar.
        val type = when (measureType) {
            news.MeasureType.Pressure -> ScienceType.Pressure
            news.MeasureType.HeartRate -> ScienceType.Heart
            else -> ScienceType.BloodSugar
        }
        val datatype = DataType.AD1
        val callback = HomeFragmentCallback(fragment, 28)
        instance.refreshArticles(false, true, HomeArticlesRefreshCallback(callback, type, false, datatype))
    }
}
