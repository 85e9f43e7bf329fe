package payment

/** What a payment is for: its pay type (1 = restore), product type and product id. */
class PayParam {
    @JvmField
    var payType: Int = 0

    @JvmField
    var skuType: String? = null

    @JvmField
    var sku: String? = null
}
