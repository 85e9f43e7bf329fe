package charts

import app.anim.KvStore

/** Saves the fill-rate record of an ad unit, read back by MmkvUtils.obObject. */
object FillRateStore {
    @JvmStatic
    fun save(key: String?, value: Any?) {
        KvStore.putObject(value, "key_admob_fill_rate_pre_$key", false)
    }
}
