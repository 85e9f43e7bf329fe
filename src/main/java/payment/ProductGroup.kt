package payment

/** Product ids of one product type ("subs" or "inapp") to query together. */
class ProductGroup(
    @JvmField val productType: String,
    @JvmField val productIds: List<String>,
)
