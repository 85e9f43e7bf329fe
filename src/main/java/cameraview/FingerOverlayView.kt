package cameraview

import android.content.Context
import android.graphics.Paint
import android.view.SurfaceView

/**
 * The surface the camera preview is drawn on, with the circle the fingertip should cover at
 * ([centerX], [centerY]).
 */
class FingerOverlayView(context: Context) : SurfaceView(context) {
    var centerX = 0f
    var centerY = 0f
    var overlayPaint: Paint = Paint()
}
