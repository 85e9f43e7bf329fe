package app.dispatch2

import java.util.concurrent.Future

/** A future whose result is handed to a [ResultCallback] once it is done. */
interface PendingFuture<V> : Future<V>
