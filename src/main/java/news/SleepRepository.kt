/*
 * Keeps per-language KvStore caches of two sleep content lists, fetched from ApiClient with
 * request type 2 for articles and 1 for FAQs. A cache is reused while it is non-empty and under 24
 * hours old. loadSleepList picks one or both lists and moves items whose ids are in neither
 * readedAndPushedIds nor showedList to the front. It can also cut the result to a given length.
 * Both id lists are read once when the object initializes and are compared as strings.
 */
package news

import android.text.TextUtils
import app.api.ApiClient
import com.bp.healthtracker.network.entity.req.SleepArticleListReq
import com.bp.healthtracker.network.entity.resp.SleepArticles
import com.google.gson.reflect.TypeToken
import app.common.toast.GsonHolder
import app.locale.LanguageUtils
import app.anim.KvStore
import java.util.concurrent.TimeUnit

object SleepRepository {

    /**
     * Loaded once at object initialization, defaulting to an empty list. It is the same list
     * instance for the object's lifetime.
     */
    val readedAndPushedIds = KvStore.getObject(
        "SleepRepository_readedAndPushed", StringListCacheType(), false
    ) {
        arrayListOf<String>()
    } as ArrayList<String>

    /**
     * Filled only by the init block below; nothing in this object adds to it afterwards.
     */
    private val showedList = arrayListOf<String>()

    init {
        // 读取的结果不被使用
        KvStore.getObject(
            "SleepRepository_push_ids", StringListType(), false
        ) {
            arrayListOf<String>()
        }
        try {
            // The count names how many indexed keys to read. For example, 3 reads
            // SleepRepository_Showed_List0, 1 and 2.
            val count = KvStore.getInt("SleepRepository_Showed_List_array_index", true)
            for (index in 0 until count) {
                val payFreeListJson = KvStore.getString("SleepRepository_Showed_List$index", true)
                if (!TextUtils.isEmpty(payFreeListJson)) {
                    // Each entry is parsed as a JSON string, and empty entries are skipped.
                    showedList.add(GsonHolder.getGson().fromJson(payFreeListJson, object : TypeToken<String>() {}.type))
                }
            }
        } catch (e: Exception) {
            // Any failure stops the loop, keeping the entries already read.
            e.printStackTrace()
        }
    }

    private var articlesListTime = KvStore.getLong("key_SleepRepository_sleepArticlesList_time_${LanguageUtils.resolveLanguage()}", false)

    private suspend fun fetchSleepArticles(): ArrayList<SleepArticles> {
        // The key includes the current language, so the time is re-read on each call to match the
        // cache key read next.
        articlesListTime = KvStore.getLong("key_SleepRepository_sleepArticlesList_time_${LanguageUtils.resolveLanguage()}", false)
        val cacheList = KvStore.getObject("SleepRepository_sleepArticlesList_${LanguageUtils.resolveLanguage()}", SleepArticlesListType(), false) {
            arrayListOf<SleepArticles>()
        } as ArrayList<SleepArticles>
        // A list stored 23 hours ago is returned, while one stored 25 hours ago is refetched; an
        // empty cache always triggers a fetch.
        if (cacheList.isNotEmpty() && System.currentTimeMillis() - articlesListTime <= TimeUnit.HOURS.toMillis(24)) {
            // A fresh list is returned because loadSleepList adds to and reorders the result.
            return ArrayList(cacheList)
        } else {
            val respBody = ApiClient.api
                .getSleepArticleList(SleepArticleListReq(2))


            // A null body, or one without data (an error reply), returns an empty list without
            // touching the cache or its time, so the next call retries.
            respBody ?: return arrayListOf()
            val resp = respBody.data ?: return arrayListOf()
            val articleList = ArrayList(resp.list)
            // The list is written before the timestamp, so a stored time always follows a stored
            // list.
            KvStore.putObjectSync(
                articleList,
                "SleepRepository_sleepArticlesList_${LanguageUtils.resolveLanguage()}",
                false,
            )
            articlesListTime = System.currentTimeMillis()
            KvStore.putLong("key_SleepRepository_sleepArticlesList_time_${LanguageUtils.resolveLanguage()}", articlesListTime, false)
            return ArrayList(articleList)
        }
    }


    private var faqListTime = KvStore.getLong("key_SleepRepository_sleepFaqList_time_${LanguageUtils.resolveLanguage()}", false)

    /**
     * Same flow as fetchSleepArticles, using request type 1 and the FAQ cache and time keys.
     */
    private suspend fun fetchSleepFaqs(): ArrayList<SleepArticles> {
        faqListTime = KvStore.getLong("key_SleepRepository_sleepFaqList_time_${LanguageUtils.resolveLanguage()}", false)
        val cacheList = KvStore.getObject("SleepRepository_sleepFaqsList_${LanguageUtils.resolveLanguage()}", SleepFaqsListType(), false) {
            arrayListOf<SleepArticles>()
        } as ArrayList<SleepArticles>
        if (cacheList.isNotEmpty()  && System.currentTimeMillis() - faqListTime <= TimeUnit.HOURS.toMillis(24)) {
            return ArrayList(cacheList)
        } else {
            val respBody = ApiClient.api
                .getSleepArticleList(SleepArticleListReq(1))


            respBody ?: return arrayListOf()
            val resp = respBody.data ?: return arrayListOf()
            val faqList = ArrayList(resp.list)
            KvStore.putObjectSync(
                faqList,
                "SleepRepository_sleepFaqsList_${LanguageUtils.resolveLanguage()}",
                false,
            )
            faqListTime = System.currentTimeMillis()
            KvStore.putLong("key_SleepRepository_sleepFaqList_time_${LanguageUtils.resolveLanguage()}", faqListTime, false)
            return ArrayList(faqList)
        }
    }


    suspend fun loadSleepList(index: Int, isFaq: Boolean?): Pair<ArrayList<SleepArticles>, ArrayList<SleepArticles>> {
        // A null isFaq merges both lists, with articles first and FAQs after them.
        val allList = if (isFaq == null) {
            fetchSleepArticles().apply { addAll(fetchSleepFaqs()) }
        } else if (isFaq) {
            fetchSleepFaqs()
        } else {
            fetchSleepArticles()
        }

        val inList = arrayListOf<SleepArticles>()

        // 既没读过/推送过、也没展示过的排到最前面
        allList.forEach {
            // Ids are matched by their string form, using a linear search of each list.
            if (readedAndPushedIds.indexOf(it.id.toString()) == -1 && showedList.indexOf(it.id.toString()) == -1) {
                inList.add(it)
            }
        }

        allList.removeAll(ArrayList(inList).toSet())
        // Unseen items are removed and re-added at the front, so each group keeps its fetched
        // order. For example, ids 1–5 with 2 and 4 unseen become 2, 4, 1, 3, 5.
        allList.addAll(0, ArrayList(inList))
        // An index of -1 or at least the list size returns everything. Otherwise the first index
        // items are kept, so 3 gives 2, 4, 1 and 0 gives an empty list. The unseen list is always
        // returned in full.
        return if (index >= allList.size || index == -1) {
            allList to inList
        } else {
            ArrayList(allList.take(index)) to inList
        }
    }

}
