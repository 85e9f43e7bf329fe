package app.input.filter

import android.text.InputFilter
import android.text.Spanned
import java.util.regex.Matcher
import java.util.regex.Pattern

// Rejects any input that contains a match of the pattern.
class RegexInputFilter : InputFilter {

    @JvmField
    var pattern: Pattern? = null

    override fun filter(source: CharSequence, start: Int, end: Int, dest: Spanned, dstart: Int, dend: Int): CharSequence? {
        // pattern must be set first, or this throws.
        val matcher: Matcher = pattern!!.matcher(source)
        // Empty result drops the inserted text; null accepts it as typed.
        return if (matcher.find()) "" else null
    }
}
