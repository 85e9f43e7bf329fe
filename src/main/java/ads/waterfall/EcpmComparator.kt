package ads.waterfall

import com.jalvator.ads.ad.data.OptAdInfoInner
import com.jalvator.ads.ad.data.OptAdInfoInner.AdmobDynamicFlag

/**
 * Orders a placement's ad units for the waterfall: highest eCPM first. With the AdMob dynamic
 * floor on, the unit flagged DYNAMIC (priced per request) goes before the fixed-price units.
 */
class EcpmComparator(private val admobDynamicFloor: Boolean) : Comparator<OptAdInfoInner> {
    override fun compare(o1: OptAdInfoInner, o2: OptAdInfoInner): Int {
        if (admobDynamicFloor) {
            val d1 = o1.admobDynamicFlag === AdmobDynamicFlag.DYNAMIC
            val d2 = o2.admobDynamicFlag === AdmobDynamicFlag.DYNAMIC
            if (d1 != d2) return if (d1) -1 else 1
        }
        return java.lang.Double.compare(o2.realEcpm, o1.realEcpm)
    }
}
