package news

import com.bp.healthtracker.model.DataType
import loading.AppCoroutineScope
import kotlinx.coroutines.launch

/**
 * Answer of ScienceRepository.refreshArticles for a science list: once the articles are stored
 * (true), the list rows are built from them (at most [limit] articles when positive, ad rows of
 * [adType] for the [adScene] placement, an ad first with [showAd]) and handed to [onRows];
 * a failed refresh (null) hands null.
 */
class ScienceListRefreshCallback(
    private val onRows: (Any?) -> Unit,
    private val limit: Int,
    private val adType: DataType?,
    private val showAd: Boolean,
    private val adScene: String?,
) : (Boolean?) -> Unit {
    override fun invoke(stored: Boolean?) {
        if (stored == null) {
            onRows(null)
            return
        }
        AppCoroutineScope.launch {
            onRows(ScienceRepository.getScienceBeans(limit, adType, showAd, adScene))
        }
    }
}
