/*
 * Holds per-network app IDs and keys for the ad SDKs, with hand-written equals, hashCode and
 * toString over all thirteen fields. Every field is a val with a fixed initializer and there is no
 * constructor parameter. So all instances hold the same values, compare equal and share one hash
 * code.
 */
package ads.config

/**
 * 各广告平台 AppID 配置
 */
 class ADPlatformId {
    val inmobi: String = "YOUR_INMOBI_ACCOUNT_ID"
    val pangle: String = "YOUR_PANGLE_APP_ID"
    val minitegralId: String = "YOUR_MINTEGRAL_APP_ID"
    val minitegralKey: String = "YOUR_MINTEGRAL_APP_KEY"
    val bigo: String = "YOUR_BIGO_APP_ID"
    /**
     * These two are the only nullable fields. equals compares them with ==, so two nulls match,
     * and hashCode counts a null as 0.
     */
    val chartBootsId: String? = null
    val chartBootsSignature: String? = null
    val toponID: String = "YOUR_TOPON_APP_ID"
    val toponKey: String = "YOUR_TOPON_APP_KEY"
    val ironKey: String = ""
    val unityId: String = "null"
    val vungle: String = "null"
    val amazon: String = ""

    override fun equals(other: Any?): Boolean {
        // The identity check lets an instance equal itself without comparing any fields.
        if (this === other) return true
        if (other !is ADPlatformId) return false
        if (inmobi != other.inmobi) return false
        if (pangle != other.pangle) return false
        if (minitegralId != other.minitegralId) return false
        if (minitegralKey != other.minitegralKey) return false
        if (bigo != other.bigo) return false
        if (chartBootsId != other.chartBootsId) return false
        if (chartBootsSignature != other.chartBootsSignature) return false
        if (toponID != other.toponID) return false
        if (toponKey != other.toponKey) return false
        if (ironKey != other.ironKey) return false
        if (unityId != other.unityId) return false
        if (vungle != other.vungle) return false
        if (amazon != other.amazon) return false
        return true
    }

    override fun hashCode(): Int {
        // Folds field hashes in declaration order as result = 31 * previous + next hash. Int
        // overflow wraps silently, which keeps the result deterministic.
        var result = inmobi.hashCode()
        result = result * 31 + pangle.hashCode()
        result = result * 31 + minitegralId.hashCode()
        result = result * 31 + minitegralKey.hashCode()
        result = result * 31 + bigo.hashCode()
        result = result * 31 + (chartBootsId?.hashCode() ?: 0)
        result = result * 31 + (chartBootsSignature?.hashCode() ?: 0)
        result = result * 31 + toponID.hashCode()
        result = result * 31 + toponKey.hashCode()
        result = result * 31 + ironKey.hashCode()
        result = result * 31 + unityId.hashCode()
        result = result * 31 + vungle.hashCode()
        result = result * 31 + amazon.hashCode()
        return result
    }

    /**
     * Prints every field, with a null shown as null.
     */
    override fun toString(): String =
        "ADPlatformId(inmobi=$inmobi, pangle=$pangle, minitegralId=$minitegralId, minitegralKey=$minitegralKey, " +
            "bigo=$bigo, chartBootsId=$chartBootsId, chartBootsSignature=$chartBootsSignature, toponID=$toponID, " +
            "toponKey=$toponKey, ironKey=$ironKey, unityId=$unityId, vungle=$vungle, amazon=$amazon)"
}
