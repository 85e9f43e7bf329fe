package adapter

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.HttpException
import java.lang.reflect.Type

/**
 * Adapts a Retrofit call to a cold Flow that runs the call once per collection and emits its body;
 * a response that is not successful fails the flow with an HttpException.
 */
class FlowCallAdapter(val mode: Int, private val responseType: Type) : CallAdapter<Any?, Flow<Any?>> {

    override fun responseType(): Type = responseType

    override fun adapt(call: Call<Any?>): Flow<Any?> = flow {
        val response = call.clone().execute()
        if (!response.isSuccessful) throw HttpException(response)
        emit(response.body())
    }.flowOn(Dispatchers.IO)
}
