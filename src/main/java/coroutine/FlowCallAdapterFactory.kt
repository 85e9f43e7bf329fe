/*
 * Retrofit call-adapter factory that handles only service methods whose raw return type is Flow,
 * building a FlowCallAdapter from the Flow's element type.
 */
package coroutine

import adapter.FlowCallAdapter
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import kotlinx.coroutines.flow.Flow
import retrofit2.CallAdapter
import retrofit2.Retrofit

class FlowCallAdapterFactory() : CallAdapter.Factory() {

    override fun get(
        returnType: Type,
        annotations: Array<Annotation>,
        retrofit: Retrofit
    ): CallAdapter<*, *>? {
        // Returning null tells Retrofit to try the next factory.
        return if (getRawType(returnType) != Flow::class.java) {
            null
        } else {
            // For a return type Flow<User>, this yields User.
            val responseType = getParameterUpperBound(0, returnType as ParameterizedType)
            FlowCallAdapter(1, responseType)
        }
    }
}
