package common

/**
 * Blank checks for text that may be null.
 */
object TextHelper {
    /** True for null, empty or whitespace-only text. */
    @JvmStatic
    fun isBlank(text: CharSequence?): Boolean = text.isNullOrBlank()
}
