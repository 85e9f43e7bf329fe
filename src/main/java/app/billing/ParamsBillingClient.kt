package app.billing

import java.lang.reflect.Method

/**
 * The Play billing client of the versions whose purchase-history query takes a params object:
 * TaskRunnable kind 25 builds it as paramsClass.newBuilder().setProductType(type).build() and
 * queries with it and a proxy of [listenerClass].
 */
class ParamsBillingClient(
    val clientClass: Class<*>,
    val listenerClass: Class<*>,
    val queryMethod: Method,
    val paramsClass: Class<*>,
    val paramsBuilderClass: Class<*>,
    val newBuilderMethod: Method,
    val setTypeMethod: Method,
    val buildMethod: Method,
    private val clientProvider: () -> Any?
) {
    /** The client instance; the provider may throw while the client is set up. */
    val client: Any?
        get() = clientProvider()

    /** Purchase records that the query listener handed back, by product type. */
    val history: MutableMap<ProductType, List<*>> = HashMap()
}
