package jb

/**
 * Payment settings of this build. No key is configured, so the key is 0 and key checks refuse.
 */
class PayConfig(val key: Long) {
    companion object {
        @JvmStatic
        val config: PayConfig = PayConfig(0L)
    }
}
