package com.bp.healthtracker.content

import android.content.Intent
import app.location.CityLocator
import com.bp.healthtracker.content.ContentTestSupport.waitUntil
import com.weather.model.City
import com.weather.ui.WeatherDetailActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * J22 weather: the detail screen names the chosen city and loads its hours and days from the
 * server; choosing the same city again writes nothing unless forced.
 */
@RunWith(RobolectricTestRunner::class)
class WeatherTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun server() = ContentTestSupport.startServer()
    }

    private val lyon = City("France", "FR", 45.76, 4.83, "Lyon", "Auvergne-Rhone-Alpes", "Lyon", "Auvergne-Rhone-Alpes")

    @Test
    fun detailLoadsTheChosenCitysWeather() {
        CityLocator.saveUserChoose(lyon, false)
        val intent = Intent(RuntimeEnvironment.getApplication(), WeatherDetailActivity::class.java).putExtra("from", "Test")
        val activity = Robolectric.buildActivity(WeatherDetailActivity::class.java, intent).setup().get()

        assertEquals("Lyon", activity.binding.tvCity.text.toString())
        assertTrue(waitUntil { activity.viewModel.locationLiveData.value != null && activity.viewModel.newsLiveData.value != null })
        // At most 8 of the server's 24 hours and 5 of its 7 days are kept; the current day comes first.
        assertEquals(8, (activity.viewModel.locationLiveData.value as List<*>).size)
        assertEquals(6, (activity.viewModel.newsLiveData.value as List<*>).size)
    }

    @Test
    fun sameCityIsOnlyRewrittenWhenForced() {
        CityLocator.saveUserChoose(lyon, false)
        assertFalse(CityLocator.isManualLocation())
        // Same name and state with a stored longitude: nothing is written, the flag stays.
        CityLocator.saveUserChoose(lyon, true)
        assertFalse(CityLocator.isManualLocation())
        CityLocator.saveUserChoose(lyon, true, isNeedForceSetLocation = true)
        assertTrue(CityLocator.isManualLocation())
        assertEquals("Lyon,Auvergne-Rhone-Alpes", CityLocator.getCurrentCityName())
    }
}
