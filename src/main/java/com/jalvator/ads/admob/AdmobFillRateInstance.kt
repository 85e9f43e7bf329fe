package com.jalvator.ads.admob

/**
 * Floor prices of one AdMob ad unit, learnt from its requests: the highest price that filled sets
 * the high segment, a failed request at a price lowers it. Saved as JSON between runs.
 */
class AdmobFillRateInstance(val key: String?) {
    private var highPrice: Double = 0.0
    private var requestCount: Int = 0
    private var fillCount: Int = 0

    /** The high floor, 0.01 until a request has filled. */
    fun getHighPriceSeg(): Double = if (highPrice > 0) highPrice else 0.01

    /** Halfway between price and the high floor. */
    fun getMidPriceSeg(price: Double): Double = (price + getHighPriceSeg()) / 2

    fun onRequestSuccess(price: Double) {
        requestCount++
        fillCount++
        if (price > highPrice) {
            highPrice = price
        }
    }

    fun onRequestFailed(price: Double) {
        requestCount++
        if (price in 0.0..highPrice) {
            highPrice = price * 0.8
        }
    }

    fun onPaidSuccess(price: Double) {
        if (price > highPrice) {
            highPrice = price
        }
    }

    fun clearPrice() {
        highPrice = 0.0
        requestCount = 0
        fillCount = 0
    }
}
