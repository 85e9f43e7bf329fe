package app.billing

import java.lang.reflect.Method

/**
 * The Play billing client reached by reflection (the library is not linked): the client, its
 * purchase-history query method and the listener interface that query answers through
 * (TaskRunnable kind 24 queries it with the product type's name and a proxy of [listenerClass]).
 */
class ReflectiveBillingClient(
    val clientClass: Class<*>,
    val listenerClass: Class<*>,
    val queryMethod: Method,
    private val clientProvider: () -> Any?
) {
    /** The client instance; the provider may throw while the client is set up. */
    val client: Any?
        get() = clientProvider()

    /** Purchase records that the query listener handed back, by product type. */
    val history: MutableMap<ProductType, List<*>> = HashMap()
}
