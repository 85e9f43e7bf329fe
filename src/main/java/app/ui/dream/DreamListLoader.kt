/*
 * Loads the dream list on the caller's dispatcher and wraps each entry as a DreamItem of type
 * DataType.Data. It then hands that list and the loading callback to the view on the main thread.
 */
package app.ui.dream

import com.bp.healthtracker.model.DataType
import com.bp.healthtracker.ui.widget.dream.DreamView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import model.LoadingStateCallback
import news.DreamItem
import news.DreamRepository

suspend fun loadDreamList(
    view: DreamView,
    data: LoadingStateCallback
) {
    val dreams =
        DreamRepository.loadDreamList()
            .toList()
            .map {
                DreamItem(DataType.Data, it)
            }

    withContext(Dispatchers.Main) {
        view.showDreams(dreams, data)
    }
}
