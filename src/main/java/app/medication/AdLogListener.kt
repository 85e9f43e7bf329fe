/*
 * Builds a log line for each ad-load callback, labelled interstitial when adType is 1 and reward
 * for any other value. The same placementId string is also the format pattern for two-digit
 * formatting and the class-name fragment for the socket-adapter factory, so its value drives all
 * three roles. Only the two-argument constructor sets it. The no-argument constructor leaves it
 * null and sets adType to 4, which falls into the reward branch. The companion md5 helper uses no
 * instance state.
 */
package app.medication

import android.text.TextUtils
import ads.manager.AdSdkHelper
import app.exception.StringUtils
import app.util.DebugConfig
import com.ads.base.model.AdType
import com.jalvator.ads.optAdApi.bean.OptAdError
import com.jalvator.ads.optAdApi.bean.OptAdInfo
import com.jalvator.ads.optAdApi.bean.OptStatus
import com.jalvator.ads.optAdApi.listener.OptAdLoadListener
import java.security.MessageDigest
import java.util.Locale
import javax.net.ssl.SSLSocket
import okhttp3.internal.platform.android.AndroidSocketAdapter
import okhttp3.internal.platform.android.DeferredSocketAdapter
import okhttp3.internal.platform.android.SocketAdapter

class AdLogListener : OptAdLoadListener, DeferredSocketAdapter.Factory, TwoDigitFormatter {

    /**
     * Null unless passed to the second constructor; formatTwoDigits and create apply !! to it, so
     * they throw NullPointerException while it is null.
     */
    private var placementId: String? = null
    private val adType: Int


    constructor() {
        adType = 4
    }


    constructor(id: String?, adType: Int) {
        this.adType = adType
        this.placementId = id
    }

    /**
     * Uses placementId as the format pattern with index as its only argument, so a pattern of
     * "%02d" with index 7 yields "07", with digits following the default locale.
     */
    override fun formatTwoDigits(index: Int): String {
        return String.format(Locale.getDefault(), placementId!!, index)
    }

    /**
     * True when the socket's runtime class name contains a dot followed by placementId; for
     * example, "conscrypt" matches "com.android.org.conscrypt.OpenSSLSocketImpl". A null id is
     * templated as ".null".
     */
    override fun matchesSocket(sslSocket: SSLSocket): Boolean {
        return sslSocket.javaClass.name.contains(".$placementId")
    }

    /**
     * Builds the adapter through AndroidSocketAdapter's factory, using placementId as the package
     * name.
     */
    override fun create(sslSocket: SSLSocket): SocketAdapter {
        return AndroidSocketAdapter.factory(placementId!!).create(sslSocket)
    }

    override fun cannotConcurrencyLoadByPlacementIsLoading() {
        when (adType) {
            1 -> {
                val log =
                    AdType.INTER.text + " #loadAd# cannotRepeatLoadByPlacementIdIsLoading"
                if (DebugConfig.isDebugEnabled && !TextUtils.isEmpty(log)) {
                }
            }
            else -> {
                val log =
                    AdType.REWARD.text + " #loadAd# cannotRepeatLoadByPlacementIdIsLoading"
                if (DebugConfig.isDebugEnabled && !TextUtils.isEmpty(log)) {
                }
            }
        }
    }

    /**
     * On success the line carries the platform text from AdSdkHelper and the placement id, as in
     * "... onAdLoadEnd Success [<platform>] placementID [<id>]". On any other status it carries
     * the error message, which becomes the text "null" when error or its message is null.
     */
    override fun onAdLoadEnd(status: OptStatus, adInfo: OptAdInfo, error: OptAdError?) {
        when (adType) {
            1 -> {
                if (status == OptStatus.STATUS_SUCCESS) {
                    val platform = AdSdkHelper.toPlatform(adInfo)
                    val adTypeText = AdType.INTER.text + " #loadAd# onAdLoadEnd Success ["
                    val platformText =
                        platform.text + "] placementID [$placementId" + "]"
                    val log = StringUtils.concat(adTypeText, platformText)
                    if (DebugConfig.isDebugEnabled && !TextUtils.isEmpty(log)) {
                    }
                } else {
                    val errorMsg = error?.errorMsg.toString()
                    val adTypeText = AdType.INTER.text + " #loadAd# onAdLoadEnd Failed "
                    val log = StringUtils.concat(adTypeText, errorMsg)
                    if (DebugConfig.isDebugEnabled && !TextUtils.isEmpty(log)) {
                    }
                }
            }
            else -> {
                if (status == OptStatus.STATUS_SUCCESS) {
                    val platform = AdSdkHelper.toPlatform(adInfo)
                    val adTypeText = AdType.REWARD.text + " #loadAd# onAdLoadEnd Success ["
                    val platformText =
                        platform.text + "] placementID [$placementId" + "]"
                    val log = StringUtils.concat(adTypeText, platformText)
                    if (DebugConfig.isDebugEnabled && !TextUtils.isEmpty(log)) {
                    }
                } else {
                    val errorMsg = error?.errorMsg.toString()
                    val adTypeText = AdType.REWARD.text + " #loadAd# onAdLoadEnd Failed "
                    val log = StringUtils.concat(adTypeText, errorMsg)
                    if (DebugConfig.isDebugEnabled && !TextUtils.isEmpty(log)) {
                    }
                }
            }
        }
    }

    /**
     * adInfo may be null, in which case the bracketed part reads "[null]".
     */
    override fun onAdLoadFirst(adInfo: OptAdInfo?) {
        when (adType) {
            1 -> {
                val log =
                    AdType.INTER.text + " #loadAd# onAdLoadFirst [" + adInfo?.mainInfo + "]"
                if (DebugConfig.isDebugEnabled && !TextUtils.isEmpty(log)) {
                }
            }
            else -> {
                val log =
                    AdType.REWARD.text + " #loadAd# onAdLoadFirst [" + adInfo?.mainInfo + "]"
                if (DebugConfig.isDebugEnabled && !TextUtils.isEmpty(log)) {
                }
            }
        }
    }

    companion object {
        /**
         * Returns a hex string. The call below is tried first; only if it throws does the
         * MessageDigest path run, and if that also throws the result stays the empty string.
         */
        fun md5(text: String): String {
            var encodeToString = ""
            try {
                encodeToString = com.ironsource.sdk.utils.c.a(text)
            } catch (ue: Exception) {
                ue.printStackTrace()
                try {
                    val m = MessageDigest.getInstance("MD5")
                    // Kotlin's toByteArray encodes as UTF-8, so the digest covers the UTF-8 bytes
                    // of text.
                    m.update(text.toByteArray())
                    val hashBytes: ByteArray = m.digest()
                    val sb = StringBuilder()
                    for (b in hashBytes) {
                        // Masking with 0xff maps the signed byte to 0..255. A one-digit result is
                        // left-padded, so 0x0a becomes "0a" and the 16-byte digest always gives 32
                        // lowercase characters.
                        val s = Integer.toHexString(0xff and b.toInt())
                        if (s.length < 2) {
                            sb.append('0').append(s)
                        } else {
                            sb.append(s)
                        }
                    }
                    encodeToString = sb.toString()
                    return encodeToString
                } catch (nsae: Exception) {
                    nsae.printStackTrace()
                }
            }
            return encodeToString
        }
    }
}
