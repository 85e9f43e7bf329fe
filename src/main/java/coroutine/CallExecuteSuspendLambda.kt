/*
 * Runs a Retrofit call synchronously, at most once per shared AtomicBoolean, and passes the
 * response to FlowCallAdapter.deliverResponse for the producer scope.
 */
package coroutine

import actions.CallAction
import adapter.FlowCallAdapter
import com.facebook.appevents.h
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.ProducerScope
import retrofit2.Call
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicBoolean

suspend fun CallExecuteSuspendLambda(scope: ProducerScope<Any?>, called: AtomicBoolean, callback: FlowCallAdapter, call: Call<*>) {
    // Only the first caller holding this flag gets through; later calls with the same flag do
    // nothing.
    if (called.compareAndSet(false, true)) {
        try {
            FlowCallAdapter.deliverResponse(callback, scope, call.execute())
        } catch (t: Throwable) {
            // Any failure cancels the scope, and the original throwable is kept as the cause.
            scope.cancel(CancellationException(t.localizedMessage).apply { initCause(t) })
        }
        // Runs after either outcome, success or cancellation.
        h.a(scope, CallAction(call, 4))
    }
}
