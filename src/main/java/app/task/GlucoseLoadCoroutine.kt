/*
 * Queries effective blood-glucose records with the argument 1 and posts the first one to
 * feedbackLiveData on the main thread, or null when the list is null or empty.
 */
package app.task

import com.bp.healthtracker.db.SQLDatabase
import com.bp.healthtracker.ui.viewmodel.MoreViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class GlucoseLoadCoroutine(private val glucoseViewModel: MoreViewModel) {

    suspend operator fun invoke() {
        val dao = SQLDatabase.getInstance().bloodGlucoseDao()
        val bloodGlucoseList = dao.queryAllEffective(1)
        withContext(Dispatchers.Main) {
            glucoseViewModel.feedbackLiveData.postValue(bloodGlucoseList?.firstOrNull())
        }
    }
}
