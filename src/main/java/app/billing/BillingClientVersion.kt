package app.billing

/** Generation of the Play billing library found at run time; each is queried its own way. */
enum class BillingClientVersion {
    /** Query by product type name ([ReflectiveBillingClient]). */
    V2_V4,

    /** Query with a params object ([ParamsBillingClient]). */
    V5_V7
}
