package app.billing

import java.lang.reflect.InvocationHandler
import java.lang.reflect.Method

/**
 * Answers the calls of the proxy listener made in TaskRunnable kind 25; [extra] holds the product
 * type and the Runnable to run once the purchase list has been kept on [client].
 */
class QueryParamsHandler(
    private val client: ParamsBillingClient,
    private val extra: Array<Any>
) : InvocationHandler {
    override fun invoke(proxy: Any, method: Method, args: Array<out Any?>?): Any? {
        when (method.name) {
            "equals" -> return proxy === args?.getOrNull(0)
            "hashCode" -> return System.identityHashCode(proxy)
            "toString" -> return "QueryParamsHandler"
        }
        val productType = extra[0] as ProductType
        (args?.getOrNull(1) as? List<*>)?.let { client.history[productType] = it }
        (extra[1] as Runnable).run()
        return null
    }
}
