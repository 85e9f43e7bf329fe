/*
 * Gathers stateless string-building and small arithmetic helpers, exposed as static methods for
 * Java callers. Most take a prefix or a caller's StringBuilder, append numbers, strings or other
 * values in a fixed order, and return either the finished text or the builder for more appending.
 * Methods that take a builder change it in place, so the caller's builder keeps the appended text
 * afterward. A few helpers map JSON token numbers to names, compute sine and linear formulas,
 * index a list from its end, pass a sum to a callback, and test an activity's class name.
 */
package app.exception

import android.app.Activity
import android.net.Uri

object StringUtils {

    @JvmStatic
    fun concat(prefix: String, suffix: String): String =
            prefix + suffix

    @JvmStatic
    fun concat3(prefix: String, infix: String, suffix: String): String =
            prefix + infix + suffix

    /** Appends [value] and then [tail] to [builder] and returns the text. */
    @JvmStatic
    fun appendTail(builder: StringBuilder, value: Any?, tail: String): String =
            builder.append(value).append(tail).toString()

    // JSON token kinds, numbered from 1
    @JvmStatic
    fun tokenName(token: Int): String {
        // Any value outside 1 to 10 falls through to the literal string "null" rather than a null
        // reference, so callers always get a non-null name.
        when (token) {
            1 -> return "BEGIN_ARRAY"
            2 -> return "END_ARRAY"
            3 -> return "BEGIN_OBJECT"
            4 -> return "END_OBJECT"
            5 -> return "NAME"
            6 -> return "STRING"
            7 -> return "NUMBER"
            8 -> return "BOOLEAN"
            9 -> return "NULL"
            10 -> return "END_DOCUMENT"
        }
        return "null"
    }

    /**
     * Takes the sine of angle in radians, as Math.sin does, then scales and shifts it; e.g. angle
     * π/2, scale 3 and offset 1 give 4.
     */
    @JvmStatic
    fun sinScaleOffset(angle: Double, scale: Double, offset: Double): Double =
            Math.sin(angle) * scale + offset

    /**
     * Returns (v0 − v1) × t + start; e.g. v0 5, v1 3, t 0.5 and start 10 give 11.
     */
    @JvmStatic
    fun lerp(v0: Float, v1: Float, t: Float, start: Float): Float =
            (v0 - v1) * t + start

    /**
     * Counts from the end, with 1 meaning the last element: in a list of size 4, index 1 reads
     * position 3 and index 4 reads position 0; index 0 or an index above the size throws
     * IndexOutOfBoundsException.
     */
    @JvmStatic
    fun getFromEnd(index: Int, curList: List<*>): Any? =
            curList[curList.size - index]

    @JvmStatic
    fun appendChar(ch: Char, name: String, builder: StringBuilder): String {
        builder.append(ch)
        val result = builder.toString()
        return result
    }

    /**
     * Builds tag, first, name, second, end in that order; e.g. "(", 3, ", ", 7, ")" gives "(3,
     * 7)".
     */
    @JvmStatic
    fun buildIntPair(first: Int, second: Int, tag: String, name: String, end: String): String =
            StringBuilder(tag).append(first).append(name).append(second).append(end).toString()

    /**
     * The text comes first despite the parameter order: 42 and "n=" give "n=42".
     */
    @JvmStatic
    fun concatIntString(number: Int, text: String): String =
            StringBuilder(text).append(number).toString()

    /**
     * The number goes between tag and name: 5, "id=", ";" gives "id=5;".
     */
    @JvmStatic
    fun concatIntStrings(number: Int, tag: String, name: String): String =
            StringBuilder(tag).append(number).append(name).toString()

    @JvmStatic
    fun concatLongString(number: Long, text: String): String =
            StringBuilder(text).append(number).toString()

    @JvmStatic
    fun concatUri(tag: String, uri: Uri): String =
            StringBuilder(tag).append(uri).toString()

    @JvmStatic
    fun concatStrings(tag: String, name: String): String =
            StringBuilder(tag).append(name).toString()

    @JvmStatic
    fun concatThreeStrings(tag: String, name: String, text: String): String =
            StringBuilder(tag).append(name).append(text).toString()

    /**
     * Mutates the caller's builder and returns its whole contents, including anything it held
     * before this call.
     */
    @JvmStatic
    fun appendIntChar(newBuffer: StringBuilder, minInputIndexFirstOrdered: Int, ch: Char): String {
        newBuffer.append(minInputIndexFirstOrdered)
        newBuffer.append(ch)
        return newBuffer.toString()
    }

    @JvmStatic
    fun appendLongString(newBuffer: StringBuilder, token: Long, text: String): String {
        newBuffer.append(token)
        newBuffer.append(text)
        return newBuffer.toString()
    }

    /**
     * Appends token before text, the reverse of the parameter order; e.g. builder "a", text "x"
     * and token 2 give "a2x".
     */
    @JvmStatic
    fun appendStringInt(newBuffer: StringBuilder, text: String, token: Int): String {
        newBuffer.append(token)
        newBuffer.append(text)
        return newBuffer.toString()
    }

    @JvmStatic
    fun appendTwoStrings(buffer: StringBuilder, value: String, name: String): String {
        buffer.append(value)
        buffer.append(name)
        return buffer.toString()
    }

    @JvmStatic
    fun appendBooleanString(newBuffer: StringBuilder, lvalue: Boolean, text: String): String {
        newBuffer.append(lvalue)
        newBuffer.append(text)
        return newBuffer.toString()
    }

    /**
     * Same layout as buildIntPair, but returns the builder so the caller can keep appending.
     */
    @JvmStatic
    fun newIntPairBuilder(first: Int, second: Int, tag: String, name: String, end: String): StringBuilder =
            StringBuilder(tag).append(first).append(name).append(second).append(end)

    @JvmStatic
    fun newIntStringBuilder(token: Int, text: String, name: String): StringBuilder =
            StringBuilder(text).append(token).append(name)

    @JvmStatic
    fun newLongStringBuilder(token: Long, text: String, name: String): StringBuilder =
            StringBuilder(text).append(token).append(name)

    @JvmStatic
    fun joinCharSequences(value: CharSequence, prefix: String,
            suffix: CharSequence, separator: String,
            buffer: CharSequence): StringBuilder = StringBuilder().append(buffer)

    @JvmStatic
    fun joinWithFunction1(value: CharSequence, prefix: String,
            suffix: Function1<*, *>, separator: String,
            buffer: CharSequence): StringBuilder = StringBuilder().append(buffer)

    @JvmStatic
    fun joinWithFunction2(value: CharSequence, prefix: String,
            suffix: Function2<*, *, *>, separator: String,
            buffer: CharSequence): StringBuilder = StringBuilder().append(buffer)

    @JvmStatic
    fun newStringBuilderWith(text1: String, text2: String): StringBuilder =
            StringBuilder().append(text1).append(text2)

    @JvmStatic
    fun newStringBuilderWithTwo(s1: String, s2: String, s3: String): StringBuilder =
            StringBuilder(s1).append(s2).append(s3)

    /**
     * Calls function once with the sum; Int addition wraps, so Int.MAX_VALUE plus 1 passes
     * Int.MIN_VALUE.
     */
    @JvmStatic
    fun invokeWithSum(a: Int, b: Int, function: Function1<Int, Unit>) =
            function(a + b)

    /**
     * Substring match on the fully qualified class name, so package segments also match; the match
     * is case-sensitive.
     */
    @JvmStatic
    fun isActivityClassNamed(activity: Activity, text: String): Boolean =
            activity.javaClass.name.contains(text)

}
