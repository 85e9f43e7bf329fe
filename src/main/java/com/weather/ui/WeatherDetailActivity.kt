/*
 * Shows a weather detail screen that is driven by WeatherDetailViewModel's three LiveData streams
 * and by app-wide bus events. onCreate makes the status bar transparent and records this activity
 * in ActivityTracker before the base class runs. initView then binds header views, hooks clicks
 * and LiveData to WeatherDetailCallback instances told apart by an integer, and starts the weather
 * load. It also places a native ad and a banner ad, loads news when remote config allows it, and
 * asks for coarse location at most once. Touches outside the day and week charts clear their
 * selection.
 */
package com.weather.ui

import android.Manifest.permission.ACCESS_COARSE_LOCATION
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.view.OneShotPreDrawListener
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope

import app.dispatch.AdVisibilityListener

import app.evtevex.AdHelper

import weather.MMKVWeatherRepository as WeatherCacheManager

import com.ads.base.model.NativeViewType
import com.ads.base.model.ShowType
import com.bp.healthtracker.databinding.LayoutNative3PlaceholderBinding
import com.common.android.flowbus.ApplicationScopeViewModelProvider
import com.frame.mvvm.base.activity.BaseVmVbActivity
import com.weather.databinding.ActivityWeatherDetailBinding
import com.weather.network.rsp.weather.WeatherInfo
import com.weather.ui.dialog.LocationChooseDialog

import app.weather.detail.FunctionObserver
import app.weather.detail.WeatherDetailCallback

import app.dispatch2.DispatchRunnable

import app.billing.FunctionUtils

import events.WeatherRefreshEvent

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

import app.event.LocationEvent
import app.location.CityLocator
import app.location.event.CityChangedEvent

import module.WeatherModule

import app.pressure.core.NewsLoadCoroutine

import app.remoteconfig.RemoteConfigHelper

import results.PermissionResultCallback

import app.sleep.PaidEventHandler

import app.log.AdPreferenceCodec

import app.lifecycle.ActivityTracker

import app.anim.KvStore
import app.anim.applyTopMargin
import app.anim.WindowInsetsHelper

import loading.setDebouncedClick

class WeatherDetailActivity : BaseVmVbActivity<WeatherDetailViewModel,ActivityWeatherDetailBinding>() {
    var permissionLauncher: ActivityResultLauncher<String>? = null
    var locationDialog: LocationChooseDialog? = null
    val eventBus = WeatherCacheManager()
    var weatherInfo: WeatherInfo? = null
    var weatherInfoCache: WeatherInfo? = null

    companion object {
        /**
         * activity may be null. The intent is still built, but nothing starts in that case. The
         * from extra is read back in initView.
         */
        fun open(activity: Activity?, from: String) {
            val intent = Intent(activity, WeatherDetailActivity::class.java)
            intent.putExtra("from", from)
            activity?.startActivity(intent)
        }

        // Moves each ARGB channel of fromColor towards toColor by ratio.
        fun blendColor(ratio: Float, fromColor: Int, toColor: Int): Int {
            // The masks are needed because shr keeps the sign bit, and alpha is often 0xFF.
            // Example: ratio 0.5 from 0xFF000000 to 0xFFFFFFFF gives alpha 255, and each colour
            // channel gets 0 + (255 * 0.5).toInt() = 127, so the result is 0xFF7F7F7F. Channels
            // stay within 0..255 only while ratio is within 0..1.
            val fromA: Int = fromColor shr 24 and 0xff
            val fromR: Int = fromColor shr 16 and 0xff
            val fromG: Int = fromColor shr 8 and 0xff
            val fromB: Int = fromColor and 0xff
            return ((fromA + (((toColor shr 24 and 0xff) - fromA) * ratio).toInt()) shl 24) or
                ((fromR + (((toColor shr 16 and 0xff) - fromR) * ratio).toInt()) shl 16) or
                ((fromG + (((toColor shr 8 and 0xff) - fromG) * ratio).toInt()) shl 8) or
                (fromB + (ratio * ((toColor and 0xff) - fromB)).toInt())
        }

        /**
         * Compares raw screen coordinates against the view's on-screen origin plus its measured
         * size, with both edges counted as inside. Example: a 50x40 view at (100, 200) contains x
         * 150 but not x 151.
         */
        fun isPointInView(view: View, rawX: Int, rawY: Int): Boolean {
            val location = IntArray(2)
            view.getLocationOnScreen(location)
            val x = location[0]
            val y = location[1]
            val width = view.measuredWidth
            val height = view.measuredHeight
            return rawX >= x && rawX <= x + width && rawY >= y && rawY <= y + height
        }
    }

    /**
     * A null event gives coordinates 0,0, which are handled like a touch at the screen's top-left
     * corner.
     */
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        val rawX = ev?.rawX?.toInt() ?: 0
        val rawY = ev?.rawY?.toInt() ?: 0

        // This runs before the event reaches the children. A touch outside a chart resets its
        // selection to -1 and schedules a redraw. A touch inside leaves the selection for the
        // chart's own handling. The event is always passed on to super.
        if (!isPointInView(binding.dayWeatherView, rawX, rawY)) {
            binding.dayWeatherView.selectedIndex = -1
            binding.dayWeatherView.postInvalidate()
        }

        if (!isPointInView(binding.weekWeatherView, rawX, rawY)) {
            binding.weekWeatherView.selectedIndex = -1
            binding.weekWeatherView.postInvalidate()
        }

        return super.dispatchTouchEvent(ev)
    }

    override fun createObserver() {
        // The three observers are registered with Lifecycle.State.CREATED and
        // Dispatchers.Main.immediate. Events are therefore handled on the main thread, with no
        // extra dispatch when they are already posted there.
        ApplicationScopeViewModelProvider.getEventBusCore().observeEvent(
            this,
            LocationEvent::class.java.name,
            Lifecycle.State.CREATED,
            Dispatchers.Main.immediate,
            WeatherDetailCallback(this, 0)
        )

        ApplicationScopeViewModelProvider.getEventBusCore().observeEvent(
            this,
            CityChangedEvent::class.java.name,
            Lifecycle.State.CREATED,
            Dispatchers.Main.immediate,
            WeatherDetailCallback(this, 4)
        )

        ApplicationScopeViewModelProvider.getEventBusCore().observeEvent(
            this,
            WeatherRefreshEvent::class.java.name,
            Lifecycle.State.CREATED,
            Dispatchers.Main.immediate,
            WeatherDetailCallback(this, 5)
        )
    }


    override fun initView(savedInstanceState: Bundle?) {
        // If the extra is missing, the source falls back to an empty string.
        val source = intent?.getStringExtra("from") ?: ""
        WeatherModule.getHost()
        // Parameters of the show event; no event is reported with them
        val showEventParams = arrayOf(Pair("From", source))

        AdPreferenceCodec.setLightStatusBar(this, false)
        WindowInsetsHelper.applyTopPadding(binding.head, com.bumptech.glide.e.d(this, 20))
        binding.toolbar.applyTopMargin(0)
        binding.tvCity.text = CityLocator.getCurrentCityDisplayName()

        binding.tvCurTempUnit.text = WeatherInfo.getUnit()
        binding.actionLocation.setDebouncedClick(WeatherDetailCallback(this, 7))

        binding.actionBack.setDebouncedClick(WeatherDetailCallback(this, 8))

        // The observers are tied to this activity's lifecycle. They are attached before
        // loadWeather, so the first results posted by the loader are handled.
        viewModel.weatherLiveData.observe(this, FunctionObserver(0, WeatherDetailCallback(this, 9)))
        viewModel.locationLiveData.observe(this, FunctionObserver(0, WeatherDetailCallback(this, 10)))
        viewModel.newsLiveData.observe(this, FunctionObserver(0, WeatherDetailCallback(this, 1)))
        binding.tvCurTempUnit.setDebouncedClick(WeatherDetailCallback(this, 2))

        viewModel.loadWeather()

        val nativeAd = binding.nativeAd
        WeatherModule.getHost()
        val context = nativeAd.context
        // The !! throws if the context yields no LayoutInflater.
        val layoutInflater = ContextCompat.getSystemService(context, LayoutInflater::class.java)!!
        val nativeLayout = LayoutNative3PlaceholderBinding.inflate(layoutInflater)
        // Clearing the container first leaves exactly one placeholder layout inside it.
        nativeAd.removeAllViews()
        nativeAd.addView(nativeLayout.root)
        // The ad is placed into the placeholder's rlAd. The listener keeps both the placeholder
        // binding and its container.
        AdHelper.showNative(
            nativeLayout.rlAd,
            NativeViewType.Native3_1,
            "Weather_Top",
            ShowType.Mix,
            AdVisibilityListener(6, nativeLayout, nativeAd)
        )

        val bannerAd = binding.bannerAd
        WeatherModule.getHost()
        AdHelper.showBanner(bannerAd, "Weather_Detail", null)

        // One mutable float box is handed to both the one-shot pre-draw runnable on head and the
        // scroll handler, so both work on the same value. The pre-draw listener fires once, just
        // before head is first drawn, and then removes itself.
        val headHeightRef = Ref.FloatRef()
        val head = binding.head
        OneShotPreDrawListener.add(head, DispatchRunnable(19, head, headHeightRef))

        val recyclerNews = binding.recyclerNews
        val scrollView = binding.scrollView
        val scrollListener = PaidEventHandler(23, headHeightRef, this)
        WeatherModule.getHost()
        // When remote config turns news off, the list is hidden and no load starts. Otherwise the
        // load runs in lifecycleScope and is cancelled when the activity is destroyed.
        if (!RemoteConfigHelper.isNewsShown()) {
            recyclerNews.visibility = View.GONE
        } else {
            lifecycleScope.launch(block = NewsLoadCoroutine(recyclerNews, this, scrollView, scrollListener, null) as suspend CoroutineScope.() -> Unit)
        }

        // The activity result library throws if registration happens once the activity has reached
        // STARTED.
        permissionLauncher =
            registerForActivityResult(ActivityResultContracts.RequestPermission(), PermissionResultCallback(this, 24))

        // The flag is stored right after the first request, whatever the user answers, so the
        // prompt never repeats from this screen. When the permission is already granted, the flag
        // stays unset and only the check runs again next time.
        if (!KvStore.getBoolean("location_permisson_key")) {
            if (ContextCompat.checkSelfPermission(
                    this.applicationContext, ACCESS_COARSE_LOCATION
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                permissionLauncher?.launch(ACCESS_COARSE_LOCATION)
                KvStore.putBoolean("location_permisson_key", true, false)

             }

        }

    }


    /**
     * The tracker is set before super.onCreate, so it already points here while the base class
     * creates the screen.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        FunctionUtils.setStatusBarTransparent(window)
        ActivityTracker.mainActivity = this
        super.onCreate(savedInstanceState)
    }

    override fun onStart() {
        super.onStart()
        // This restores the tracker after another screen has replaced it or onStop has cleared it.
        ActivityTracker.mainActivity = this
    }

    override fun onStop() {
        super.onStop()
        // The tracker is set again in onStart after a stop and restart; a screen opened on top has
        // already set itself and is kept.
        if (ActivityTracker.mainActivity === this) ActivityTracker.mainActivity = null
    }
}
