package app.billing

import java.lang.reflect.InvocationHandler
import java.lang.reflect.Method

/**
 * Answers the calls of the proxy listener made in TaskRunnable kind 24: the purchase list the
 * billing client hands back is kept on [client] under [productType], then [onDone] runs.
 */
class QueryResponseHandler(
    private val client: ReflectiveBillingClient,
    private val productType: ProductType,
    private val onDone: Runnable
) : InvocationHandler {
    override fun invoke(proxy: Any, method: Method, args: Array<out Any?>?): Any? {
        when (method.name) {
            "equals" -> return proxy === args?.getOrNull(0)
            "hashCode" -> return System.identityHashCode(proxy)
            "toString" -> return "QueryResponseHandler(${productType.typeName})"
        }
        (args?.getOrNull(1) as? List<*>)?.let { client.history[productType] = it }
        onDone.run()
        return null
    }
}
