/*
 * One Callback class plays five roles, told apart by kind and by how it casts first, second and
 * count: consent settings (kind 2), a piecewise polynomial (kind 0), an upload callback to a
 * DataSender (kind 4), a JSON path rendered by toString (kind 1), and token properties read by
 * buildToken. Each secondary constructor fixes its kind and fills the fields, while other roles
 * set the fields after the primary constructor. A method called on an instance of another role
 * fails on its casts.
 */
package app.event2

import android.content.Context
import android.text.TextUtils
import android.util.Log
import billing.Defaults
import app.billing.FunctionUtils
import analytics2.DataSender
import com.bumptech.glide.c
import com.google.android.gms.internal.consent_sdk.zzci
import com.google.android.gms.internal.consent_sdk.zzcq
import consent.DebugSettings
import math.exception.DimensionMismatchException
import math.exception.NullOrEmptyArgumentException
import mathutil.ErrorCode
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import org.json.JSONObject
import serial.kind.CollectionKind
import serial.kind.SerialDescriptor
import token.AuthToken
import java.io.IOException
import java.util.ArrayList

// Shared holder whose kind decides the role: consent settings builder, token builder,
// JSON path, piecewise polynomial or event upload callback.
class EventCallback(@JvmField val kind: Int) : Callback {
    /**
     * Per role: the string list, the knot array, the upload Context, the token string or the path
     * entries.
     */
    @JvmField
    var first: Any? = null

    /**
     * Per role: the segment count, the index of the last path entry, an int that is only logged on
     * upload, or the token's int.
     */
    @JvmField
    var count: Int = 0

    /**
     * Per role: the application Context, the polynomials, the DataSender, the expiration timestamp
     * or the per-entry int indices.
     */
    @JvmField
    var second: Any? = null

    constructor(context: Context) : this(2) {
        first = ArrayList<String>()
        count = 0
        second = context.applicationContext
    }

    /**
     * Three knots need exactly two polynomials, one per interval. Both arrays are copied, so later
     * edits to the caller's arrays do not reach the stored ones.
     */
    constructor(knots: DoubleArray?, polynomials: Array<Polynomial>) : this(0) {
        if (knots == null) {
            throw NullOrEmptyArgumentException(1)
        }
        if (knots.size < 2) {
            throw DimensionMismatchException(ErrorCode.NOT_ENOUGH_POINTS_IN_SPLINE_PARTITION, 2, knots.size)
        }
        if (knots.size - 1 != polynomials.size) {
            throw DimensionMismatchException(polynomials.size, knots.size)
        }
        FunctionUtils.checkOrder(knots)
        val length = knots.size
        val segments = length - 1
        count = segments
        first = knots.copyOf(length)
        second = polynomials.copyOf(segments)
    }

    constructor(sender: DataSender, context: Context, count: Int) : this(4) {
        second = sender
        first = context
        this.count = count
    }

    fun isConsentAllowed(): DebugSettings {
        // The device counts as a test device when zzcq.zza(true) holds or the list contains the
        // value zzci.zza derives from the stored context.
        val isTestDevice = zzcq.zza(true) || (first as ArrayList<String>).contains(zzci.zza(second as Context))
        return DebugSettings(isTestDevice, this)
    }

    fun buildToken(): AuthToken {
        val missing = if (second == null) " tokenExpirationTimestamp" else ""
        if (!missing.isEmpty()) {
            throw IllegalStateException("Missing required properties:" + missing)
        }
        return AuthToken(first as String?, second as Long?, count)
    }

    fun toJsonPath(): String {
        val stringBuilder = StringBuilder("$")
        // count is the last index, so the loop reads count + 1 entries from first and the same
        // positions in second.
        val depth = count + 1
        for (i in 0..<depth) {
            val value = (first as Array<Any?>)[i]
            if (value is SerialDescriptor) {
                // For example, a descriptor whose element 1 is named user with index 1, followed
                // by a VARIANT_2 descriptor with index 0, builds $.user[0]. An index of -1 adds
                // nothing for VARIANT_2, and any negative index adds nothing for other
                // descriptors.
                if (value.kind == CollectionKind.VARIANT_2) {
                    val indices = second as IntArray
                    if (indices[i] != -1) {
                        stringBuilder.append("[")
                        stringBuilder.append(indices[i])
                        stringBuilder.append("]")
                    }
                } else {
                    val nameIndex = (second as IntArray)[i]
                    if (nameIndex >= 0) {
                        stringBuilder.append(".")
                        stringBuilder.append(value.getElementName(nameIndex))
                    }
                }
            } else if (value !== Defaults.instance) {
                stringBuilder.append("['")
                stringBuilder.append(value)
                stringBuilder.append("']")
            }
        }
        return stringBuilder.toString()
    }

    fun interpolate(d: Double): Double {
        val v = first as DoubleArray
        if (d < v[0] || d > v[count]) {
            throw DimensionMismatchException(ErrorCode.OUT_OF_RANGE_SIMPLE, d, v[0], v[count])
        }
        // A miss returns minus the insertion point minus one, which this turns into the knot just
        // below d. With knots 0, 1, 3 and d = 2, the search returns -3 and the index becomes 1,
        // giving an offset of 1. This relies on the knots being in ascending order.
        var index = v.binarySearch(d).let { if (it < 0) -it - 2 else it }
        val polyArr = second as Array<Polynomial>
        // Only d equal to the last knot lands past the final polynomial. With the knots above, d =
        // 3 gives index 2, which moves back to 1 with offset 2.
        if (index >= polyArr.size) {
            index--
        }
        val regressionFunction = polyArr[index]
        val offset = d - v[index]
        val coefficients = regressionFunction.coefficients ?: throw NullOrEmptyArgumentException(1)
        var length = coefficients.size
        if (length == 0) {
            throw NullOrEmptyArgumentException(0)
        }
        --length
        // Horner evaluation of the segment polynomial at the offset from its knot
        var result = coefficients[length]
        while (length > 0) {
            length--
            result = (result * offset) + coefficients[length]
        }
        return result
    }

    /**
     * A transport failure goes to the sender as its message with a false flag.
     */
    public override fun onFailure(call: Call, e: IOException) {
        if (c.b) {
            Log.e("BaseEvent", "onFailure: " + e.message)
        }
        (second as DataSender).handleResult(
            first as Context,
            e.message,
            false
        )
    }

    public override fun onResponse(call: Call, response: Response) {
        val context = first as Context
        val sender = second as DataSender
        try {
            // A missing body, a body that is not JSON or a missing code field all throw. The catch
            // reports them the same way as a non-zero code.
            val body = response.body!!
            val string = body.string()
            val code = JSONObject(string).getInt("code")
            TextUtils.isEmpty("onResponse content = $string")
            if (code == 0) {
                sender.sendImmediately(context)
            } else {
                sender.handleResult(context, "ResponeError", false)
            }
            if (c.b) {
                Log.e("BaseEvent", "onResponse ${if (code == 0) "success" else "Failure"}:${this.count}")
            }
        } catch (th: Throwable) {
            th.printStackTrace()
            sender.handleResult(context, "ResponeError", false)
            if (c.b) {
                Log.e("BaseEvent", "onResponse onFailure By catch")
            }
        }
    }

    public override fun toString(): String {
        return when (this.kind) {
            1 -> this.toJsonPath()
            else -> super.toString()
        }
    }
}
