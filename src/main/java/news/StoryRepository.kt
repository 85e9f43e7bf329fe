/*
 * Keeps stories in a CacheRepository keyed StoryCache, with LazyInitializer case 0, which fetches
 * the first story page, as its fallback. loadStories passes preferCache and fetcher through and
 * copies the result into a new ArrayList.
 */
package news

import com.bp.healthtracker.network.entity.resp.StoryEntity

object StoryRepository {

    val storyCache = CacheRepository(
        cacheKey = "StoryCache",
        typeToken = StoryListTypeToken(),
        fallback = LazyInitializer(0)
    )

    suspend fun loadStories(
        preferCache: Boolean,
        fetcher: suspend () -> List<StoryEntity>?
    ): ArrayList<StoryEntity> {
        val result = storyCache.fetchWithCache(preferCache, fetcher)
        @Suppress("UNCHECKED_CAST")
        return ArrayList(result as Collection<StoryEntity>)
    }
}
