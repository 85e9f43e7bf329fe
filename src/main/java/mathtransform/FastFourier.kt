package mathtransform

import kotlin.math.PI
import kotlin.math.cos
import kotlin.math.sin

/**
 * Tables and the normalisation step of the in-place radix-2 FFT the heart-rate screen runs over
 * the resampled beat intervals. Index k holds the twiddle factor of a 2^k point stage; the
 * imaginary part carries the sign of the forward transform.
 */
object FastFourier {
    private const val MAX_LOG = 62

    @JvmField
    val twiddleReal = DoubleArray(MAX_LOG + 1) { k -> cos(2.0 * PI / Math.pow(2.0, k.toDouble())) }

    @JvmField
    val twiddleImaginary = DoubleArray(MAX_LOG + 1) { k -> -sin(2.0 * PI / Math.pow(2.0, k.toDouble())) }

    /**
     * Standard normalisation of a forward transform: the sums are kept as they are, so [data]
     * (real part, imaginary part) is left unchanged.
     */
    @JvmStatic
    fun normalize(data: Array<DoubleArray>) {
        require(data.size == 2 && data[0].size == data[1].size) { "data must hold two parts of one length" }
    }
}
