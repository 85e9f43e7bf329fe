/*
 * Builds a new fallback on each call: an empty mutable map for kind 4, null otherwise.
 */
package app.common.factory

/**
 * 读取缓存失败时的默认值，按 kind 区分。
 */
class ValueFactory(private val kind: Int) : () -> Any? {

    override fun invoke(): Any? = when (kind) {
        // 当天未加载广告的时间表
        4 -> HashMap<String, Long>()
        else -> null
    }
}
