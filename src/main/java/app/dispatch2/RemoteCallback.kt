package app.dispatch2

/**
 * The settable future a library task completes: health-connect's tracker forgets it when done
 * (DispatchRunnable kind 6) and exoplayer's postOrRunWithCompletion sets it after running
 * (TaskRunnable kind 11).
 */
typealias RemoteCallback = com.google.common.util.concurrent.SettableFuture<Any?>
