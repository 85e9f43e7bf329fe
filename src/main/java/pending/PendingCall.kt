package pending

/** A call waiting for its result; [complete] hands the result over. */
fun interface PendingCall {
    fun complete(result: Any?)
}
