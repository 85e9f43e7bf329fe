/*
 * Looks up today's drink-water record by its ISO-formatted date and publishes its cup count to
 * detailData, or 0 when there is no record.
 */
package app.task

import app.anim.DateUtils
import com.bp.healthtracker.db.SQLDatabase
import com.bp.healthtracker.ui.viewmodel.HealthViewModel
import java.util.Date

suspend fun drinkWaterCountLoadTask(viewModel: HealthViewModel) {
    val dateString = DateUtils.formatIsoDate(Date(System.currentTimeMillis()))
    val dao = SQLDatabase.getInstance().drinkWaterDao()
    val entity = dao.query(dateString)
    viewModel.detailData.value = entity?.cups ?: 0
}
