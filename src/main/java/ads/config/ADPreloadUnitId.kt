/*
 * Groups arrays of preloadable ad unit IDs by ad format, with hand-written equals, hashCode and
 * toString. Only interstitial, native and banner come from the constructor.
 */
package ads.config

/**
 * 广告预加载单元 ID。
 * equals 按数组引用比较；hashCode 与 toString 按数组内容计算。
 */
 class ADPreloadUnitId(
    val interstitial: Array<String>,
    val native: Array<String>,
    val banner: Array<String>,
) {
    /**
     * Both are vals initialized to null with no other assignment, so they are always null. They
     * contribute 0 to hashCode and "null" to toString.
     */
    val reward: Array<String>? = null
    val open: Array<String>? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ADPreloadUnitId) return false
        if (interstitial != other.interstitial) return false
        if (reward != other.reward) return false
        if (native != other.native) return false
        if (banner != other.banner) return false
        if (open != other.open) return false
        return true
    }

    override fun hashCode(): Int {
        var result = interstitial.contentHashCode()
        result = result * 31 + (reward?.contentHashCode() ?: 0)
        result = result * 31 + native.contentHashCode()
        result = result * 31 + banner.contentHashCode()
        result = result * 31 + (open?.contentHashCode() ?: 0)
        return result
    }

    /**
     * contentToString prints the elements, for example [a, b], and is called directly on the
     * nullable arrays.
     */
    override fun toString(): String =
        "ADPreloadUnitId(interstitial=${interstitial.contentToString()}, reward=${reward.contentToString()}, " +
            "native=${native.contentToString()}, banner=${banner.contentToString()}, open=${open.contentToString()})"
}
