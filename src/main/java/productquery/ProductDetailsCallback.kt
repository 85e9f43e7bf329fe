package productquery

/** Told the product details a query loaded, and whether the query succeeded. */
interface ProductDetailsCallback {
    fun onProductDetailsLoaded(models: ArrayList<*>, success: Boolean)
}
