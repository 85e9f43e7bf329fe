package news

import app.anim.KvStore
import com.google.gson.reflect.TypeToken

/**
 * A list kept in the key-value store under [cacheKey] (decoded with [typeToken]). fetchWithCache
 * serves the stored copy when asked to prefer it, otherwise fetches and stores a fresh one; when
 * nothing can be had, [fallback] supplies the value.
 */
class CacheRepository(
    val cacheKey: String,
    val typeToken: TypeToken<*>,
    val fallback: () -> Any?
) {

    suspend fun fetchWithCache(preferCache: Boolean, fetcher: suspend () -> List<*>?): Any? {
        val cached = KvStore.getObject(cacheKey, typeToken, false) { null }
        if (preferCache && cached != null) {
            return cached
        }
        val fresh = try {
            fetcher()
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
        if (fresh != null) {
            KvStore.putObject(fresh, cacheKey, false)
            return fresh
        }
        return cached ?: fallback()
    }
}
