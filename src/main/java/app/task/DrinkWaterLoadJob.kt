package app.task

import app.anim.DateUtils
import com.bp.healthtracker.db.SQLDatabase
import com.bp.healthtracker.ui.viewmodel.MoreViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.Date

/**
 * Loads today's water row for the home card: the row keyed by today's ISO date is posted to the
 * home view model on the main thread (null when nothing was drunk today).
 */
class DrinkWaterLoadJob(private val model: MoreViewModel) {

    suspend operator fun invoke() {
        val today = DateUtils.formatIsoDate(Date(System.currentTimeMillis()))
        val dao = SQLDatabase.getInstance().drinkWaterDao()
        withContext(Dispatchers.Main) {
            DrinkWaterQueryCoroutine(model, dao, today).invoke()
        }
    }
}
