package app.dispatch2

/** The value a [BasePendingFuture] holds when it failed. */
class FailedValue(@JvmField val exception: Throwable)
