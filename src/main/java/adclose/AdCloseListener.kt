package adclose

/**
 * Told when a page or ad closes; result tells whether the close was completed.
 */
interface AdCloseListener {
    fun onClose(result: Boolean)
}
