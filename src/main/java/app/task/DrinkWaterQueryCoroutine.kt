/*
 * Reads the drink-water record for cId from the DAO and assigns it to versionLiveData, so it must
 * be called on the main thread.
 */
package app.task

import com.bp.healthtracker.db.entity.DrinkWaterDao
import com.bp.healthtracker.ui.viewmodel.MoreViewModel

class DrinkWaterQueryCoroutine(
    private val moreViewModel: MoreViewModel,
    private val drinkWaterDao: DrinkWaterDao,
    private val cId: String
) {

    suspend operator fun invoke() {
        moreViewModel.versionLiveData.value = drinkWaterDao.query(cId)
    }
}
