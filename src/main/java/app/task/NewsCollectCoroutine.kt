/*
 * Starts loading the detail for the news item's id and passes in an ActionDispatcher built from
 * the view model and the collect flag.
 */
package app.task

import news.NewsRepository
import app.core.ActionDispatcher
import com.bp.healthtracker.db.entity.NewsEntity
import com.bp.healthtracker.ui.viewmodel.NewsViewModel

suspend fun newsCollect(news: NewsEntity, viewModel: NewsViewModel, collectStatus: Boolean) {
    NewsRepository.loadNewsDetail(news.newsId, ActionDispatcher(viewModel, collectStatus))
}
