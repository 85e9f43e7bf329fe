package cameraview

import android.content.Context
import android.hardware.Camera
import android.os.SystemClock
import android.view.SurfaceHolder
import android.view.View
import android.widget.FrameLayout
import com.chongchong.cardioface.XinjingLib

/**
 * Shows the camera preview of a heart-rate measurement and feeds each preview frame to the
 * heart-rate algorithm. A fingertip over the lens (lit by the torch) turns the frame red, which
 * is how [fingerDetected] is decided.
 */
class CameraPreviewView(context: Context) : FrameLayout(context), SurfaceHolder.Callback,
    Camera.PreviewCallback {

    var fingerDetected = false
    var previewing = false
    var measureType = 0
    var centerX = 0
    var centerY = 0
    var waveView: View? = null
    var heartRateLib: XinjingLib? = null
    var surfaceHolder: SurfaceHolder? = null
    var camera: Camera? = null
    var supportedPreviewSizes: List<Camera.Size>? = null

    private var enableTorch = false
    private var running = true
    private var mixMode = false
    private var previewWidth = 0
    private var previewHeight = 0

    fun setEnableTorch(enable: Boolean) {
        enableTorch = enable
    }

    fun setRunning(running: Boolean) {
        this.running = running
    }

    fun setMixMode(mixMode: Boolean) {
        this.mixMode = mixMode
    }

    /** Starts the preview on [camera], smallest supported size first, with the torch if set. */
    fun start() {
        val camera = camera ?: return
        try {
            val parameters = camera.parameters
            val size = supportedPreviewSizes?.minByOrNull { it.width * it.height }
            if (size != null) {
                parameters.setPreviewSize(size.width, size.height)
            }
            if (enableTorch && parameters.supportedFlashModes?.contains(Camera.Parameters.FLASH_MODE_TORCH) == true) {
                parameters.flashMode = Camera.Parameters.FLASH_MODE_TORCH
            }
            camera.parameters = parameters
            val previewSize = camera.parameters.previewSize
            previewWidth = previewSize?.width ?: 0
            previewHeight = previewSize?.height ?: 0
            surfaceHolder?.let { camera.setPreviewDisplay(it) }
            camera.setPreviewCallback(this)
            camera.startPreview()
            previewing = true
        } catch (e: Exception) {
            e.printStackTrace()
            previewing = false
        }
    }

    override fun onPreviewFrame(data: ByteArray?, camera: Camera?) {
        if (data == null || !running) return
        val width = if (previewWidth > 0) previewWidth else return
        val height = previewHeight
        val ySize = width * height
        if (data.size < ySize) return
        // NV21: the Y plane, then interleaved V and U. A red frame has a high V (Cr).
        var vSum = 0L
        var vCount = 0
        var i = ySize
        while (i < data.size) {
            vSum += data[i].toInt() and 0xFF
            vCount++
            i += 2
        }
        val meanV = if (vCount > 0) vSum / vCount else 0L
        fingerDetected = meanV > 140
        heartRateLib?.processFrame(data, width, height, SystemClock.elapsedRealtime())
        waveView?.postInvalidate()
    }

    override fun surfaceCreated(holder: SurfaceHolder) {
        surfaceHolder = holder
        try {
            camera?.setPreviewDisplay(holder)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {
    }

    override fun surfaceDestroyed(holder: SurfaceHolder) {
        previewing = false
    }
}
