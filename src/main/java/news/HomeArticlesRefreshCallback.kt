package news

import com.bp.healthtracker.model.DataType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import loading.AppCoroutineScope
import science.ScienceType

/**
 * The callback of ScienceRepository.refreshArticles for the home article list (MeasureDataLoader):
 * once the articles are up to date (or the fetch failed and the stored ones are all there is), the
 * first six stored articles, in the order of the user's default tracker, are handed to [callback]
 * on the main thread as an ArrayList of ScienceBean. [type] is the measure type the list was asked
 * for; getScienceBeans orders by the user's default tracker itself.
 */
class HomeArticlesRefreshCallback(
    private val callback: (Any?) -> Any?,
    @Suppress("unused") private val type: ScienceType,
    private val showAd: Boolean,
    private val dataType: DataType
) : (Boolean?) -> Unit {

    override fun invoke(result: Boolean?) {
        AppCoroutineScope.launch(Dispatchers.IO) {
            val beans = ScienceRepository.getScienceBeans(6, dataType, showAd, null) ?: return@launch
            withContext(Dispatchers.Main) { callback(ArrayList(beans)) }
        }
    }
}
