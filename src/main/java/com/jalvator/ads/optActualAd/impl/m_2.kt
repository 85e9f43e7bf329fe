/*
 * Declares the callbacks that carry one actual ad's load, fill, bid, show and paid events. Most of
 * them pass the ActualAd they concern, but onShowFail, onAdImpression, setEcpm and
 * reportWeightEcpm take no ad.
 */
package com.jalvator.ads.optActualAd.impl

import com.jalvator.ads.ad.model.AdPaid
import com.jalvator.ads.optActualAd.ad.ActualAd
import com.jalvator.ads.optActualAd.ad.ActualAdNative

/**
 * Events of one actual ad through its load, bid, show and payment.
 */
interface m_2 {
    fun onAdLoaded(code: Int, ad: ActualAd?)

    fun onAdLoadSuccess(type: Int, code: Int, ad: ActualAd?)

    fun onAdFilled(code: Int, ad: ActualAd?)

    fun onAdError(code: Int, ad: ActualAd?)

    /**
     * onAdBidded and onShowFail take the same leading errorType, errorCode, bid and msg arguments.
     */
    fun onAdBidded(errorType: Int, errorCode: Int, bid: Int, msg: String?, ad: ActualAd?)

    fun onAdShown(type: Int, code: Int, ad: ActualAd?)

    fun onShowFail(errorType: Int, errorCode: Int, bid: Int, msg: String)

    fun onAdImpression()

    fun onPaidReport(paid: AdPaid?, ad: ActualAd?)

    fun onNativeLoaded(ad: ActualAdNative?)

    fun setEcpm(price: Double)

    fun reportWeightEcpm()
}
