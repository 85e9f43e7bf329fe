/*
 * Saves an articles response through ScienceRepository, then passes true to the optional callback,
 * but only after saving returns.
 */
package news

import com.bp.healthtracker.network.entity.resp.ArticlesResponse

class ArticlesCallbackCoroutine(
    private val response: ArticlesResponse,
    private val callback: ((Boolean) -> Unit)?
) {
    suspend operator fun invoke() {
        ScienceRepository.saveArticles(response)
        callback?.invoke(true)
    }
}
