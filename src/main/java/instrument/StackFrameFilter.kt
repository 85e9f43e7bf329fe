package instrument

/** Which stack frames belong to the app's own code (the crashes the app reports). */
object StackFrameFilter {
    @JvmStatic
    fun matches(element: StackTraceElement): Boolean = element.className.startsWith("com.bp.healthtracker.")
}
