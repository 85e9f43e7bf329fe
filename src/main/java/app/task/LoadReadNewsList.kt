/*
 * Builds the adapter list for read news: each read entry becomes a card, thin divider rows sit
 * between cards, and native ad slots with numbered keys are mixed in. The finished list is then
 * posted on the main dispatcher.
 */
package app.task

import app.evtevex.AdHelper
import com.bp.healthtracker.db.SQLDatabase
import com.bp.healthtracker.db.entity.NewsEntity
import com.bp.healthtracker.model.DataType
import com.bp.healthtracker.model.InfoDetailBean
import com.bp.healthtracker.ui.viewmodel.ReadNewsViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LoadReadNewsList(private val viewModel: ReadNewsViewModel) {
    suspend fun execute() {
        val tmpList: MutableList<InfoDetailBean<NewsEntity>> = mutableListOf()
        var n = 0
        val localNews = SQLDatabase.getInstance().newsDao().queryRead()
        localNews.forEachIndexed { position, news ->
            if (position != 0) {
                tmpList.add(
                    InfoDetailBean<NewsEntity>(
                        DataType.Data_Line_0_5
                    )
                )
            }

            tmpList.add(
                InfoDetailBean<NewsEntity>(
                    news,
                    if (news.isHasImage) DataType.Data_Recommend else DataType.Data_Recommend_NoImage
                )
            )
            // An ad after every third item
            if (AdHelper.shouldShowNative("Read_List_") && ((position + 1) % 3 == 0)) {
                n++
                tmpList.add(
                    InfoDetailBean<NewsEntity>(
                        DataType.Data_Line_0_5
                    )
                )
                tmpList.add(
                    InfoDetailBean<NewsEntity>(
                        "Read_List_$n", DataType.AD4
                    )
                )
            }
        }

        // Short lists still get one ad at the end
        if (AdHelper.shouldShowNative("Read_List_") && localNews.size in 1..2) {
            tmpList.add(
                InfoDetailBean<NewsEntity>(
                    DataType.Data_Line_0_5
                )
            )
            tmpList.add(
                InfoDetailBean<NewsEntity>(
                    "Read_List_${n + 1}", DataType.AD4
                )
            )
        }

        withContext(Dispatchers.Main) {
            viewModel.readNewsLiveData.postValue(tmpList)
        }
    }
}
