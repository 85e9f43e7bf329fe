/*
 * Coroutine body object: invoking it with a scope runs ScienceViewModel.saveArticleContent for the
 * held view model and article, suspending as long as that call does.
 */
package loader

import com.bp.healthtracker.db.entity.ArticlesEntity
import com.bp.healthtracker.ui.viewmodel.ScienceViewModel
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** Reloads the content of [article] on the science detail screen. */
class ScienceDetailLoadBlock(
    private val article: ArticlesEntity,
    private val viewModel: ScienceViewModel,
    private val completion: Continuation<Unit>?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        ScienceViewModel.saveArticleContent(viewModel, article)
    }
}
