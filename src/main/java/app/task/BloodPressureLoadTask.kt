/*
 * Reads effective blood-pressure records from the database on the caller's dispatcher, then passes
 * them with the view model to moreRecordsLambda on the main thread.
 */
package app.task

import com.bp.healthtracker.db.SQLDatabase
import com.bp.healthtracker.ui.viewmodel.MoreViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun bloodPressureLoadTask(viewModel: MoreViewModel) {
    val bloodPressureDao = SQLDatabase.getInstance().bloodPressureDao()
    val list = bloodPressureDao.queryAllEffective(1)


    withContext(Dispatchers.Main) {
        moreRecordsLambda(list, viewModel)
    }
}
