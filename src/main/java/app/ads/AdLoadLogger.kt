/*
 * Receives ad load callbacks for the mixed ad type and turns each one into a text message tagged
 * with AdType.MIX text and "#loadAd#", which is evaluated only when BuildConfig.DEBUG is set; it
 * also formats integers with a stored pattern.
 */
package app.ads

import android.text.TextUtils
import ads.manager.AdSdkHelper
import app.BuildConfig
import app.format.Formattable
import com.ads.base.model.AdType
import com.jalvator.ads.optAdApi.bean.OptAdError
import com.jalvator.ads.optAdApi.bean.OptAdInfo
import com.jalvator.ads.optAdApi.bean.OptStatus
import com.jalvator.ads.optAdApi.listener.OptAdLoadListener
import java.util.Locale

/**
 * pattern serves both as the format string in format and as the placement ID shown in the success
 * message; the no-argument constructor leaves it null.
 */
class AdLoadLogger(@JvmField var pattern: String?) : OptAdLoadListener, Formattable {
    constructor() : this(null)

    override fun format(value: Int): String {
        return java.lang.String.format(Locale.getDefault(), pattern, value)
    }

    override fun cannotConcurrencyLoadByPlacementIsLoading() {
        val log =
            "${AdType.MIX.text} #loadAd# cannotRepeatLoadByPlacementIdIsLoading"
        if (BuildConfig.DEBUG && !TextUtils.isEmpty(log)) {
            log!!
        }
    }

    override fun onAdLoadEnd(status: OptStatus?, optAd: OptAdInfo?, optAdError: OptAdError?) {
        // This is an identity check against STATUS_SUCCESS, so any other status, including null,
        // takes the failure branch, where a null optAdError prints as "null".
        if (status === OptStatus.STATUS_SUCCESS) {
            val log =
                "${AdType.MIX.text} #loadAd# onAdLoadEnd Success [${AdSdkHelper.toPlatform(optAd).text}] placementID [$pattern]"
            if (BuildConfig.DEBUG && !TextUtils.isEmpty(log)) {
                log!!
            }
        } else {
            val log =
                "${AdType.MIX.text} #loadAd# onAdLoadEnd Failed ${optAdError?.errorMsg}"
            if (BuildConfig.DEBUG && !TextUtils.isEmpty(log)) {
                log!!
            }
        }
    }

    override fun onAdLoadFirst(optAd: OptAdInfo?) {
        val log =
            "${AdType.MIX.text} #loadAd# onAdLoadFirst [${optAd?.mainInfo}]"
        if (BuildConfig.DEBUG && !TextUtils.isEmpty(log)) {
            log!!
        }
    }
}
