/*
 * Runs a camera-based fingertip heart-rate measurement and turns the collected beat intervals into
 * an HRV value before opening the results screen. The camera starts only from the permission
 * callback or, after a pause, from onResume; startCamera builds a CameraPreviewView that feeds
 * frames to XinjingLib, which reports back through the UpdateListener callbacks. Those callbacks
 * share beatIntervals, heartRateHistory, validFrameCount and displayHeartRate, and drive a
 * 60-second progress animator that pauses whenever no finger is detected. A measurement ends
 * through finishMeasurement, called from the timer end, the final-rate animation or a 60-second
 * handler timeout. It either shows a failure dialog whose retry re-requests the permission, or
 * computes HRV and opens HeartRateRecordDetailsActivity.
 */
package com.bp.healthtracker.ui.activity.heartrate

import app.ads.tracking.Agent
import android.Manifest
import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.Paint
import android.hardware.Camera
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.PowerManager
import android.view.SurfaceHolder
import android.view.animation.LinearInterpolator
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContract
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import cameraview.CameraPreviewView
import cameraview.FingerOverlayView
import com.bp.healthtracker.R
import com.bp.healthtracker.databinding.ActivityHeartRateBinding
import com.bp.healthtracker.ui.base.BaseActivity
import com.bp.healthtracker.ui.viewmodel.PressureViewModel
import com.chongchong.cardioface.XinjingLib
import androidx.activity.result.contract.ActivityResultContracts
import com.tencent.mmkv.MMKV
import app.dialog.CommonTipBuilder
import app.heartrate.details.HeartRateEntryPoint
import app.heartrate.details.HeartRateSource
import app.heartrate.details.HeartRateInitCoroutine
import kotlinx.coroutines.CoroutineScope
import signal.IntervalSpec
import integration.IntervalIntegrator
import app.hrv.metrics.MetricCalculator
import app.hrv.metrics.MetricResult
import app.hrv.metrics.MetricType
import app.transform.ResampleTransform
import app.transform.SpectrumTransform
import app.transform.Transform
import kotlinx.coroutines.launch
import interval.Interval
import math.MathHelper
import mathutil.ErrorCode
import math.exception.DimensionMismatchException
import math.exception.MathIllegalArgumentException
import mathtransform.FastFourier
import measure.UpdateListener
import app.analytics3.SettingsCache
import app.anim.KvStore
import app.log.AdPreferenceCodec
import loading.ViewLoadingHelper.setDebouncedClick
import java.math.BigDecimal
import java.util.EnumSet
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Receives measurement events as the UpdateListener passed to XinjingLib in startCamera, so every
 * callback below reads and writes this activity's state.
 */
class HeartRateActivity :
    BaseActivity<PressureViewModel, ActivityHeartRateBinding>(), UpdateListener {
    private val secondMs = 1000L
    private val frameIntervalMs = 50L
    private val timeoutMs = 60000L
    /**
     * Beat-to-beat intervals in milliseconds, one per nonzero rate callback; cleared at each
     * camera start and turned into the HRV signal by finishMeasurement.
     */
    private val beatIntervals: ArrayList<Double> = arrayListOf()
    private val fingerMode = true
    /**
     * Last running flag reported by callbackRunningStatusChanged; startCamera passes its negation
     * to setRunning.
     */
    var runningStatus = false
    /**
     * Consecutive frames with a finger on the lens; reset to 0 when the finger is lost, and at
     * least 10 are needed both to show a rate and to accept a result.
     */
    private var validFrameCount = 0
    /**
     * Rates already shown, after the divide-by-ten step; the halving rule in
     * callbackUpdateHeartrate looks at its last entry once it holds at least 4.
     */
    private val heartRateHistory = arrayListOf<Int>()
    /** Ends a measurement with the latest displayed rate when the timer runs out. */
    private val timerEndListener = object : AnimatorListenerAdapter() {
        override fun onAnimationEnd(animation: Animator) {
            finishMeasurement(displayHeartRate)
        }
    }

    /**
     * Progress from 0 to 100 over timeoutMs, linear, so each step is 600 ms; it starts on the
     * first frame with a finger, not when the camera opens.
     */
    private val timerAnimator = ValueAnimator.ofInt(0, 100).apply {
        duration = timeoutMs
        interpolator = LinearInterpolator()
        addUpdateListener {
            val value = it.animatedValue as Int
            runOnUiThread {
                binding.progressView.progress = value
                // The image is hidden only at 100, the last update before onAnimationEnd fires.
                binding.progressView.setShowImage(value < 100)
            }
        }
        addListener(timerEndListener)
    }
    /**
     * Short animation built by callbackUpdateFinalHeartrate that fills the remaining progress;
     * null until then and after showMeasureFailed.
     */
    private var progressAnimator: ValueAnimator? = null

    /**
     * Launches HeartRateHowActivity for the given entry point; parseResult returns Unit, so
     * whatever that screen returns is dropped.
     */
    private val resultContractHow = object : ActivityResultContract<HeartRateEntryPoint, Unit>() {
        override fun createIntent(context: Context, input: HeartRateEntryPoint): Intent {
            return HeartRateHowActivity.getStartActivityIntent(
                this@HeartRateActivity, input
            )
        }

        override fun parseResult(resultCode: Int, intent: Intent?) {
        }
    }
    lateinit var resultLauncher: ActivityResultLauncher<HeartRateEntryPoint>

    /** Asks for the camera; the camera starts only when it is granted. */
    val cameraPermissionLauncher: ActivityResultLauncher<String> =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
            if (granted) {
                startCamera()
            }
        }

    /**
     * Posted by startCamera for timeoutMs and removed by releaseCamera. With a rate of 0,
     * finishMeasurement can only show "00" and then the failure dialog, or the failure dialog
     * straight away.
     */
    val timeoutRunnable = Runnable {
        binding.progressView.setShowImage(true)
        finishMeasurement(0)
    }

    /**
     * Main-looper handler used for the timeout and to move animator calls from the measurement
     * callbacks onto the main thread.
     */
    val mainHandler = Handler(Looper.getMainLooper())

    private var startTime = 0L
    private var camera: Camera? = null
    private var wakeLock: PowerManager.WakeLock? = null
    private var cameraCount = 0
    var displayHeartRate = 0
    private var previewView: CameraPreviewView? = null
    private val finished = AtomicBoolean(false)
    private val permissionChecked = AtomicBoolean(false)
    private var wasPaused = false
    private var lastSampleTime = -1L
    /**
     * Shown instead of a number while no rate is known.
     */
    private val placeholderText = "00"

    companion object {
        private const val KEY_FROM = "extra_key_from"
        private const val HAS_SHOW_HEART_RATE_GUID = "key_has_show_heart_rate_guid"

        /**
         * The first call only shows the guide screen and stores the "guide shown" flag in
         * SettingsCache and in MMKV, so the measurement opens from the second call on.
         */
        fun startHeartRateActivity(context: AppCompatActivity, openFrom: HeartRateSource) {
            if (SettingsCache.hasShowHeartRateGuide) {
                val intent = Intent(context, HeartRateActivity::class.java)
                if (context !is Activity) {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
                intent.putExtra(KEY_FROM, openFrom)
                context.startActivity(intent)
            } else {
                SettingsCache.hasShowHeartRateGuide = true
                try {
                    // Falls back to the default MMKV instance when KvStore has none; any failure
                    // is only printed, and the in-memory flag set above stays true.
                    val mmkv = KvStore.mmkv ?: MMKV.defaultMMKV()
                    mmkv.encode(HAS_SHOW_HEART_RATE_GUID, true)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                HeartRateGuidActivity.startHeartRateGuidActivity(context)
            }
        }
    }

    /**
     * Tapping cardHow opens the instructions screen and flyClose closes this one. The camera
     * starts only when the permission request at the end of this method is granted.
     */
    override fun initView(savedInstanceState: Bundle?) {
        lifecycleScope.launch {
        }
        Agent.reportCoreEvent("Sum_HeartRate_Use")
        applyStatusBarPadding(isDarkMode(), binding.toolbar)
        AdPreferenceCodec.setStatusBarColor(this, ContextCompat.getColor(this, R.color.c1))
        resultLauncher =
            registerForActivityResult(resultContractHow) {
            }
        setDebouncedClick(binding.cardHow) {
            resultLauncher.launch(HeartRateEntryPoint.InApp)
        }
        setDebouncedClick(binding.flyClose) {
            finish()
        }
        requestCameraPermission()
    }

    /**
     * Listeners are removed before each cancel because ValueAnimator.cancel also calls
     * onAnimationEnd, which would otherwise run finishMeasurement while the activity is going to
     * the background.
     */
    override fun onPause() {
        super.onPause()
        if (progressAnimator != null && progressAnimator!!.isRunning) {
            progressAnimator?.removeAllListeners()
            progressAnimator?.cancel()
        }
        if (timerAnimator.isRunning) {
            timerAnimator.removeAllListeners()
            timerAnimator.cancel()
        }
        // Marks that onResume must restart the camera itself, since the permission callback does
        // so only once.
        wasPaused = true
        releaseCamera()
    }

    /**
     * On the first resume wasPaused is still false, so the camera is left to the permission
     * callback and not opened twice.
     */
    override fun onResume() {
        super.onResume()
        if (wasPaused) {
            // Re-adds the end listener that onPause removed so the resumed timer can end the
            // measurement again; update listeners were not removed, so progress keeps drawing.
            if (timerAnimator.listeners.isNullOrEmpty()) timerAnimator.addListener(timerEndListener)
            startCamera()
        }
    }

    /**
     * Called on pause, on failure and before opening the results. It releases the wake lock,
     * pauses the running timer without resetting it, removes the preview, drops the pending
     * timeout and frees the camera.
     */
    fun releaseCamera() {
        if (wakeLock != null) {
            try {
                wakeLock!!.release()
                wakeLock = null
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        if (timerAnimator.isRunning) {
            if (!timerAnimator.isPaused) {
                timerAnimator.pause()
            }
        }
        binding.cameraContainer.removeView(previewView)
        mainHandler.removeCallbacks(timeoutRunnable)
        if (camera != null) {
            try {
                // The frame callback is cleared before stopPreview and release so no frame is
                // delivered to a camera being released; any exception here is ignored and the
                // camera reference is still cleared.
                camera!!.setPreviewCallbackWithBuffer(null)
                camera!!.stopPreview()
                previewView!!.camera = null
                camera!!.release()
            } catch (ignore: Exception) {
            }
            camera = null
        }
    }

    /**
     * Does nothing when the camera is already released, so a second call after a finished or
     * failed measurement has no effect.
     */
    fun finishMeasurement(heartRate: Int) {
        if (camera != null) {
            // Reads as (finger known and absent) or (fewer than 10 valid frames); either case
            // shows the failure dialog without computing a result.
            if (previewView != null && !previewView!!.fingerDetected || validFrameCount < 10) {
                showMeasureFailed()
                return
            }
            if (heartRate == 0) {
                binding.tvHeartRate.text = placeholderText
            } else {
                binding.tvHeartRate.text = "$heartRate"
            }

            releaseCamera()

            // Only a positive rate reaches the HRV step; a rate of 0 falls through to
            // showMeasureFailed below after releasing the camera.
            if (heartRate > 0) {
                // Builds the signal from the collected intervals, for example 833.3 and 800.0 ms
                // for rates of 72.0 and 75.0 bpm.
                var signal = IntervalSpec.fromIntervals(beatIntervals.toDoubleArray())

                val hrvTypes = EnumSet.of(
                    MetricType.LFHF,
                    MetricType.LF,
                    MetricType.HF
                )
                EnumSet.of(
                    MetricType.BAEVSKY,
                    MetricType.HF,
                    MetricType.LF,
                    MetricType.NN50,
                    MetricType.PNN50,
                    MetricType.RMSSD,
                    MetricType.SD1,
                    MetricType.SD2,
                    MetricType.SD1SD2,
                    MetricType.SDNN,
                    MetricType.SDSD
                )

                // Transforms run in list order on the signal, with the resample (scale 4.0)
                // between the first and second SpectrumTransform; they are applied only inside the
                // frequency-domain branch below.
                val waveTransforms = mutableListOf<Transform>()
                waveTransforms.add(SpectrumTransform(0))
                val resampleTransform = ResampleTransform()
                resampleTransform.scale = 4.0
                waveTransforms.add(resampleTransform)
                waveTransforms.add(SpectrumTransform(1))
                waveTransforms.add(SpectrumTransform(2))

                var hrvResult: Double

                // At least three intervals are needed; with two or fewer the HRV is reported as
                // 0.0.
                if (signal.values.size > 2) {
                    val timeDomain = EnumSet.of(MetricType.SDNN)
                    val results: MutableList<MetricResult> = mutableListOf()
                    val calculators: MutableList<MetricCalculator> = mutableListOf()
                    for (type in timeDomain) {
                        // calculator variant chosen by the metric's position in the enum
                        val calculator = when (type.ordinal) {
                            1 -> MetricCalculator(0)
                            3 -> MetricCalculator(1)
                            10 -> MetricCalculator(2)
                            11 -> MetricCalculator(3)
                            12 -> MetricCalculator(4)
                            13 -> MetricCalculator(5)
                            14 -> MetricCalculator(6)
                            15 -> MetricCalculator(7)
                            16 -> MetricCalculator(11)
                            17 -> MetricCalculator(8)
                            18 -> MetricCalculator(10)
                            19 -> MetricCalculator(9)
                            20 -> MetricCalculator(12)
                            else -> null
                        }
                        // Types with no ordinal in the table get no calculator and add no result,
                        // so results follows the order of the calculators built.
                        if (calculator != null) {
                            calculators.add(calculator)
                        }
                    }
                    for (calculator in calculators) {
                        results.add(calculator.calculate(signal))
                    }
                    // The frequency-domain step runs only for a type present in both timeDomain
                    // and hrvTypes, and the break below makes it run at most once.
                    for (type in timeDomain) {
                        if (!hrvTypes.contains(type)) {
                            continue
                        }
                        val frequencyResults = mutableListOf<MetricResult>()
                        for (transform in waveTransforms) {
                            signal = transform.apply(signal)
                        }
                        val values = signal.values
                        val timeAxis = signal.times
                        // Mean sample spacing of the transformed signal: the time span divided by
                        // the number of gaps, for example 63.75 / 255 = 0.25 for 256 samples.
                        val step = (timeAxis[timeAxis.size - 1] - timeAxis[0]) / (timeAxis.size - 1)

                        // in-place radix-2 FFT of the resampled signal
                        val data = arrayOf(values.copyOf(), DoubleArray(values.size))
                        val dataR = data[0]
                        val dataI = data[1]
                        if (dataR.size != dataI.size) {
                            throw DimensionMismatchException(dataI.size, dataR.size)
                        }
                        val n = dataR.size
                        val size = n.toLong()
                        // Accepts only powers of two: 256 and 255 give 256 & 255 = 0 and pass,
                        // while 250 and 249 give 248 and throw NOT_POWER_OF_TWO_CONSIDER_PADDING.
                        if (size <= 0L || (size and (size - 1L)) != 0L) {
                            throw MathIllegalArgumentException(ErrorCode.NOT_POWER_OF_TWO_CONSIDER_PADDING, n)
                        }
                        // A single sample is left as it is; two samples take the one butterfly
                        // below, sum and difference.
                        if (n != 1) {
                            if (n == 2) {
                                val r0 = dataR[0]
                                val im0 = dataI[0]
                                val r1 = dataR[1]
                                val im1 = dataI[1]
                                dataR[0] = r0 + r1
                                dataI[0] = im0 + im1
                                dataR[1] = r0 - r1
                                dataI[1] = im0 - im1
                                FastFourier.normalize(data)
                            } else {
                                // bit-reversal shuffle
                                val half = n shr 1
                                var j = 0
                                for (i in 0 until n) {
                                    if (i < j) {
                                        val tempR = dataR[i]
                                        dataR[i] = dataR[j]
                                        dataR[j] = tempR
                                        val tempI = dataI[i]
                                        dataI[i] = dataI[j]
                                        dataI[j] = tempI
                                    }
                                    var k = half
                                    while (k <= j && k > 0) {
                                        j -= k
                                        k = k shr 1
                                    }
                                    j += k
                                }
                                // 4-point butterflies
                                for (i0 in 0 until n step 4) {
                                    val i1 = i0 + 1
                                    val i2 = i0 + 2
                                    val i3 = i0 + 3
                                    val r0 = dataR[i0]
                                    val im0 = dataI[i0]
                                    val r2 = dataR[i2]
                                    val im2 = dataI[i2]
                                    val r1 = dataR[i1]
                                    val im1 = dataI[i1]
                                    val r3 = dataR[i3]
                                    val im3 = dataI[i3]
                                    dataR[i0] = r0 + r2 + r1 + r3
                                    dataI[i0] = im0 + im2 + im1 + im3
                                    val diffR = r0 - r1
                                    dataR[i1] = im2 - im3 + diffR
                                    val diffI = im0 - im1
                                    dataI[i1] = r3 - r2 + diffI
                                    dataR[i2] = r0 - r2 + r1 - r3
                                    dataI[i2] = im0 - im2 + im1 - im3
                                    dataR[i3] = im3 - im2 + diffR
                                    dataI[i3] = r2 - r3 + diffI
                                }
                                // remaining butterfly stages
                                var logN0 = 2
                                var lastN0 = 4
                                // Each pass doubles the block size (8, 16, ... up to n) and takes
                                // the twiddle step for that size from the FastFourier tables at
                                // index logN0.
                                while (lastN0 < n) {
                                    val n0 = lastN0 shl 1
                                    logN0++
                                    val stepR = FastFourier.twiddleReal[logN0]
                                    val stepI = FastFourier.twiddleImaginary[logN0]
                                    for (evenStart in 0 until n step n0) {
                                        val oddStart = evenStart + lastN0
                                        var wI = 0.0
                                        var wR = 1.0
                                        var r = 0
                                        // Combines each even element with the odd element of the
                                        // other half, multiplied by the twiddle factor w; w starts
                                        // at 1 + 0i and is rotated by one table step per r through
                                        // complex multiplication.
                                        while (r < lastN0) {
                                            val evenIndex = evenStart + r
                                            val evenR = dataR[evenIndex]
                                            val evenI = dataI[evenIndex]
                                            val oddIndex = oddStart + r
                                            val oddR = dataR[oddIndex]
                                            val oddI = dataI[oddIndex]
                                            val productRR = wR * oddR
                                            val productII = wI * oddI
                                            dataR[evenIndex] = evenR + productRR - productII
                                            val productIR = oddI * wR
                                            val productRI = oddR * wI
                                            dataI[evenIndex] = evenI + productIR + productRI
                                            dataR[oddIndex] = evenR - (productRR - productII)
                                            dataI[oddIndex] = evenI - (productIR + productRI)
                                            val nextWR = wR * stepR - wI * stepI
                                            wI = wI * stepR + wR * stepI
                                            r++
                                            wR = nextWR
                                        }
                                    }
                                    lastN0 = n0
                                }
                                FastFourier.normalize(data)
                            }
                        }
                        val resultR = data[0]
                        val resultI = data[1]
                        if (resultR.size != resultI.size) {
                            throw DimensionMismatchException(resultI.size, resultR.size)
                        }
                        // Wraps each real and imaginary pair so that the NaN and infinity checks
                        // below can read it as one value.
                        val complexes = Array(resultR.size) { Interval(resultR[it], resultI[it]) }

                        // power spectral density from the FFT magnitudes
                        val power = DoubleArray(values.size)
                        for (i in values.indices) {
                            val complex = complexes[i]
                            val magnitude: Double
                            if (complex.hasNaN) {
                                magnitude = Double.NaN
                            } else if (complex.isInfinite) {
                                magnitude = Double.POSITIVE_INFINITY
                            } else {
                                val real = complex.real
                                val imaginary = complex.imaginary
                                // Computes sqrt(real² + imaginary²) by factoring out the larger
                                // part, |a|·sqrt(1 + (b/a)²), so squaring a large part does not
                                // overflow; for 3 and 4 this gives 4·sqrt(0.5625 + 1) = 5.
                                if (MathHelper.abs(real) < MathHelper.abs(imaginary)) {
                                    if (imaginary == 0.0) {
                                        magnitude = MathHelper.abs(real)
                                    } else {
                                        val ratio = real / imaginary
                                        magnitude = Math.sqrt(ratio * ratio + 1.0) * MathHelper.abs(imaginary)
                                    }
                                } else if (real == 0.0) {
                                    magnitude = MathHelper.abs(imaginary)
                                } else {
                                    val ratio = imaginary / real
                                    magnitude = MathHelper.abs(real) * Math.sqrt(ratio * ratio + 1.0)
                                }
                            }
                            // Power is 2·step·|X|²/N; for N = 256, step = 0.25 and |X| = 8 this is
                            // 64 / (4 · 256 · 0.5) = 0.125.
                            power[i] = magnitude * magnitude / (1.0 / step * values.size * 0.5)
                        }
                        // Simplifies to 1 / (step · N); for step 0.25 and 256 samples each bin is
                        // 1/64 = 0.015625 apart, starting at 0.
                        val frequencyStep =
                            1.0 / ((timeAxis[timeAxis.size - 1] - timeAxis[0]) / (timeAxis.size - 1)) * 0.5 * 2.0 / timeAxis.size
                        val frequencies = DoubleArray(timeAxis.size)
                        for (i in frequencies.indices) {
                            frequencies[i] = i * frequencyStep
                        }
                        val spectrum = IntervalSpec()
                        spectrum.values = power
                        spectrum.times = frequencies

                        val lowResult: MetricResult?
                        if (!timeDomain.contains(MetricType.LF) && !timeDomain.contains(MetricType.LFHF)) {
                            lowResult = null
                        } else {
                            // Integrates the spectrum over 0.04 to 0.15 and scales the value by
                            // 1E06. The HF band below is 0.15 to 0.4, and the LF/HF ratio needs
                            // both results.
                            val integrated = IntervalIntegrator(0.04, 0.15).integrate(spectrum)
                            lowResult = MetricResult(MetricType.LF, integrated.value * 1E06, integrated.unit)
                            frequencyResults.add(lowResult)
                        }
                        val highResult: MetricResult?
                        if (!timeDomain.contains(MetricType.HF) && !timeDomain.contains(MetricType.LFHF)) {
                            highResult = null
                        } else {
                            val integrated = IntervalIntegrator(0.15, 0.4).integrate(spectrum)
                            highResult = MetricResult(MetricType.HF, integrated.value * 1E06, integrated.unit)
                            frequencyResults.add(highResult)
                        }
                        if (timeDomain.contains(MetricType.LFHF) && lowResult != null && highResult != null) {
                            frequencyResults.add(
                                MetricResult(MetricType.LFHF, lowResult.value / highResult.value, "")
                            )
                        }
                        results.addAll(frequencyResults)
                        break
                    }
                    // The HRV shown is the first result, the one from the first calculator built
                    // above; later entries are not used for it.
                    val firstValue = results[0].value
                    hrvResult = try {
                        // Rounds to two places half up, for example 41.237 becomes 41.24;
                        // BigDecimal rejects NaN and infinities with an exception, which yields
                        // 0.0 here.
                        BigDecimal(firstValue).setScale(2, BigDecimal.ROUND_HALF_UP).toDouble()
                    } catch (ignore: Exception) {
                        0.0
                    }
                } else {
                    hrvResult = 0.0
                }
                com.bumptech.glide.f.q("onFinalHeartRateFinish HRV $hrvResult")
                // Hands the accepted rate and the HRV to the details screen and closes this one,
                // so retries start from a fresh activity.
                HeartRateRecordDetailsActivity.startHeartRateRecordDetailsActivity(
                    this@HeartRateActivity, heartRate, hrvResult
                )
                finish()
                return
            }
            showMeasureFailed()
        }
    }

    /**
     * Always launches the system request, even when the permission is already granted, because the
     * camera is started only from the launcher's callback.
     */
    fun requestCameraPermission() {
        val isPermissionGranted =
            ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.CAMERA
            ) == PackageManager.PERMISSION_GRANTED

        cameraPermissionLauncher.launch(Manifest.permission.CAMERA)
    }

    /**
     * Also cancels the final-rate animation with its listener removed first, so cancel does not
     * call finishMeasurement again while the dialog is shown.
     */
    private fun showMeasureFailed() {
        releaseCamera()
        progressAnimator?.removeAllListeners()
        progressAnimator?.cancel()
        progressAnimator = null
        val tipBuilder: CommonTipBuilder =
            CommonTipBuilder(
                R.string.blood_pressure_HeartRateFail,
                R.string.blood_pressure_HeartRateFailContent, null
            )
        // Retrying goes back through the permission request, which starts a new camera session
        // with an empty beatIntervals.
        tipBuilder.setConfirmText(R.string.blood_pressure_HeartRateRestar) {
            requestCameraPermission()
        }
        tipBuilder.show(this@HeartRateActivity.getSupportFragmentManager())
    }

    /**
     * Returns true at once while a camera is held, so repeated calls from onResume and the
     * permission callback open it only once. False means the camera index lookup, the open or the
     * preview-size query failed.
     */
    fun startCamera(): Boolean {
        if (camera != null) {
            return true
        }
        beatIntervals.clear()
        // 电源锁
        val wakeLock =
            (getSystemService(POWER_SERVICE) as PowerManager).newWakeLock(
                PowerManager.FULL_WAKE_LOCK or
                        PowerManager.ACQUIRE_CAUSES_WAKEUP or
                        PowerManager.ON_AFTER_RELEASE, "Locked"
            )
        // Stored so releaseCamera can release it. The flags keep the screen on at full brightness,
        // wake it when acquired and keep it on briefly after release.
        this.wakeLock = wakeLock
        wakeLock.acquire()

        // 寻找对应的相机（前置还是后置）
        cameraCount = Camera.getNumberOfCameras()
        var camIdx = 0
        val cameraInfo = Camera.CameraInfo()
        try {
            while (camIdx < cameraCount) {
                Camera.getCameraInfo(camIdx, cameraInfo)
                // When no back camera is found, camIdx ends equal to cameraCount and camera 0 is
                // opened below.
                if (cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_BACK) break
                camIdx++
            }
        } catch (e: Exception) {
            return false
        }

        displayHeartRate = 0
        // The 60-second limit counts from camera start, whether or not a finger has been placed
        // yet.
        mainHandler.postDelayed(timeoutRunnable, timeoutMs)

        binding.let { hrActivityBinding ->
            val previewView = CameraPreviewView(this).also {
                // A new preview view starts with no finger detected and not previewing, so the
                // first frames read as "no finger".
                it.fingerDetected = false
                it.previewing = false
                it.measureType = 0

                val overlayView = FingerOverlayView(this).apply {
                    centerX = 90f
                    centerY = 200f
                    overlayPaint = Paint().apply {
                        color = Color.RED
                        isAntiAlias = true
                        style = Paint.Style.STROKE
                        strokeWidth = 1f
                    }
                    it.addView(this)
                }

                it.centerY = 200
                it.centerX = 90

                // The preview view gets the wave view, the measurement library (reporting to this
                // activity) and the overlay's surface holder, whose callbacks it receives itself.
                it.waveView = hrActivityBinding.waveView
                it.heartRateLib = XinjingLib(this).also { algorithm ->
                    algorithm.setUpdateListener(this)
                    algorithm.handlerInitialize(20, 220, 180, 200, 90)
                    algorithm.setIsFingerMode(if (fingerMode) 1 else 0)
                }
                it.surfaceHolder = overlayView.holder.also { holder ->
                    holder.addCallback(it)
                    holder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS)
                }
            }
            this@HeartRateActivity.previewView = previewView
            previewView.setEnableTorch(fingerMode)
            previewView.setRunning(!runningStatus)
            previewView.setMixMode(false)
            // The view is added before the camera is opened, so a failed open leaves it in the
            // container until releaseCamera removes it.
            binding.cameraContainer.addView(previewView)
            return try {
                camera = Camera.open(if (camIdx < cameraCount) camIdx else 0)
                if (camera != null) {
                    if (previewView != null) {
                        var canSetSize = true
                        previewView.camera = camera
                        try {
                            val parameters: Camera.Parameters? = camera?.parameters
                            //获取相机支持的预览尺寸集合
                            previewView.supportedPreviewSizes = parameters?.supportedPreviewSizes
                            previewView.requestLayout()
                        } catch (e: Exception) {
                            canSetSize = false
                        }
                        if (!canSetSize) {
                            return false
                        }
                    }
                    previewView?.start()
                    binding.tvHeartRate.text = placeholderText
                    // Progress is reset through the handler, while the text and tip are set
                    // directly.
                    mainHandler.post { binding.progressView.progress = 0 }
                    binding.tvTip.setText(R.string.blood_pressure_How1)
                    true
                } else false
            } catch (e: Exception) {
                false
            }
        }
    }

    /** Starts the camera (HeartRateInitCoroutine), releasing it again when the start failed. */
    fun startMeasureCoroutine() {
        lifecycleScope.launch(block = HeartRateInitCoroutine(this, null) as suspend CoroutineScope.() -> Unit)
    }

    /**
     * Called per frame. Without a finger it pauses the timer and clears the valid-frame run; with
     * one it resumes or starts the timer and counts the frame.
     */
    override fun callbackUpdateRealTimeCurve(FFTCurve: FloatArray, length: Int) {
        if (previewView != null && !previewView!!.fingerDetected) {
            mainHandler.post {
                if (timerAnimator.isRunning) timerAnimator.pause()
            }
            validFrameCount = 0
            binding.tvTip.setText(R.string.blood_pressure_How1)
            return
        }

        // Animator calls are posted to the main looper; resume applies after a pause, and start
        // only before the first start.
        mainHandler.post {
            if (timerAnimator.isPaused) timerAnimator.resume()
        }
        mainHandler.post {
            if (!timerAnimator.isStarted) timerAnimator.start()
        }
        binding.tvTip.setText(R.string.blood_pressure_How2)
        validFrameCount++
    }

    override fun callbackUpdateFFTCurve(FFTCurve: FloatArray, length: Int) {
    }

    override fun callbackUpdateHeartrate(heartRate: Int) {
        // The callback gives the rate times ten; the HRV takes the beat interval in ms, so 720
        // (72 bpm) is kept as 600000 / 720 = 833.3 ms. A rate of 0 gives no interval.
        if (heartRate > 0) beatIntervals.add(600000.0 / heartRate)
        // The callback value is divided by 10 with integer division, so 725 becomes 72.
        var currentHeartRate = heartRate / 10
        // A rate above 100 right after one below 65 is halved once at least 4 rates exist; for
        // example 132 after 62 is shown as 66.
        if (heartRateHistory.size >= 4 && currentHeartRate > 100 && heartRateHistory[heartRateHistory.size - 1] < 65) {
            currentHeartRate /= 2
        }
        // Stored before the finger check, so timer ends and timeouts use the latest rate even when
        // it was not shown.
        displayHeartRate = currentHeartRate
        heartRateHistory.add(currentHeartRate)
        if (previewView != null && !previewView!!.fingerDetected) {
            mainHandler.post {
                if (timerAnimator.isRunning) timerAnimator.pause()
            }
            binding.tvTip.setText(R.string.blood_pressure_How1)
            return
        }
        mainHandler.post {
            if (timerAnimator.isPaused) timerAnimator.resume()
        }
        mainHandler.post {
            if (!timerAnimator.isStarted) timerAnimator.start()
        }
        binding.tvTip.setText(R.string.blood_pressure_How2)
        // After 10 valid frames the shown rate is the computed rate plus 3, for example 72 becomes
        // 75, and that stored value is what finishMeasurement receives.
        if (validFrameCount >= 10) {
            if (heartRate == 0) {
                binding.tvHeartRate.text = placeholderText
            } else {
                displayHeartRate += 3
                binding.tvHeartRate.text = "$displayHeartRate"
                mainHandler.post {
                }
            }
        }
    }

    override fun callbackRunningStatusChanged(running: Boolean, mode: Boolean) {
        // Only the running flag is kept; the mode argument is not stored.
        this.runningStatus = running
    }

    /**
     * Replaces the 60-second timer with a short fill to 100 and then ends with displayHeartRate;
     * the heartRate argument itself is not used.
     */
    override fun callbackUpdateFinalHeartrate(heartRate: Int) {
        // Removing the listeners first keeps this cancel from firing timerEndListener and
        // finishing early.
        timerAnimator.removeAllListeners()
        timerAnimator.cancel()
        val currentProgress = binding.progressView.progress
        progressAnimator = ValueAnimator.ofInt(currentProgress, 100).apply {
            // One second per full 10 points left, capped at 5 s: from 73 it takes 27 / 10 = 2 s,
            // from 40 the 6 s becomes 5 s, and from 95 it is 0 s.
            duration = minOf(((100 - currentProgress) / 10) * 1000L, 5000L)
            interpolator = LinearInterpolator()
            addUpdateListener {
                binding.progressView.progress = it.animatedValue as Int
            }
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    finishMeasurement(displayHeartRate)
                }
            })
        }
        progressAnimator?.start()
    }
}
