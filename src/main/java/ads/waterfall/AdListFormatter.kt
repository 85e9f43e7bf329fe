package ads.waterfall

import com.jalvator.ads.ad.data.OptAdInfoInner

/**
 * Log text of a list of ad units: each unit's instance id and eCPM, in list order.
 */
object AdListFormatter {
    @JvmStatic
    fun describe(list: List<OptAdInfoInner?>?): String {
        if (list == null) return "null"
        return list.joinToString(prefix = "[", postfix = "]") { unit ->
            if (unit == null) "null" else "${unit.instanceId}:${unit.realEcpm}"
        }
    }
}
