package com.vungle.ads.internal

import ad.mintegral.MintegralNativeAd
import ad.mintegral.MintegralNativeAdListener
import ad.mintegral.MintegralNativeTrackingListener
import android.content.Context
import app.background.jobs.PayCallParam
import app.core.ActionHolder
import appcontext.ContextProvider
import com.bp.healthtracker.db.entity.BloodPressureEntity
import com.bp.healthtracker.ui.activity.pressure.AddPressureActivity
import billing.pay.PurchaseManager
import com.mbridge.msdk.interstitialvideo.out.MBBidInterstitialVideoHandler
import com.mbridge.msdk.newinterstitial.out.MBBidNewInterstitialHandler
import com.mbridge.msdk.out.MBBidNativeHandler
import com.mbridge.msdk.out.MBBidRewardVideoHandler
import com.mbridge.msdk.out.MBNativeHandler
import loader.AdLoadCallback
import payment.PayParam
import payment.ProductGroup
import payment.ProductRequest

/**
 * A posted task: [kind] says what it does with [first] and [second].
 * 7: the save step of the add-pressure screen (first) for the reading (second), after
 * AddPressureHandler kind 2 checked it.
 * 9, 12, 13: loads a Mintegral bid interstitial, interstitial video or rewarded handler (first)
 * from the bid's token (second, the AdLoadCallback).
 * 10, 11: loads the Mintegral native ad (first), plainly with the context (second) or from the
 * bid's token (second, the AdLoadCallback); the handler goes into the ad's holder, primary for the
 * plain handler and secondary for the bid one, where show and destroy look for it.
 * 18: starts the pay call (second) on the purchase manager (first): it becomes the pending call of
 * the billing connection, which goes on to the purchase once the product's details are there.
 */
class b_2(@JvmField val kind: Int, @JvmField val first: Any?, @JvmField val second: Any?) : Runnable {

    override fun run() {
        when (kind) {
            7 -> (first as AddPressureActivity).saveToDb(second as BloodPressureEntity)
            9 -> (first as MBBidNewInterstitialHandler).loadFromBid((second as AdLoadCallback).bidToken)
            12 -> (first as MBBidInterstitialVideoHandler).loadFromBid((second as AdLoadCallback).bidToken)
            13 -> (first as MBBidRewardVideoHandler).loadFromBid((second as AdLoadCallback).bidToken)
            10 -> {
                val ad = first as MintegralNativeAd
                val handler = MBNativeHandler(MBNativeHandler.getNativeProperties("", ad.adId), second as Context)
                handler.setAdListener(MintegralNativeAdListener(ad))
                handler.setTrackingListener(MintegralNativeTrackingListener(ad))
                val holder = ActionHolder(25, false)
                holder.primary = handler
                ad.handlers = holder
                handler.load()
            }
            11 -> {
                val ad = first as MintegralNativeAd
                val context = ContextProvider.getInstance().getContext()
                val handler = MBBidNativeHandler(MBNativeHandler.getNativeProperties("", ad.adId), context)
                handler.setAdListener(MintegralNativeAdListener(ad))
                handler.setTrackingListener(MintegralNativeTrackingListener(ad))
                val holder = ActionHolder(25, false)
                holder.secondary = handler
                ad.handlers = holder
                handler.bidLoad((second as AdLoadCallback).bidToken)
            }
            18 -> {
                val manager = first as PurchaseManager
                val call = second as PayCallParam
                val state = manager.resultHandler ?: return
                state.activeDialog = call
                val param = call.param as PayParam
                if (manager.productCache["skuType=" + param.skuType + ",sku=" + param.sku] != null) {
                    state.showDialog()
                } else {
                    state.queryProductDetails(ProductRequest(ProductGroup(param.skuType ?: "", listOf(param.sku ?: "")), null))
                }
            }
        }
    }
}
