package billing

/**
 * Escape tables are indexed by char code; both stop at 0x5C ('\\'), so any higher code is written
 * unchanged.
 */
object JsonStrings {

    @JvmField
    val ESCAPES = arrayOfNulls<String>(0x5D).apply {
        for (index in 0..0x1F) {
            this[index] = "\\u" + toHexDigit(index shr 12) + toHexDigit(index shr 8) + toHexDigit(index shr 4) + toHexDigit(index)
        }
        this['"'.code] = "\\\""
        this['\\'.code] = "\\\\"
        this['\t'.code] = "\\t"
        this['\b'.code] = "\\b"
        this['\n'.code] = "\\n"
        this['\r'.code] = "\\r"
        this['\u000C'.code] = "\\f"
    }

    /**
     * Marker bytes for characters that need escaping in JSON.
     * - Control characters (below 0x20) are marked with 1.
     * - Every other escaped character is marked with the character written after the backslash.
     */
    @JvmField
    val ESCAPE_FLAGS = ByteArray(0x5D).apply {
        for (index in 0 until 0x20) this[index] = 1    // control characters
        this['"'.code] = '"'.code.toByte()
        this['\\'.code] = '\\'.code.toByte()
        this['\t'.code] = 't'.code.toByte()
        this['\b'.code] = 'b'.code.toByte()
        this['\n'.code] = 'n'.code.toByte()
        this['\r'.code] = 'r'.code.toByte()
        this['\u000C'.code] = 'f'.code.toByte()
    }

    /**
     * Appends `value` to this [StringBuilder] surrounded by double quotes ("quoted string") with
     * any characters that require escaping replaced by their escaped representation
     * (e.g., `"` -> `\"`).
     */
    @JvmStatic
    fun appendEscaped(dst: StringBuilder, value: String) {
        dst.append('"')
        var left = 0
        val escapes = ESCAPES
        // left marks the start of the run not yet copied; each escape flushes value[left, right)
        // and then the escape.
        value.forEachIndexed { right, c ->
            if (c.code < escapes.size) {
                val escape = escapes[c.code]
                if (escape != null) {
                    dst.append(value, left, right)
                    dst.append(escape)
                    left = right + 1    // next left bound after escaping
                }
            }
        }

        // left stays 0 only when nothing was escaped, because an escape always moves it to at
        // least 1; the whole string is then appended at once.
        if (left != 0) {
            dst.append(value, left, value.length)
        } else {
            dst.append(value)
        }
        dst.append('"')
    }

    @JvmStatic
    fun toHexDigit(i: Int): Char {
        // Only the low four bits are used, e.g. 11 -> 'b' and 0x1F -> 'f', so callers can pass
        // shifted values without masking.
        var c = i and 0x0F
        c += if (c < 10) '0'.code else 'a'.code - 10
        return c.toChar()
    }
}
