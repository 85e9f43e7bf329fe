// Stand-in for the listener of the camera heart-rate library (XinjingLib): the callbacks it
// reports a measurement through.
package measure

interface UpdateListener {
    fun callbackUpdateRealTimeCurve(FFTCurve: FloatArray, length: Int)

    fun callbackUpdateFFTCurve(FFTCurve: FloatArray, length: Int)

    /** The current rate times ten. */
    fun callbackUpdateHeartrate(heartRate: Int)

    fun callbackRunningStatusChanged(running: Boolean, mode: Boolean)

    fun callbackUpdateFinalHeartrate(heartRate: Int)
}
