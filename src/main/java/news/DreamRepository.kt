package news

import app.anim.KvStore
import app.api.ApiClient
import com.bp.healthtracker.network.entity.resp.Dream
import com.bp.healthtracker.network.entity.resp.DreamResponse
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/**
 * The dream list (/api/content/dreamAnalysisList), cached as JSON for a day.
 */
object DreamRepository {

    private const val KEY_LIST = "key_dream_list"
    private const val KEY_SAVE_TIME = "key_dream_list_save_time"
    private const val CACHE_MILLIS = 24 * 60 * 60 * 1000L

    /** The dreams: the cached list while it is under a day old, else a fresh one (the cache when that fails). */
    suspend fun loadDreamList(): List<Dream> {
        val cached = cachedDreamList()
        val fresh = System.currentTimeMillis() - KvStore.getLong(KEY_SAVE_TIME, false) < CACHE_MILLIS
        if (fresh && cached.isNotEmpty()) {
            return cached
        }
        val response = requestDreamList() ?: return cached
        setLastSaveTime(System.currentTimeMillis())
        saveDreamList(response)
        return response.list
    }

    /** Asks the server for the list; null when the request fails. */
    suspend fun requestDreamList(): DreamResponse? = try {
        ApiClient.api.getDreamList().data
    } catch (e: Exception) {
        e.printStackTrace()
        null
    }

    fun setLastSaveTime(time: Long) {
        KvStore.putLong(KEY_SAVE_TIME, time, false)
    }

    fun saveDreamList(response: DreamResponse) {
        KvStore.putString(KEY_LIST, Gson().toJson(response.list), false)
    }

    private fun cachedDreamList(): List<Dream> {
        val json = KvStore.getString(KEY_LIST, false)
        if (json.isEmpty()) return emptyList()
        return try {
            Gson().fromJson<ArrayList<Dream>>(json, object : TypeToken<ArrayList<Dream>>() {}.type) ?: emptyList()
        } catch (e: Exception) {
            emptyList()
        }
    }
}
