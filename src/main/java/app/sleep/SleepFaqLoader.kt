/*
 * Builds the sleep article or FAQ list for SleepFaqFragment, using locally stored items when there
 * are any. fromInfo chooses articles over FAQ and also picks the key used to ask AdHelper about
 * native ads. A non-empty local list is trimmed to pageIndex items, has ad rows placed between the
 * articles, and is passed to SleepFaqListUpdater on the main dispatcher. An empty local list
 * instead launches SleepFaqFetcher on the fragment's lifecycle scope.
 */
package app.sleep

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.bp.healthtracker.model.DataType
import com.bp.healthtracker.ui.activity.sleep.SleepFaqFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import news.SleepRepository
import com.bp.healthtracker.network.entity.resp.SleepArticles
import app.evtevex.AdHelper
import kotlin.math.min

class SleepFaqLoader(private val fragment: SleepFaqFragment) {

    suspend fun load() {
        val isArticles = fragment.fromInfo
        val key = if (isArticles) "SleepArticlesList_" else "FaqList_"
        val binding =      fragment.binding

        // binding may be null, in which case the no-network layout is left as it is.
        binding?.layoutNoNetwork?.root?.visibility =  View.GONE

        // The second argument is the inverse of fromInfo, and only the first element of the
        // returned pair is used.
        val loadFromLocal = SleepRepository.loadSleepList(-1, !fragment.fromInfo)

        // With nothing from the cache or the server, SleepFaqFetcher runs on the main dispatcher.
        if (loadFromLocal.first.isEmpty()) {
            fragment.lifecycleScope.launch(Dispatchers.Main) {
                SleepFaqFetcher(fragment).fetch()
            }
        } else {
            var list: List<SleepArticles> = loadFromLocal.first
            val items = mutableListOf<SleepArticleItem>()
            var adPosition = 1
            // A pageIndex of -1 keeps the whole list; otherwise it caps the count, e.g. pageIndex
            // 10 keeps 10 of 25 articles but all of 4.
            if (fragment.pageIndex != -1) {
                list = list.subList(0, min(fragment.pageIndex, list.size))
            }
            for ((index, article) in list.withIndex()) {
                val currentIndex = index + 1
                val item = SleepArticleItem(DataType.Faq_List, article)
                items.add(item)
                // an ad follows every pageSize articles when native ads are enabled for this list
                if (AdHelper.shouldShowNative(key)) {
                    // With pageSize 5 and 12 articles, ads follow articles 5 and 10 and get
                    // positions 1 and 2; pageSize must be non-zero or the remainder throws
                    // ArithmeticException.
                    if (currentIndex % fragment.pageSize == 0) {
                        val ad = SleepArticleItem(DataType.AD16, position =   adPosition)
                        items.add(ad)
                        adPosition++
                    }
                }
            }
            // withContext runs the list update on the main thread and suspends load until the
            // update has finished.
            withContext(Dispatchers.Main) {
                SleepFaqListUpdater(fragment, items).update()
            }
        }
    }
}
