/*
 * Reads effective heart-rate records from the database, then passes them with the view model to
 * moreListCoroutine on the main thread.
 */
package app.task

import com.bp.healthtracker.db.SQLDatabase
import com.bp.healthtracker.ui.viewmodel.MoreViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun heartRateLoadTask(viewModel: MoreViewModel) {
    val heartRateDao = SQLDatabase.getInstance().heartRateDao()
    val list = heartRateDao.queryAllEffective(1)
    withContext(Dispatchers.Main) {
        moreListCoroutine(list, viewModel)
    }
}
