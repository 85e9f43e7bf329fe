package locationerrors

/** Told when a position request fails, with the failure code. */
interface PositionErrorListener {
    fun onPositionError(code: Int)
}
