package app.task

import android.widget.TextView
import app.api.ApiClient
import com.bp.healthtracker.model.DataType
import com.bp.healthtracker.network.entity.req.DreamDetailReq
import com.bp.healthtracker.ui.viewmodel.DreamModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import news.MeasureItem

/**
 * Loads dream [id] (/api/content/dreamAnalysisDetail), lays its text out in [textView] on the main
 * thread (DreamTextLayoutJob) and posts the head row plus one row per line to the model. A failed
 * request posts nothing.
 */
class DreamDetailLoader(
    private val id: Long,
    private val model: DreamModel,
    private val textView: TextView
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val detail = try {
            ApiClient.api.getDreamDetail(DreamDetailReq(id))?.data?.dreamDetail
        } catch (e: Exception) {
            e.printStackTrace()
            null
        } ?: return
        val rows = ArrayList<MeasureItem>()
        rows.add(MeasureItem(DataType.Head, detail.title, detail.imgUrl))
        @Suppress("UNCHECKED_CAST")
        val layoutJob = DreamTextLayoutJob(model, detail, textView, rows, null) as suspend CoroutineScope.() -> Any?
        withContext(Dispatchers.Main, layoutJob)
        model.dreamData.postValue(rows)
    }
}
