/*
 * Second splash screen showing today's date, cached weather and a blood pressure card while a
 * countdown drives the progress bar. It overrides hooks of SplashSecondBaseActivity: onLayoutReady
 * fills the header and card, onCountdownTick moves the bar, and onIntentReset runs the shared
 * splash animation in a coroutine. bindBloodPressure either shows placeholders or a record's
 * values, colouring the bottom strip by pressure level.
 */
package com.bp.healthtracker.ui.activity

import android.content.Context
import android.content.Intent
import androidx.lifecycle.lifecycleScope
import app.anim.DateUtils
import app.anim.applyTopMargin
import app.util.DimensionUtils
import analytics2.TimeUtils
import app.json.GsonCache
import app.splash.splashAnimateCoroutine
import com.bp.healthtracker.R
import com.bp.healthtracker.db.entity.BloodPressureEntity
import com.bp.healthtracker.model.PushType
import com.weather.network.rsp.weather.WeatherInfo
import kotlinx.coroutines.launch
import news.PressureHelper
import java.util.Date
import weather.MMKVWeatherRepository as WeatherCacheManager

class SplashSecondActivity : SplashSecondBaseActivity() {

    companion object {
        fun start(context: Context, pushType: PushType? = null) {
            val starter = Intent(context, SplashSecondActivity::class.java)
            starter.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            // The shared Gson is built only once, with serializeNulls so that null fields of
            // PushType still appear in the JSON.
            if (GsonCache.gson == null) {
                val builder = com.google.gson.GsonBuilder()
                builder.serializeNulls()
                GsonCache.gson = builder.create()
            }
            // Gson writes a null pushType as the text "null", so key_push_type is always present
            // here, unlike in SplashActivity.start, which leaves it out.
            val extra = GsonCache.gson!!.toJson(pushType)
            starter.putExtra("key_push_type", extra)
            context.startActivity(starter)
        }
    }

    override fun onIntentReset() {
        lifecycleScope.launch {
            splashAnimateCoroutine(this@SplashSecondActivity)
        }
    }

    override fun onCountdownTick(remainingMs: Int) {
        // The remaining milliseconds go straight into progress, so 1500 ms left sets progress
        // 1500; no scaling happens here.
        binding.loadingPro.progress = remainingMs
    }

    /**
     * isEmpty takes precedence over bpEntity. When it is true, the card shows dashes and the
     * current time whatever the entity. When it is false and the entity is null, nothing below the
     * title is rebound.
     */
    fun bindBloodPressure(bpEntity: BloodPressureEntity?, isEmpty: Boolean) {
        val grayText = resources.getColor(R.color.white)
        val white = resources.getColor(R.color.white)
        binding.apply {
            lastMeasure.setTextColor(grayText)
            viewPressure.apply {
                tvHigh.setTextColor(grayText)
                tvLow.setTextColor(grayText)
                tvPulse.setTextColor(grayText)
                tvTime.setTextColor(white)
            }
            val titleTxt = getString(R.string.blood_pressure_LastMeasure) +
                " : " +
                getString(R.string.blood_pressure_bloodpressure)
            lastMeasure.text = titleTxt
            if (isEmpty) {
                viewPressure.apply {
                    tvHigh.text = "--"
                    tvLow.text = "--"
                    tvPulse.text = "--"
                    tvTime.text = DateUtils.formatMillisWith(
                        TimeUtils.now(),
                        "MM-dd, HH:mm"
                    ).toString()
                    val levelColor = resources.getColor(R.color.color_pressure_normal)
                    layoutBottom.setBackgroundColor(levelColor)
                }

            } else {
                bpEntity?.let {
                    binding.viewPressure.apply {
                        tvHigh.text = it.contract.toString()
                        tvLow.text = it.diastole.toString()

                        // getLevelResult returns the level and its colour together; a null level
                        // leaves tvPulse untouched, but the colour is still applied.
                        val (level, levelColor) = PressureHelper.getLevelResult(it)
                        level?.let { pressureLevel ->
                            val levelText = PressureHelper.getLevelText(
                                this@SplashSecondActivity,
                                pressureLevel
                            )
                            tvPulse.text = levelText
                        }
                        // A record with pulse 72 gives a line like "<MM-dd, HH:mm>, 72BPM"; the
                        // pulse appears here, while tvPulse holds the level text.
                        val timer = DateUtils.formatMillisWith(
                            it.addTimeStamp,
                            "MM-dd, HH:mm"
                        ) + ", " + it.pulse + "BPM"
                        tvTime.text = timer
                        binding.viewPressure.layoutBottom.setBackgroundColor(
                            levelColor
                        )
                    }
                }
            }
        }
    }

    override fun onLayoutReady() {

        val white = resources.getColor(R.color.white)
        binding.run {
            tvTemperature.setTextColor(white)
            tvDate.setTextColor(white)
            tvUnit.setTextColor(white)
            tvWeather.setTextColor(white)
        }
        binding.tvDate.applyTopMargin(DimensionUtils.dp2px(this, 23))
        val dayOfWeek = DateUtils.weekdayName(Date(System.currentTimeMillis()))
        val dateStr = DateUtils.formatDate(Date(System.currentTimeMillis()), "MMM dd")
        // The weekday and the "MMM dd" text are joined by a bare comma with no space.
        binding.tvDate.text = "$dayOfWeek,$dateStr"

        // isEmptyNow becomes true only when cached weather exists, which makes the card show
        // placeholders. With no cache, the call passes false and a null entity, so the card keeps
        // its layout values.
        var isEmptyNow = false
        val weatherInfo = WeatherCacheManager.getCachedCurrentWeather()
        if (weatherInfo != null) {
            isEmptyNow = true
        }
        lifecycleScope.launch {
            bindBloodPressure(null, isEmptyNow)
        }

        val drawable = getDrawable(R.drawable.layer_splash_progress_weather)
        binding.loadingPro.progressDrawable = drawable

        if (weatherInfo != null) {
            binding.ivWeather.setImageResource(weatherInfo.bigResId)
            binding.ivBg.setBackgroundResource(weatherInfo.bgHeadResId)
            binding.tvTemperature.text = weatherInfo.main?.getTempDes()
            binding.tvUnit.text = WeatherInfo.getUnit()
            // A null weather entry leaves the description empty, and a null main passes null to
            // the temperature text.
            binding.tvWeather.text = weatherInfo.weather?.getMainDesc(this) ?: ""
        } else {
            // Without a cache, the weather icon and header background keep their layout values and
            // only the measure panel's background changes.
            binding.tvTemperature.text = "NA"
            binding.tvUnit.text = WeatherInfo.getUnit()
            binding.flMeasure.setBackgroundResource(R.drawable.bg_radius14_trans5)

        }
    }
}
