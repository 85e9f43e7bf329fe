package app.constants

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.frame.mvvm.base.Ktx
import com.weather.ui.WeatherDetailActivity

/** Entry to the weather module: its context, and opening the weather detail screen. */
object WeatherLauncher {

    private var initialized = false

    /** Context the weather module works with (geocoding, requests). */
    @JvmStatic
    val context: Context
        get() = Ktx.app

    @JvmStatic
    fun initialize() {
        initialized = true
    }

    @JvmStatic
    fun ensureInitialized() {
        if (!initialized) initialize()
    }

    /** Opens the weather detail screen; [from] names the entry for analytics. */
    @JvmStatic
    fun start(context: Context, from: String) {
        val intent = Intent(context, WeatherDetailActivity::class.java)
        intent.putExtra("from", from)
        if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }

    @JvmStatic
    fun open(activity: Activity?, from: String) {
        WeatherDetailActivity.open(activity, from)
    }

    @JvmStatic
    fun launchWeatherDetail(activity: Activity?, from: String) {
        WeatherDetailActivity.open(activity, from)
    }
}
