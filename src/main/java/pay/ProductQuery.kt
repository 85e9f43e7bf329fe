package pay

/** A product lookup built from a query holder; cacheKey tells equal queries apart. */
class ProductQuery(@JvmField val params: Any?) {
    @JvmField
    var cacheKey: Int = 0
}
