package payment

import productquery.ProductDetailsCallback

/** A product details query: the products to load and who is told the result. */
class ProductRequest(
    @JvmField val group: ProductGroup,
    @JvmField val callback: ProductDetailsCallback?,
) {
    /** The pay manager whose billing connection runs this query, when a task posts it. */
    @JvmField
    var session: billing.pay.PurchaseManager? = null
}
