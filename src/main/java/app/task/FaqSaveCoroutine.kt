/*
 * Stores a FaqEntity that pairs the article's id with the current time in milliseconds, inserting
 * or updating it through the FAQ DAO.
 */
package app.task

import com.bp.healthtracker.db.SQLDatabase
import com.bp.healthtracker.db.entity.FaqEntity
import com.bp.healthtracker.network.entity.resp.SleepArticles

class FaqSaveCoroutine(private val faqDetails: SleepArticles) {

    suspend operator fun invoke() {
        val dao = SQLDatabase.getInstance().faqDao()
        val currentTime = System.currentTimeMillis()
        dao.insertOrUpdate(FaqEntity(faqDetails.id, currentTime))
    }
}
