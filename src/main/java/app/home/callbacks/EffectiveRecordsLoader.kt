/*
 * Queries the blood pressure DAO's effective records, passing 1 to queryAllEffective, then
 * switches to the main dispatcher. There, ProcessEffectiveDataCoroutine hands the result to the
 * home fragment.
 */
package app.home.callbacks

import com.bp.healthtracker.db.SQLDatabase
import com.bp.healthtracker.ui.fragment.home.HomeFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class EffectiveRecordsLoader(private val fragment: HomeFragment) {
    suspend fun load() {
        val db = SQLDatabase.getInstance()
        val dao = db.bloodPressureDao()
        val action = 1
        val success = dao.queryAllEffective(action)
        val main = Dispatchers.Main
        withContext(main, ProcessEffectiveDataCoroutine(success, fragment))
    }
}
