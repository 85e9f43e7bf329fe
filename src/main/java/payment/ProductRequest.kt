package payment

import productquery.ProductDetailsCallback

/** A product details query: the products to load and who is told the result. */
class ProductRequest(
    @JvmField val group: ProductGroup,
    @JvmField val callback: ProductDetailsCallback?,
)
