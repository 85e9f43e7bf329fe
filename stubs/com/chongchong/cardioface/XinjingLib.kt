// Stand-in for the camera heart-rate library com.chongchong.cardioface.XinjingLib, whose native
// code cannot be had: it takes the brightness of each camera frame (a fingertip over the lens and
// torch), finds the pulse peaks in that signal and reports the rate through the UpdateListener.
// A measurement ends after MEASURE_MS of frames with the final rate (the screen's own timeout, 60 s
// after the camera starts, counts on the library finishing first); later frames are ignored.
package com.chongchong.cardioface

import android.content.Context
import measure.UpdateListener

class XinjingLib(@Suppress("UNUSED_PARAMETER") context: Context) {

    private var listener: UpdateListener? = null
    private var minRate = 40
    private var maxRate = 220
    private var fingerMode = 1

    private val samples = FloatArray(CURVE_SIZE)
    private var sampleCount = 0
    private var average = 0f
    private var wasAbove = false
    private var lastBeatTime = -1L
    private val intervals = ArrayDeque<Long>()
    private var firstSampleTime = -1L
    private var finished = false

    fun setUpdateListener(listener: UpdateListener) {
        this.listener = listener
    }

    /**
     * minRate and maxRate bound the rates accepted (in beats per minute); the other values are
     * the frame rate and the measuring window the caller uses.
     */
    fun handlerInitialize(minRate: Int, maxRate: Int, frameRate: Int, centerY: Int, centerX: Int) {
        this.minRate = minRate
        this.maxRate = maxRate
    }

    fun setIsFingerMode(mode: Int) {
        fingerMode = mode
    }

    /**
     * Feeds one frame in NV21 (the camera preview format) taken at [timeMs]. The mean brightness
     * of the Y plane is the pulse signal.
     */
    fun processFrame(data: ByteArray, width: Int, height: Int, timeMs: Long) {
        val size = minOf(width * height, data.size)
        if (size <= 0) return
        var sum = 0L
        for (i in 0 until size) {
            sum += data[i].toInt() and 0xFF
        }
        addSample(sum.toFloat() / size, timeMs)
    }

    /** Adds one brightness value of the signal taken at [timeMs]. */
    private fun addSample(value: Float, timeMs: Long) {
        val listener = listener ?: return
        if (finished) return
        if (firstSampleTime < 0) firstSampleTime = timeMs
        System.arraycopy(samples, 1, samples, 0, CURVE_SIZE - 1)
        samples[CURVE_SIZE - 1] = value
        sampleCount++
        average = if (sampleCount == 1) value else average * 0.9f + value * 0.1f
        listener.callbackUpdateRealTimeCurve(samples.copyOf(), CURVE_SIZE)

        // A beat is where the signal rises through its moving average.
        val above = value > average
        if (above && !wasAbove && sampleCount > 1) {
            if (lastBeatTime >= 0) {
                val interval = timeMs - lastBeatTime
                if (interval in (60_000L / maxRate)..(60_000L / minRate)) {
                    intervals.addLast(interval)
                    if (intervals.size > 5) intervals.removeFirst()
                    val rate = 60_000.0 / intervals.average()
                    listener.callbackUpdateHeartrate((rate * 10).toInt())
                }
            }
            lastBeatTime = timeMs
        }
        wasAbove = above
        if (timeMs - firstSampleTime >= MEASURE_MS) finish()
    }

    /** Ends the measurement and reports the last rate found (0 when none). */
    private fun finish() {
        finished = true
        val rate = if (intervals.isEmpty()) 0 else (60_000.0 / intervals.average()).toInt()
        listener?.callbackRunningStatusChanged(false, fingerMode == 1)
        listener?.callbackUpdateFinalHeartrate(rate)
    }

    companion object {
        private const val CURVE_SIZE = 100
        private const val MEASURE_MS = 30_000L
    }
}
