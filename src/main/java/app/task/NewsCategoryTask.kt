package app.task

import app.home.callbacks.HomeTab
import app.remoteconfig.RemoteConfigHelper
import com.bp.healthtracker.ui.viewmodel.NewsViewModel
import news.NewsRepository
import news.NewsType

class NewsCategoryTask(private val viewModel: NewsViewModel) {
    suspend fun run() {
        val list: MutableList<HomeTab> = mutableListOf(HomeTab.Hot, HomeTab.Health, HomeTab.Science, HomeTab.Recipe)
        if (!RemoteConfigHelper.isRecipeSustainCountry()) {
            list.remove(HomeTab.Recipe)
        }
        if (!RemoteConfigHelper.isNewsShown()) {
            list.remove(HomeTab.Hot)
            list.remove(HomeTab.Health)
        }
        // Latest is fetched only if Hot survived both config checks. Otherwise Health is fetched,
        // even when its tab was removed.
        val type = if (list.indexOf(HomeTab.Hot) != -1) NewsType.Latest else NewsType.Health
        NewsRepository.fetchAllNews(type, StatsComputeState(viewModel))
    }
}
