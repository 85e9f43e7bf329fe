package com.bp.healthtracker.content

import android.Manifest.permission.ACCESS_COARSE_LOCATION
import android.content.Context
import android.location.Address
import android.location.Geocoder
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import app.anim.KvStore
import app.location.CityLocator
import com.bp.healthtracker.content.ContentTestSupport.waitUntil
import com.bp.healthtracker.ui.activity.main.MainActivity
import com.bp.healthtracker.ui.fragment.home.HomeFragment
import com.google.android.gms.common.GoogleApiAvailability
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import java.time.Duration
import java.util.Locale

/**
 * Weather: with location allowed, the weather screen opened from the home header locates the
 * device, names its place and loads that place's hours and days from the server, and the home
 * header shows the same temperature; choosing the same city again writes nothing unless forced.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [WeatherTest.PlayServices::class, WeatherTest.Geocoding::class])
class WeatherTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun server() = ContentTestSupport.startServer()
    }

    /** A device with Play services; its fused provider still fails here, so the app asks the platform one. */
    @Implements(GoogleApiAvailability::class)
    class PlayServices {
        @Implementation
        fun isGooglePlayServicesAvailable(context: Context) = 0
    }

    /** The platform geocoder, knowing the test's places by their coordinates. */
    @Implements(Geocoder::class)
    class Geocoding {
        @Implementation
        fun getFromLocation(lat: Double, lon: Double, max: Int) = places.filter { it.latitude == lat && it.longitude == lon }
    }

    private val lyon = City("France", "FR", 45.76, 4.83, "Lyon", "Auvergne-Rhone-Alpes", "Lyon", "Auvergne-Rhone-Alpes")

    private fun tap(view: android.view.View) {
        Thread.sleep(600)
        view.performClick()
    }

    @Test
    fun homeHeaderWeatherLocatesThePlaceAndLoadsItsForecast() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(ACCESS_COARSE_LOCATION)
        val gps = shadowOf(app.getSystemService(Context.LOCATION_SERVICE) as LocationManager)
        MainActivity.isDestroy = true
        val main = Robolectric.buildActivity(MainActivity::class.java).setup()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        val home = main.get().supportFragmentManager.findFragmentByTag("f${main.get().binding.navHostContainer.currentItem}") as HomeFragment
        val header = home.binding!!.layoutMainTop.binding
        // Osaka and Munich are not in the server's tables: it forecasts for the nearest it has
        // (Tokyo, UTC+9, and Berlin, UTC+1).
        for ((place, zone) in listOf(place(34.69, 135.50, "Osaka", "Osaka", "Japan") to 9 * 3600, place(48.14, 11.58, "Munich", "Bavaria", "Germany") to 3600)) {
            while (shadowOf(main.get()).nextStartedActivity != null) Unit
            tap(header.ivWeatherBg)
            val screen = Robolectric.buildActivity(WeatherDetailActivity::class.java, shadowOf(main.get()).nextStartedActivity).setup()
            val weather = screen.get()
            tap(weather.binding.actionLocation)
            assertTrue(waitUntil { gps.getLocationRequests(LocationManager.GPS_PROVIDER).isNotEmpty() })
            gps.simulateLocation(Location(LocationManager.GPS_PROVIDER).apply { latitude = place.latitude; longitude = place.longitude })
            // The server's guess from the caller's country differs, so the screen asks; the first is the device's.
            assertTrue(waitUntil { weather.locationDialog?.binding != null })
            val days = weather.viewModel.newsLiveData.value
            tap(weather.locationDialog!!.binding!!.itemCity1)
            assertTrue(waitUntil { weather.viewModel.newsLiveData.value !== days })
            assertEquals(zone, KvStore.getInt("key_weather_current_timezone_offset", false))
            assertEquals(place.locality, weather.binding.cityName.text.toString())
            assertEquals(8, (weather.viewModel.locationLiveData.value as List<*>).size)
            // Both charts have room for their drawing (curve, bars and labels below the chart area).
            val day = weather.binding.dayWeatherView
            val week = weather.binding.weekWeatherView
            assertTrue(waitUntil { day.points.size == 8 && week.items.isNotEmpty() })
            assertTrue(day.height > day.chartTop + day.chartHeight && week.height > week.topMargin + week.chartHeight)
            val temp = weather.binding.todayTemp.text.toString()
            screen.pause().stop().destroy()
            main.pause().resume()
            assertTrue(waitUntil { header.tvTemp.text.toString() == temp })
        }
        main.pause().stop().destroy()
        MainActivity.isDestroy = true
    }

    private fun place(lat: Double, lon: Double, city: String, state: String, country: String) = Address(Locale.ENGLISH).apply {
        latitude = lat; longitude = lon; locality = city; adminArea = state; countryName = country
        places += this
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

private val places = ArrayList<Address>()
