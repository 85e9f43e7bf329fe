/*
 * Decides from remote-config flags which news feed to fetch, then starts
 * NewsRepository.fetchAllNews with a NewsListMapper bound to the view model. It can be called
 * through run or used as a suspend block that takes a CoroutineScope. invoke ignores the scope it
 * is given.
 */
package app.task

import app.home.callbacks.HomeTab
import app.remoteconfig.RemoteConfigHelper
import com.bp.healthtracker.ui.viewmodel.NewsViewModel
import news.NewsRepository
import news.NewsType
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

class NewsCategoryTask(
    private val viewModel: NewsViewModel,
    private val completion: Continuation<Unit>? = null
) : suspend (CoroutineScope) -> Unit {
    // Launched as a coroutine block (the weather screen's news list, NewsLoadCoroutine).
    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        val list: MutableList<HomeTab> = mutableListOf(HomeTab.Hot, HomeTab.Health, HomeTab.Science, HomeTab.Recipe)
        if (!RemoteConfigHelper.isRecipeSustainCountry()) {
            list.remove(HomeTab.Recipe)
        }
        if (!RemoteConfigHelper.isNewsShown()) {
            list.remove(HomeTab.Hot)
            list.remove(HomeTab.Health)
        }
        // Only Hot decides the type. With news shown, Hot stays and Latest is fetched. With news
        // hidden, Hot is removed and Health is fetched. The recipe flag does not change the
        // result.
        val type = if (list.indexOf(HomeTab.Hot) != -1) NewsType.Latest else NewsType.Health
        NewsRepository.fetchAllNews(type, NewsListMapper(viewModel))
    }
}
