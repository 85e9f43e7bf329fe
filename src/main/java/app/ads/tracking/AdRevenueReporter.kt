/*
 * Reports ad revenue along two independent paths, and each path divides the incoming revenue by
 * 1000 before sending it. reportAdImpression handles one impression: it logs a Firebase
 * ad_impression event unless remote config filters AdMob, and it always logs two AppsFlyer
 * purchase events. reportRevenueTiers keeps eleven running totals in KvStore. One is an overall
 * total that this object never resets, and it drives cumulative Ad_Revenue events during the first
 * 24 hours after install. The other ten are tier totals, each posted through EventBusPoster and
 * zeroed once it reaches its own threshold. Each call adds to the totals first and then reads them
 * back, so thresholds are checked against the updated values.
 */
package app.ads.tracking

import android.os.Bundle
import analytics2.TimeUtils
import app.ads.EventBusPoster
import app.analytics3.SettingsCache
import app.anim.KvStore
import app.remoteconfig.RemoteConfigHelper
import com.ads.base.model.Platform
import com.ads.base.model.ShowType
import com.frame.mvvm.base.Ktx
import com.google.firebase.analytics.FirebaseAnalytics
import java.math.BigDecimal

object AdRevenueReporter {

    /**
     * Remote config switch: when it reads exactly 1, AdMob impressions skip the Firebase
     * ad_impression event but still send both AppsFlyer events; any other value leaves AdMob
     * reported to Firebase.
     */
    private const val KEY_FILTER_ADMOB = "ad_impression_report_filter_admob"
    /**
     * Running total of every revenueD passed to reportRevenueTiers; nothing in this object resets
     * it, so it only grows and the 24-hour events fire again on later calls.
     */
    private const val KEY_REVENUE_ALL = "key_ad_revenue_all"
    /**
     * Total for the 0.1 tier; it is zeroed after the troas0_1 event is posted.
     */
    private const val KEY_REVENUE_TROAS = "key_ad_revenue_troas"
    /**
     * Totals for the 0.01, 0.02 and 0.05 tiers; the 0.03, 0.04 and 0.06 to 0.09 tiers use literal
     * Revenue00N key strings inside reportRevenueTiers instead of constants.
     */
    private const val KEY_REVENUE_TROAS001 = "key_ad_revenue_troas001"
    private const val KEY_REVENUE_TROAS002 = "key_ad_revenue_troas002"
    private const val KEY_REVENUE_TROAS005 = "key_ad_revenue_troas005"

    /**
     * placementId becomes ad_unit_name and showType.report becomes ad_format. The divided value
     * goes to Firebase and to the first AppsFlyer event, and the second AppsFlyer event gets 80
     * percent of it. This method does not call reportRevenueTiers and leaves the KvStore totals
     * untouched.
     */
    fun reportAdImpression(
        platform: Platform,
        showType: ShowType,
        placementId: String,
        revenue: Double
    ) {
        // BigDecimal(revenue) takes the exact binary value of the double, which is then divided to
        // 9 decimal places with half-up rounding; for example 2.5 becomes 0.0025, and 0.0000004
        // becomes 0 because 4e-10 rounds away at 9 places.
        val revenueDecimal = BigDecimal(revenue).divide(1000.toBigDecimal(), 9, BigDecimal.ROUND_HALF_UP)
        val revenueD = revenueDecimal.toDouble()

        // 远程配置开启过滤时，AdMob 的展示不上报 Firebase
        if (!(platform.text == Platform.Admob.text && RemoteConfigHelper.getInt(KEY_FILTER_ADMOB) == 1)) {
            // The block runs unless both conditions hold: the platform's text equals AdMob's text
            // and the remote flag is 1. Platforms are compared by their text, not by identity.
            val params = Bundle().apply {
                putString("ad_platform", "In-house")
                putString("ad_source", platform.text)
                putString("ad_format", showType.report)
                putString("ad_unit_name", placementId)
                putString("currency", "USD")
                putDouble("value", revenueD)
            }
            FirebaseAnalytics.getInstance(Ktx.appContext).logEvent("ad_impression", params)
        }
        Agent.logAppsFlyerEvent(
            "ad_for_fb_purchase",
            Pair("af_revenue", revenueD),
            Pair("af_currency", "USD")
        )
        // Same event shape as above, carrying 80 percent of the value; for example 0.0025 becomes
        // 0.002.
        Agent.logAppsFlyerEvent(
            "ad_for_fb_purchase_red",
            Pair("af_revenue", revenueD*0.8),
            Pair("af_currency", "USD")
        )
    }

    /**
     * revenueD is added undivided to all eleven totals, and only the values read back are divided
     * by 1000 before the thresholds are checked. Each total is updated with a separate KvStore get
     * and put. Zero or negative input is added too, and any total that ends at or below zero reads
     * back as 0.0 and fires nothing.
     */
    fun reportRevenueTiers(revenueD: Double) {
        // 记录所有广告收益
        var revenueAdjustAll = KvStore.getDouble(KEY_REVENUE_ALL)
        revenueAdjustAll += revenueD
        KvStore.putDouble(revenueAdjustAll, KEY_REVENUE_ALL)

        // 记录troas 广告收益
        var troas = KvStore.getDouble(KEY_REVENUE_TROAS)
        troas += revenueD
        KvStore.putDouble(troas, KEY_REVENUE_TROAS)

        // 记录 troas0.01 广告收益
        var troas001 = KvStore.getDouble(KEY_REVENUE_TROAS001)
        troas001 += revenueD
        KvStore.putDouble(troas001, KEY_REVENUE_TROAS001)

        // 记录 troas0.02 广告收益
        var troas002 = KvStore.getDouble(KEY_REVENUE_TROAS002)
        troas002 += revenueD
        KvStore.putDouble(troas002, KEY_REVENUE_TROAS002)

        // 记录 troas0.03 广告收益
        var revenue003 = KvStore.getDouble("Revenue003")
        revenue003 += revenueD
        KvStore.putDouble(revenue003, "Revenue003")

        // 记录 troas0.04 广告收益
        var revenue004 = KvStore.getDouble("Revenue004")
        revenue004 += revenueD
        KvStore.putDouble(revenue004, "Revenue004")

        // 记录 troas0.05 广告收益
        var troas005 = KvStore.getDouble(KEY_REVENUE_TROAS005)
        troas005 += revenueD
        KvStore.putDouble(troas005, KEY_REVENUE_TROAS005)

        // 记录 troas0.06 广告收益
        var revenue006 = KvStore.getDouble("Revenue006")
        revenue006 += revenueD
        KvStore.putDouble(revenue006, "Revenue006")

        // 记录 troas0.07 广告收益
        var revenue007 = KvStore.getDouble("Revenue007")
        revenue007 += revenueD
        KvStore.putDouble(revenue007, "Revenue007")

        // 记录 troas0.08 广告收益
        var revenue008 = KvStore.getDouble("Revenue008")
        revenue008 += revenueD
        KvStore.putDouble(revenue008, "Revenue008")

        // 记录 troas0.09 广告收益
        var revenue009 = KvStore.getDouble("Revenue009")
        revenue009 += revenueD
        KvStore.putDouble(revenue009, "Revenue009")

        // 取值并换算（不大于0时为0.0）
        val key = KvStore.getDouble(KEY_REVENUE_ALL)
        // For example, a stored total of 25.0 gives revenueAll 0.025, which passes the 0.02 check
        // below but not the 0.04 check.
        val revenueAll = if (key > 0) key / 1000 else 0.0

        val rawTroas = KvStore.getDouble(KEY_REVENUE_TROAS)
        val troasADValue = if (rawTroas > 0) rawTroas / 1000 else 0.0

        val rawTroas001 = KvStore.getDouble(KEY_REVENUE_TROAS001)
        val troas001ADValue = if (rawTroas001 > 0) rawTroas001 / 1000 else 0.0

        val rawTroas002 = KvStore.getDouble(KEY_REVENUE_TROAS002)
        val troas002ADValue = if (rawTroas002 > 0) rawTroas002 / 1000 else 0.0

        val raw003 = KvStore.getDouble("Revenue003")
        val revenue003ADValue = if (raw003 > 0) raw003 / 1000 else 0.0

        val raw004 = KvStore.getDouble("Revenue004")
        val revenue004ADValue = if (raw004 > 0) raw004 / 1000 else 0.0

        val rawTroas005 = KvStore.getDouble(KEY_REVENUE_TROAS005)
        val troas005ADValue = if (rawTroas005 > 0) rawTroas005 / 1000 else 0.0

        val raw006 = KvStore.getDouble("Revenue006")
        val revenue006ADValue = if (raw006 > 0) raw006 / 1000 else 0.0

        val raw007 = KvStore.getDouble("Revenue007")
        val revenue007ADValue = if (raw007 > 0) raw007 / 1000 else 0.0

        val raw008 = KvStore.getDouble("Revenue008")
        val revenue008ADValue = if (raw008 > 0) raw008 / 1000 else 0.0

        val raw009 = KvStore.getDouble("Revenue009")
        val revenue009ADValue = if (raw009 > 0) raw009 / 1000 else 0.0

        // 调试 log
        com.bumptech.glide.f.p("广告总价值：$revenueAll", "ADEventReport")
        com.bumptech.glide.f.p("广告太极价值：$troasADValue", "ADEventReport")

        // 事件触发：安装24小时内的累计广告收入事件
        val now = TimeUtils.now()
        val firstInstallTime = SettingsCache.appFirstInstallTime
        // True while fewer than 86,400,000 milliseconds (24 × 60 × 60 × 1000) have passed since
        // the first-install time, so both timestamps are compared as millisecond values.
        val isInstalledOneDay = (now - firstInstallTime) < 24 * 60 * 60 * 1000

        // These checks are not exclusive, and nothing records that a tier was already sent: every
        // threshold at or below revenueAll logs on each call inside the 24-hour window. For
        // example, revenueAll 0.25 logs six events, Ad_Revenue_0020 through Ad_Revenue_0200, each
        // carrying 0.25, and the next call logs them all again.
        if (revenueAll >= 0.02 && isInstalledOneDay) {
            Agent.logValueEvent("Ad_Revenue_0020", revenueAll, true)
        }
        if (revenueAll >= 0.04 && isInstalledOneDay) {
            Agent.logValueEvent("Ad_Revenue_0040", revenueAll, true)
        }
        if (revenueAll >= 0.06 && isInstalledOneDay) {
            Agent.logValueEvent("Ad_Revenue_0060", revenueAll, true)
        }
        if (revenueAll >= 0.08 && isInstalledOneDay) {
            Agent.logValueEvent("Ad_Revenue_0080", revenueAll, true)
        }
        if (revenueAll >= 0.10 && isInstalledOneDay) {
            Agent.logValueEvent("Ad_Revenue_0100", revenueAll, true)
        }
        if (revenueAll >= 0.20 && isInstalledOneDay) {
            Agent.logValueEvent("Ad_Revenue_0200", revenueAll, true)
        }
        if (revenueAll >= 0.30 && isInstalledOneDay) {
            Agent.logValueEvent("Ad_Revenue_0300", revenueAll, true)
        }
        if (revenueAll >= 0.40 && isInstalledOneDay) {
            Agent.logValueEvent("Ad_Revenue_0400", revenueAll, true)
        }
        if (revenueAll >= 0.50 && isInstalledOneDay) {
            Agent.logValueEvent("Ad_Revenue_0500", revenueAll, true)
        }
        if (revenueAll >= 0.60 && isInstalledOneDay) {
            Agent.logValueEvent("Ad_Revenue_0600", revenueAll, true)
        }
        if (revenueAll >= 0.70 && isInstalledOneDay) {
            Agent.logValueEvent("Ad_Revenue_0700", revenueAll, true)
        }
        if (revenueAll >= 0.80 && isInstalledOneDay) {
            Agent.logValueEvent("Ad_Revenue_0800", revenueAll, true)
        }
        if (revenueAll >= 0.90 && isInstalledOneDay) {
            Agent.logValueEvent("Ad_Revenue_0900", revenueAll, true)
        }
        if (revenueAll >= 1.00 && isInstalledOneDay) {
            Agent.logValueEvent("Ad_Revenue_1000", revenueAll, true)
        }

        // 调试 troas 各档位值
        com.bumptech.glide.f.p(
            "troas0.01: $troas001ADValue\n" +
                    "troas0.02: $troas002ADValue\n" +
                    "troas0.03: $revenue003ADValue\n" +
                    "troas0.04: $revenue004ADValue\n" +
                    "troas0.05: $troas005ADValue\n" +
                    "troas0.06: $revenue006ADValue\n" +
                    "troas0.07: $revenue007ADValue\n" +
                    "troas0.08: $revenue008ADValue\n" +
                    "troas0.09: $revenue009ADValue\n" +
                    "troas0.1: $troasADValue",
            "ADEventReport"
        )

        // T-ROAS 0.01
        if (troas001ADValue >= 0.01) {
            // Each tier posts its accumulated value once that value reaches the tier's threshold,
            // then zeroes only its own raw total, so the next event needs another full threshold
            // of revenue. Any excess over the threshold is not carried forward: raw 9.0 plus 2.0
            // reads as 0.011, which is posted and then reset to 0. The other totals keep
            // accumulating.
            EventBusPoster.postEvent(Ktx.Companion,"troas0_01", createRevenueBundle(troas001ADValue),"event troas0_01","AgentReport")
            KvStore.putDouble(0.0, KEY_REVENUE_TROAS001)
        }

        // T-ROAS 0.02
        if (troas002ADValue >= 0.02) {
            EventBusPoster.postEvent(Ktx.Companion,"troas0_02", createRevenueBundle(troas002ADValue),"event troas0_02","AgentReport")
            KvStore.putDouble(0.0, KEY_REVENUE_TROAS002)
        }

        // T-ROAS 0.03
        if (revenue003ADValue >= 0.03) {
            EventBusPoster.postEvent(Ktx.Companion,"troas0_03", createRevenueBundle(revenue003ADValue),"event troas0_03","AgentReport")
            KvStore.putDouble(0.0, "Revenue003")
        }

        // T-ROAS 0.04
        if (revenue004ADValue >= 0.04) {
            EventBusPoster.postEvent(Ktx.Companion,"troas0_04", createRevenueBundle(revenue004ADValue),"event troas0_04","AgentReport")
            KvStore.putDouble(0.0, "Revenue004")
        }

        // T-ROAS 0.05
        if (troas005ADValue >= 0.05) {
            EventBusPoster.postEvent(Ktx.Companion,"troas0_05", createRevenueBundle(troas005ADValue),"event troas0_05","AgentReport")
            KvStore.putDouble(0.0, KEY_REVENUE_TROAS005)
        }

        // T-ROAS 0.06
        if (revenue006ADValue >= 0.06) {
            EventBusPoster.postEvent(Ktx.Companion,"troas0_06", createRevenueBundle(revenue006ADValue),"event troas0_06","AgentReport")
            KvStore.putDouble(0.0, "Revenue006")
        }

        // T-ROAS 0.07
        if (revenue007ADValue >= 0.07) {
            EventBusPoster.postEvent(Ktx.Companion,"troas0_07", createRevenueBundle(revenue007ADValue),"event troas0_07","AgentReport")
            KvStore.putDouble(0.0, "Revenue007")
        }

        // T-ROAS 0.08
        if (revenue008ADValue >= 0.08) {
            EventBusPoster.postEvent(Ktx.Companion,"troas0_08", createRevenueBundle(revenue008ADValue),"event troas0_08","AgentReport" )
            KvStore.putDouble(0.0, "Revenue008")
        }

        // T-ROAS 0.09
        if (revenue009ADValue >= 0.09) {
            EventBusPoster.postEvent(Ktx.Companion,"troas0_09", createRevenueBundle(revenue009ADValue),"event troas0_09","AgentReport" )
            KvStore.putDouble(0.0, "Revenue009")
        }

        // T-ROAS 0.1
        if (troasADValue >= 0.1) {
            // The 0.1 tier uses KEY_REVENUE_TROAS and is reset after posting like the others,
            // while KEY_REVENUE_ALL is left as it is.
            EventBusPoster.postEvent(Ktx.Companion,"troas0_1", createRevenueBundle(troasADValue),"event troas0_1","AgentReport" )
            KvStore.putDouble(0.0, KEY_REVENUE_TROAS)
        }
    }

    /**
     * Builds the payload posted with each tier event. The value is narrowed to Float, which keeps
     * about seven significant digits, so 0.0123456789 becomes roughly 0.01234568.
     */
    fun createRevenueBundle(value: Double) = Bundle().apply {
        putString("currency", "USD")
        putFloat("value", value.toFloat())
    }
}
