/*
 * Limits a field's text by the width measures from e.utf8Width and e.charWidth instead of its
 * character count. Input that fits whole is kept, and input that overflows is cut to its longest
 * prefix that fits.
 */
package app.inputfilter

import android.text.InputFilter
import android.text.Spanned
import com.bumptech.glide.e

// Truncates input so that the measured length of the field's text stays within maxLength
class MaxWidthInputFilter(val maxLength: Int) : InputFilter {
    override fun filter(
        source: CharSequence,
        start: Int,
        end: Int,
        dest: Spanned,
        dstart: Int,
        dend: Int
    ): CharSequence? {
        if (source.isEmpty()) return ""

        // Width is measured on the text as it will be once the replaced range is gone, so
        // replacing a selection frees that selection's width first.
        val destText = dest.removeRange(dstart, dend).toString()
        val destWidth = e.utf8Width(destText)

        if (destWidth >= maxLength) return ""

        val sourceWidth = e.utf8Width(source.toString())
        if (destWidth + sourceWidth <= maxLength) return source

        val availableWidth = maxLength - destWidth
        val sourceText = source.toString()
        var currentWidth = 0

        // takeWhile stops at the first character that would not fit, so later narrower characters
        // are dropped too; with maxLength 10 and a dest width of 8, only a prefix of width at most
        // 2 is kept.
        return sourceText
            .takeWhile { char ->
                val charWidth = e.charWidth(char)
                (currentWidth + charWidth <= availableWidth).also { isFits ->
                    if (isFits) currentWidth += charWidth
                }
            }
    }
}
