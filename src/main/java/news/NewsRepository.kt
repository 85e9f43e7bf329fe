/*
 * Gathers news for list screens and push notifications, drops items that were already shown in
 * this process, read according to newsDao, or already pushed, and splits long article text into
 * chunks with native ad slots between them. The push fetchers keep one cached PushBean per source
 * in KvStore, reuse it for up to three hours, and write back only the entries that survive
 * filtering, so later calls work through what remains. fetchPushNews calls those fetchers in a
 * loop. The list loaders convert API entities, consult the database, and report through fetchItems
 * on success or loadPage with an HTTP code or -1 on failure. shownNewsIds is the state shared
 * between markShown and the list and recommend filters.
 */
package news

import android.graphics.Bitmap
import android.os.Bundle
import android.text.TextUtils
import android.widget.TextView
import androidx.lifecycle.viewModelScope
import app.evtevex.AdHelper
import app.anim.KvStore
import app.common.toast.GsonHolder
import app.core.ActionDispatcher
import app.lifecycle.tracking.reportEvent
import app.log.AdPreferenceCodec
import analytics2.TimeUtils
import com.bp.healthtracker.db.SQLDatabase
import com.bp.healthtracker.db.entity.NewsEntity
import com.bp.healthtracker.model.DataType
import com.bp.healthtracker.model.InfoDetailBean
import com.bp.healthtracker.model.NewsShowSource
import com.bp.healthtracker.network.news.entity.CommentUser
import com.bp.healthtracker.network.news.entity.NewsInfo
import com.bp.healthtracker.network.news.entity.NewsInfoEntity
import com.bp.healthtracker.network.news.entity.NewsInfoList
import com.bp.healthtracker.network.news.entity.NewsInfoListResp
import com.bp.healthtracker.network.news.entity.NewsInfoResp
import com.bp.healthtracker.network.news.entity.RecommendNews
import com.bp.healthtracker.network.news.entity.SearchNewsInfo
import com.bp.healthtracker.ui.viewmodel.NewsViewModel
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.Target.SIZE_ORIGINAL
import com.frame.mvvm.base.Ktx
import com.google.gson.reflect.TypeToken
import exception.NewsApiProvider
import loading.AppCoroutineScope
import net.telvavel.HttpException
import net.request.req
import java.lang.ref.SoftReference
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.Ref.ObjectRef
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * A Kotlin object, so shownNewsIds and the line constants exist once and live as long as the
 * process.
 */
object NewsRepository {

    // 已展示的新闻id
    @JvmField
    val shownNewsIds = HashMap<Long, Long>()

    /** 记录 ID 为 id 的新闻已展示 */
    fun markShown(id: Long) {
        AdPreferenceCodec.logDebug("显示了 新闻:$id", "NewsRepository")
        // The id is stored as both key and value, so a later lookup by newsId returns non-null
        // once the item has been marked.
        shownNewsIds[id] = id
    }

    /**
     * Goes through the affixes in order and strips at most one leading and one trailing copy of
     * each. For "\n\nabc\n" with ("\n", "\n"), the first pass gives "\nabc\n" and then "\nabc",
     * and the second pass gives "abc". Passing "\n" twice therefore trims up to two newlines at
     * each end.
     */
    fun removeAffixes(content: String, vararg removeStr: String): String {
        // A string equal to the affix becomes "" after the prefix strip, and the suffix check then
        // fails, so nothing throws.
        var resp = content

        for (str in removeStr) {
            if (resp.startsWith(str)) {
                resp = resp.substring(str.length, resp.length)
            }

            if (resp.endsWith(str)) {
                resp = resp.substring(0, resp.length - str.length)

            }
        }

        return resp
    }

    /**
     * The number of laid-out lines in the first chunk, which is also where the first ad slot goes.
     */
    private val maxLine = 12

    /**
     * The number of lines in each chunk after the first one.
     */
    private val pageLine = 30

    /**
     * 替换段落显示
     */
    fun splitTextIntoDetails(textView: TextView, list: ArrayList<InfoDetailBean<*>>, del: Any?,
                             placeID12: String, placeID30: String, isLast: Boolean, adType: DataType): Boolean {
        // Splits the TextView's laid-out lines into InfoDetailBean text items and inserts ad beans
        // between them. The view must already be laid out, because lineCount and layout are read
        // from it. The return value is true only if at least one numbered placeID30 ad was added;
        // the placeID12 ad never sets isAdd.
        var adPoseIndex = 0

        var isAdd = false
        val lineCount = textView.lineCount

        // Text shorter than maxLine is added as one item with no ads. lineCount is 0 before
        // layout, so an unlaid-out view also ends up here.
        if(lineCount < maxLine) {
            list.add(InfoDetailBean(del, textView.text.toString()))
        }else {

            // 第一段
            val firstPartIndex = textView.layout.getLineStart(0)
            val lastPartIndex = textView.layout.getLineEnd(maxLine - 1)
            val firstPart = textView.layout.text.subSequence(firstPartIndex, lastPartIndex).toString()

            list.add(
                InfoDetailBean(
                    del,
                    removeAffixes(firstPart, "\n", "\n")
                )
            )


            val adIndex = maxLine   //整段显示多少行后，插入广告


            // The first ad slot is added only when AdHelper allows that placement. The bean
            // carries the placement id and adType in place of text.
            if (AdHelper.shouldShowNative(placeID12)) {

                list.add(InfoDetailBean<Any>(placeID12, adType))
            }


            val nextSize = lineCount - adIndex  //剩余内容多少行

            val next = nextSize / pageLine //剩余行数最多将会分成几份
            val tail = nextSize % pageLine //最后一页的行数
            val pageSize = if (tail > 0) (next + 1) else next
            for (i in 1..pageSize) {
                var partContent: String

                // A partial last chunk runs to the end of the text instead of to a line end, so
                // any characters after the last counted line stay in it.
                if (tail > 0 && i == pageSize) {

                    val firstPartIndex22 =
                        textView.layout.getLineStart(adIndex + (i - 1) * pageLine)

                    //最后一段
                    partContent = textView.layout.text.subSequence(
                        firstPartIndex22,
                        textView.layout.text.length
                    ).toString()

                } else {
                    // A full chunk covers lines adIndex + (i-1)*pageLine through adIndex +
                    // i*pageLine - 1, which is exactly pageLine lines.
                    val firstPartIndex22 =
                        textView.layout.getLineStart(adIndex + (i - 1) * pageLine)

                    // 第中间段
                    val lastPartIndex22 =
                        textView.layout.getLineEnd(adIndex + i * pageLine - 1)

                    partContent = textView.layout.text.subSequence(
                        firstPartIndex22,
                        lastPartIndex22
                    ).toString()
                }


                list.add(
                    InfoDetailBean(
                        del, removeAffixes(partContent, "\n", "\n")
                    )
                )

                // For every chunk before the last (i < pageSize), a numbered ad slot is tried
                // after it.
                if (i < pageSize || (i == pageSize && isLast && tail >= pageLine)) {

                    if (AdHelper.shouldShowNative(placeID30)) {
                        // The counter advances only when an ad is actually added, so the placement
                        // ids come out as placeID30 followed by 1, 2, 3 with no gaps.
                        adPoseIndex++
                        isAdd = true
                        list.add(InfoDetailBean<Any>("$placeID30$adPoseIndex", adType))
                    }
                }
            }

        }

        return isAdd
    }

    /**
     * 获取指定来源的push新闻，token为空或请求满5次时停止
     */
    suspend fun fetchPushNews(source: NewsShowSource, count: Int): ArrayList<NewsEntity> {
        // Push-status rows older than a week are cleared first so that later "already pushed"
        // checks see only current entries.
        SQLDatabase.getInstance().runInTransaction {
            SQLDatabase.getInstance().newsPushStatusDao().clearOut(TimeUtils.now() - TimeUnit.DAYS.toMillis(7))
        }

        // The loop ends once pushList reaches count. A count of 0 or less skips the loop and
        // returns an empty list. The first call passes a null token, and each later call passes
        // the token returned by the previous one.
        var requestCount = 0
        var pushList = ArrayList<NewsEntity>()
        var token: String? = null

        while (pushList.size < count) {
            // Any source other than Newest takes the health path.
            val pair = if (source == NewsShowSource.Newest) {
                fetchNewestPushNews(token, count)
            } else {
                fetchHealthPushNews(token, count)
            }
            // Each pass replaces pushList instead of appending to it, so the result is only the
            // most recent fetch's list.
            pushList = pair.first
            token = pair.second
            requestCount++

            if (TextUtils.isEmpty(token)) {
                // A null or empty token ends the loop after reporting News_Push_Token with an
                // empty bundle. The fetchers return "" when they have no token.
                val bundle = Bundle()
                Ktx.reportEvent("News_Push_Token", bundle, "event News_Push_Token", "AgentReport")
                return pushList
            }

            // The fifth request ends the loop even if it came up short, after reporting
            // News_Push_Count5.
            if (requestCount >= 5) {
                val bundle = Bundle()
                Ktx.reportEvent("News_Push_Count5", bundle, "event News_Push_Count5", "AgentReport")
                return pushList
            }
        }

        return pushList
    }

    /**
     * 按类型请求新闻列表
     */
    suspend fun loadNews(
        newsType: NewsType,               //获取何种新闻
        pushToken: String?,             //上一次请求获取新闻的token
        callback: NewsRequestCallback,
    ) {
        // Health maps to the Health show source, and every other type maps to Newest. pushToken
        // goes both into the wrapper and into fetchAndStoreNews as its third argument, with
        // lastTypeId left null.
        val typeId: Int = newsType.typeId //获取何种新闻

        val newsShowSource = if (newsType == NewsType.Health) {
            NewsShowSource.Health
        } else {
            NewsShowSource.Newest
        }
        val callbackWrapper = CallbackWrapper(callback, pushToken, newsShowSource)

        fetchAndStoreNews(
            typeId,
            null,
            pushToken,
            callbackWrapper
        )

    }

    /**
     * 通过详情接口拿到的infoBean，替换点击的选中item的裸数据
     * 并查询是否已经阅读，替换该值
     * 通知ui刷新对应item
     */
    suspend fun loadNewsDetail(newsId: Long, param: ActionDispatcher) {
        // If the detail request fails or returns no value, the function does nothing and reports
        // nothing.
        val entity = NewsApiProvider.req<NewsInfoResp> { NewsApiProvider.api.getNewsInfo(NewsInfo(newsId)) }
        val value = entity.value
        if (entity.error == null && value != null) {

            // The fresh detail entity replaces the stored row below, so the read state has to be
            // carried over first.
            val newDetailEntity = value.newsInfo.convert()

            AdPreferenceCodec.logPressureDebug("NewsDetailsActivity news:" + newDetailEntity.videoUrl)

            //看之前是否已阅读,更新已阅读
            val oldNews =
                SQLDatabase.getInstance().newsDao().queryForId(newsId)
            // Copies isRead and readTime from the existing row so that reloading the detail does
            // not reset them. With no stored row, both become null.
            newDetailEntity.isRead = oldNews?.isRead
            newDetailEntity.readTime = oldNews?.readTime

            SQLDatabase.getInstance().newsDao()
                .insertOrUpdate(newDetailEntity)


            //更新选中新闻数据，刷新ui
            val viewModel = param.target as NewsViewModel

            //更新裸数据
            viewModel.viewModelScope.launch(Dispatchers.Main) {
                // The view-model update is posted to Main in the view model's scope. The code
                // after it runs without waiting for that update.
                viewModel.updateSelectNews(newDetailEntity)
            }


            //更新列表数据
            val idList = newDetailEntity.categoryId ?: "0"

            // This is a string-prefix check, so any categoryId that begins with the Health
            // typeId's digits counts as Health. A null categoryId becomes "0".
            val newsType =
                if (idList.startsWith(NewsType.Health.typeId.toString())) NewsType.Health else NewsType.Latest

            // Refreshes the list matching the detail's category and passes param.enabled through.
            viewModel.refreshNews(newsType, param.enabled)

        }
    }

    /**
     * 获取最新push新闻，过滤无图、已阅读、已推送的
     */
    suspend fun fetchNewestPushNews(
        newsPushToken: String?,
        cacheCount: Int
    ): Pair<ArrayList<NewsEntity>, String> {


        // Reads the cached response for the Newest push path. The cache key is separate from the
        // health path's key, so the two caches never mix.
        var node: PushBean? =
            KvStore.getObject(
                "requestForPush_cache_1",
                object : TypeToken<PushBean?>() {},
                false, { null }
            ) as PushBean?

        var newToken = node?.resp?.token ?: newsPushToken

        // The cache is reused only when it exists, is at most three hours old, and has a non-empty
        // list. For example, a request made 2h59m ago is reused, while one made 3h01m ago is
        // fetched again. Otherwise getForPush runs synchronously on the calling thread, and any
        // exception turns into a null response.
        val newestPushList: ArrayList<NewsInfoEntity>? =
            if (node != null && TimeUtils.now() - node.lastRequestTime <= TimeUnit.HOURS.toMillis(3) && node.resp.list.isNotEmpty()) {
                //未过期
                AdPreferenceCodec.logPressureDebug(
                    "push news cache ${node.resp.list.size}"
                )
                node.resp.list
            } else {
                val resp = try {
                    NewsApiProvider.api.getForPush(
                        NewsInfoList(
                            2,
                            newsPushToken
                        )
                    ).execute().body()?.data
                } catch (e: Exception) {
                    null
                }

                // On a fresh request, the response token replaces the cached or passed-in one, and
                // it is null if the request failed.
                newToken = resp?.token

                node = resp?.let {
                    PushBean(
                        resp,
                        TimeUtils.now()
                    )
                }
                // The new node is stored, possibly as null, and then read back, so node holds the
                // stored copy that the loop's result later overwrites.
                KvStore.putObjectSync(node, "requestForPush_cache_1", false)

                node = KvStore.getObject(
                    "requestForPush_cache_1",

                    object : TypeToken<PushBean?>() {},
                    false, { null }
                ) as PushBean?

                resp?.list

            }


        // With no list, the function returns an empty list and an empty token and does not write
        // the cache again.
        if (newestPushList == null) {
            return Pair(arrayListOf(), "")
        }


        // The loop walks the original list and removes rejected entries from this copy, so
        // removals never disturb the iteration.
        val newNode = ArrayList(newestPushList) //复制一份，为了在循环中修改原始数据

        val pushList = arrayListOf<NewsEntity>()
        // Each candidate is checked in order for a missing image, then a read state in newsDao,
        // then a push-status row for the Newest source marked as shown. Every rejected entry is
        // dropped from newNode so the cache stops offering it.
        for (infoEntity in newestPushList) {
            val pushNewsEntity = infoEntity.convert()

            val newsId: Long = pushNewsEntity.newsId
            val groupType: Int? = pushNewsEntity.groupType
            val commentCount: Int? = pushNewsEntity.commentCount
            val title: String? = pushNewsEntity.title

            AdPreferenceCodec.logDebug(
                "Push新闻：$newsId groupType:$groupType $commentCount $title ",
                "NewsRepository"
            )


            //有图，没阅读过，没推送过，则添加至列表
            if (!pushNewsEntity.isHasImage) {
                AdPreferenceCodec.logDebug(
                    "Push新闻：没有图片 " + pushNewsEntity.newsId,
                    "NewsRepository"
                )
                newNode.remove(infoEntity)
                continue
            }


            val oldNews =
                SQLDatabase.getInstance().newsDao().queryRead(infoEntity.newsId)

            val isRead = oldNews?.isRead == 1
            if (isRead) {
                AdPreferenceCodec.logDebug(
                    "Push新闻：已阅读过 " + pushNewsEntity.newsId,
                    "NewsRepository"
                )
                newNode.remove(infoEntity)
                continue
            }

            val querySql = SQLDatabase.getInstance().newsPushStatusDao()
                .query(infoEntity.newsId, NewsShowSource.Newest.id)
            if (querySql != null && querySql.isShowed == 1) {
                //已经推送过，过滤掉
                AdPreferenceCodec.logDebug(
                    "Push新闻：已推送过 " + pushNewsEntity.newsId,
                    "NewsRepository"
                )
                newNode.remove(infoEntity)
                continue
            }


            // Any exception while loading images drops the entry instead of ending the whole loop.
            try {
                //只在还没有可推送新闻时下载评论头像
                if (groupType == 4 && (commentCount ?: 0) > 0
                    && !TextUtils.isEmpty(pushNewsEntity.commentatorList) && pushList.size == 0
                ) {

                    // Avatars are downloaded only for groupType 4 items that have comments and a
                    // commentator list, and only while no item has been accepted yet.
                    try {
                        val commentUserNames = GsonHolder.getGson().fromJson<ArrayList<CommentUser>>(
                            pushNewsEntity.commentatorList,
                            object : TypeToken<ArrayList<CommentUser>?>() {}.type
                        )

                        AdPreferenceCodec.logDebug(
                            "Push新闻：$commentUserNames ",
                            "NewsRepository"
                        )

                        //添加到实体类中
                        pushNewsEntity.commentUserNames.clear()
                        // commentUserNames is cleared before filling, but commentBmp is not
                        // cleared here.
                        pushNewsEntity.commentUserNames.addAll(commentUserNames)
                        //循环加载所有头像
                        for (user in commentUserNames!!) {
                            try {
                                // A blocking Glide get() at original size. The calling coroutine
                                // waits for each avatar in turn.
                                val userHeadImg: Bitmap? = Glide.with(Ktx.getAppContext())
                                    .asBitmap()
                                    .load(user.photo) //头像
                                    .submit(
                                        SIZE_ORIGINAL,
                                        SIZE_ORIGINAL
                                    )
                                    .get()
                                pushNewsEntity.commentBmp.add(SoftReference(userHeadImg))
                            } catch (e: Exception) {
                                AdPreferenceCodec.logDebug(
                                    "Push新闻：" + user.photo + " 头像下载失败 " + e.message + " ",
                                    "NewsRepository"
                                )
                                // A failed avatar adds null, so commentBmp still gets one entry
                                // per user.
                                pushNewsEntity.commentBmp.add(null)
                            }
                        }
                    } catch (e: Exception) {
                        // A parse or avatar failure is only logged, and the item still goes on to
                        // its preview image.
                        AdPreferenceCodec.logDebug(
                            "Push新闻：头像下载失败 " + e.message + " ",
                            "NewsRepository"
                        )
                    }
                }


                //同步加载新闻预览图
                val newsImg: Bitmap? =
                    Glide.with(Ktx.getAppContext()).asBitmap()
                        .load(pushNewsEntity.pushPreImage) //新闻预览图
                        .submit(
                            500,
                            500
                        )
                        .get()
                // The preview is held through a SoftReference, so the bitmap may be reclaimed
                // under memory pressure after this returns.
                pushNewsEntity.imageBmp = SoftReference(newsImg)

                // A null preview rejects the item and removes it from the cache copy.
                if (newsImg != null) {
                    //要缓存的push图片下载完成
                    pushList.add(pushNewsEntity)
                } else {
                    newNode.remove(infoEntity)
                    AdPreferenceCodec.logDebug(
                        "Push新闻->图片下载失败",
                        "NewsRepository"
                    )
                }
            } catch (e: Exception) {
                newNode.remove(infoEntity)
            }


            // Once cacheCount items are accepted, the loop stops. Entries after the break stay in
            // newNode for the next call. Accepted entries stay there too, and later calls filter
            // them out only once they are read or marked as pushed.
            if (pushList.size >= cacheCount) {
                AdPreferenceCodec.logDebug(
                    "Push新闻->命中：" + newsId + " groupType:" + groupType + " " + title + " ",
                    "NewsRepository"
                )
                break
            }
        }

        //更新缓存中剩余的新闻
        node?.resp?.list = newNode
        // Writes the filtered list back under the same key. The stored lastRequestTime is
        // unchanged, so the three-hour window still runs from the original request.
        KvStore.putObjectSync(node, "requestForPush_cache_1", false)
        // A missing token is returned as "", which fetchPushNews treats as the end of the loop.
        return Pair(pushList, newToken ?: "")
    }

    /** 获取健康类push新闻，过滤无图、已阅读、已推送的 */
    suspend fun fetchHealthPushNews(
        newsPushToken: String?,
        cacheCount: Int,
    ): Pair<ArrayList<NewsEntity>, String> {


        // Follows the same flow as the Newest push path under its own key. It fetches through
        // searchNewsInfoCall with the Health type, checks push status against the Health source
        // id, skips avatar loading, and loads previews at original size.
        var node: PushBean? =
            KvStore.getObject(
                "requestForPush_cache_2",
                object : TypeToken<PushBean?>() {},
                false, { null }
            ) as PushBean?

        var newToken = node?.resp?.token ?: newsPushToken

        val healthList: ArrayList<NewsInfoEntity>? =
            if (node != null && TimeUtils.now() - node.lastRequestTime <= TimeUnit.HOURS.toMillis(3) && node.resp.list.isNotEmpty()) {
                //未过期
                AdPreferenceCodec.logPressureDebug(
                    "push news cache ${node.resp.list.size}"
                )
                node.resp.list
            } else {
                val resp = try {
                    NewsApiProvider.api.searchNewsInfoCall(
                        SearchNewsInfo(
                            NewsType.Health.typeId,
                            "",
                            newsPushToken
                        )
                    ).execute().body()?.data
                } catch (e: Exception) {
                    null
                }

                // As in the Newest path, a fresh request overwrites the token, with null on
                // failure.
                newToken = resp?.token

                node = resp?.let {
                    PushBean(
                        resp,
                        TimeUtils.now()
                    )
                }
                KvStore.putObjectSync(node, "requestForPush_cache_2", false)

                node = KvStore.getObject(
                    "requestForPush_cache_2",

                    object : TypeToken<PushBean?>() {},
                    false, { null }
                ) as PushBean?

                resp?.list

            }

        if(healthList == null){
            // A null list is logged as a network failure, and the function returns an empty list
            // and token.
            AdPreferenceCodec.logDebug("请求不到健康数据-网络出错", "PushControl_networkOut")
            return Pair(arrayListOf(), "")
        }

        // A copy is kept so rejected entries can be removed while the original list is iterated.
        val newNode = ArrayList(healthList) //复制一份，为了在循环中修改原始数据

        val pushList = arrayListOf<NewsEntity>()
        for (healthEntity in healthList) {

            val healthNewsEntity = healthEntity.convert()

            // Items without an image are dropped from the cache copy, as in the Newest path.
            if (!healthNewsEntity.isHasImage) {
                newNode.remove(healthEntity)
                continue
            }

            // 已读则没有必要处理
            val oldNews =
                SQLDatabase.getInstance().newsDao().queryRead(healthEntity.newsId)

            // Only an isRead value of 1 counts as read. A missing row or any other value keeps the
            // item.
            val isRead = oldNews?.isRead == 1
            if (isRead) {
                newNode.remove(healthEntity)
                continue
            }

            // The pushed check uses the Health source id, so an item already pushed from the
            // Newest path can still pass here.
            val querySql = SQLDatabase.getInstance().newsPushStatusDao()
                .query(healthEntity.newsId, NewsShowSource.Health.id)
            if (querySql != null && querySql.isShowed == 1) {
                //已经推送过，过滤掉
                newNode.remove(healthEntity)
                continue
            }


            //同步加载新闻预览图
            try {
                // Unlike the newest-news path, this adds the item as soon as get() returns. An
                // item whose get() throws is skipped and dropped from the cache.
                val bmp: Bitmap? = Glide.with(Ktx.getAppContext()).asBitmap()
                    .load(healthNewsEntity.pushPreImage) //新闻预览图
                    .submit(SIZE_ORIGINAL, SIZE_ORIGINAL).get()
                // The bitmap is wrapped even when get() returns null, and the item is added either
                // way.
                healthNewsEntity.imageBmp = SoftReference(bmp)
                pushList.add(healthNewsEntity)
            } catch (e: Exception) {
                newNode.remove(healthEntity)
            }
            // Entries after the break are kept in the cache for later calls.
            if (pushList.size >= cacheCount) {
                break
            }

        }

        node?.resp?.list = newNode
        KvStore.putObjectSync(node, "requestForPush_cache_2", false)
        return Pair(pushList, newToken ?: "")

    }


    /**
     * 获取新闻列表
     */
    suspend fun fetchAndStoreNews(
        typeId: Int?,
        lastTypeId: String?,
        content: String?,
        successBack: CallbackWrapper
    ) {

        // Only entity.value and entity.error are used from the wrapped request. Success requires
        // error to be null and value to be non-null.
        val entity = NewsApiProvider.req<NewsInfoListResp> {
            NewsApiProvider.api.searchNewsInfo(SearchNewsInfo(typeId, lastTypeId, content))
        }
        val value = entity.value
        if (entity.error == null && value != null) {
            val newsEntityList: ArrayList<NewsEntity> = ArrayList()
            val idList = arrayListOf<Long>()
            // Converts each item and collects its id in the same order.
            value.list.forEach {
                newsEntityList.add(it.convert())
                idList.add(it.newsId)
            }

            // Counts stored rows before the insert, so the third fetchItems argument is the number
            // of new items. For example, 20 returned with 5 already stored gives 15.
            val existCount = SQLDatabase.getInstance().newsDao()
                .queryForIds(idList).size

            // Stores the whole converted batch in one varargs insert.
            SQLDatabase.getInstance().newsDao().insert(*newsEntityList.toTypedArray())

            successBack.fetchItems(
                newsEntityList,
                value.token,
                newsEntityList.size - existCount
            )
        }
        // Error handling runs after the success block and separately from it. An HttpException
        // reports its status code, any other error reports -1, and success reports nothing here.
        when (val throwable = entity.error) {
            null -> {}

            is HttpException -> {
                successBack.loadPage(throwable.code)
            }

            else -> {
                successBack.loadPage(-1)
            }
        }
    }

    /** 网络请求新闻列表 */
    suspend fun requestNewsList(
        newsType: NewsType,               //获取何种新闻
        token: String?,             //上一次请求获取新闻的token
        callback: NewsRequestCallback,
    ) {

        // Passes null as lastTypeId and the caller's token as the third argument.
        val entity = NewsApiProvider.req<NewsInfoListResp> {
            NewsApiProvider.api.searchNewsInfo(SearchNewsInfo(newsType.typeId, null, token))
        }
        val value = entity.value
        if (entity.error == null && value != null) {
            // Filtering runs in AppCoroutineScope, so this function returns, and the error check
            // below runs, before fetchItems is called.
            AppCoroutineScope.launch {
                val newsEntityList: ArrayList<NewsEntity> = ArrayList()
                value.list.forEach {
                    newsEntityList.add(it.convert())
                }
                //去除已展示的
                val newList = ArrayList(newsEntityList.filter {
                    // Drops ids recorded through markShown in this process.
                    return@filter shownNewsIds[it.newsId] == null
                })
                //去除已阅读的
                val oldNews = SQLDatabase.getInstance().newsDao()
                    .queryForIds(ArrayList(newList.map { it.newsId }))
                // Removes items whose stored row has isRead equal to 1. For example, 20 items with
                // 3 shown and 2 read leaves 15, and that filtered size is passed as the count.
                oldNews.forEach { old ->
                    if (old.isRead == 1) {
                        newList.removeAll { it.newsId == old.newsId }
                    }
                }

                callback.fetchItems(
                    newList,
                    value.token,
                    newList.size
                )
            }
        }
        when (val throwable = entity.error) {
            null -> {}

            is HttpException -> {
                callback.loadPage(throwable.code)
            }

            else -> {
                callback.loadPage(-1)
            }
        }
    }


    //获取类型下，新闻数据
    suspend fun fetchAllNews(
        newsType: NewsType,               //获取何种新闻
        callback: NewsRequestCallback,
    ) {
        // Collects every item of this type and is shared with NewsPagingLoader.
        val newItems = ArrayList<NewsEntity>() //本类型新闻所有item

        // The ObjectRef gives the loader a handle to itself. Its element is set below before the
        // first request is made.
        val loaderRef = ObjectRef<NewsPagingLoader>()
        val newsSyncBack = NewsPagingLoader(
            newItems,
            callback,
            newsType,
            loaderRef
        )
        // This must happen before requestNewsList, so the reference is filled before any callback
        // reaches the loader.
        loaderRef.element = newsSyncBack

        //请求该类型下的新闻
        requestNewsList(newsType, null, newsSyncBack)

    }


    /** 获取推荐新闻，去除已展示和已阅读的 */
    suspend fun fetchRecommendNews(
        token: String?,
        cacheCount: Int,
    ): Pair<ArrayList<NewsEntity>, String> {

        // The function works from a single synchronous recommend request, with no paging loop.
        val newsEntities = mutableListOf<NewsEntity>()
        var newToken = ""
        // A thrown exception, a null body and null data each return an empty list with an empty
        // token, and the first two also log a message.
        val entity = try {
            NewsApiProvider.api.getRecommendNewsCall(RecommendNews(cacheCount, token, null))
                .execute()
                .body()
        } catch (e: Exception) {
            AdPreferenceCodec.logPressureDebug("requestRecommendCall e:${e.message}")
            return Pair(arrayListOf(), "")
        } ?: run {
            AdPreferenceCodec.logDebug("请求不到健康数据-网络出错", "PushControl_networkOut")
            return Pair(arrayListOf(), "")
        }
        val recommendTemData = entity.data ?: return Pair(arrayListOf(), "")

        // A null token becomes "", and a null list returns no items with that token.
        newToken = recommendTemData.token ?: ""
        recommendTemData.list?.forEach {
            val convert = it.convert()
            //去除内存缓存存在的
            if (shownNewsIds[it.newsId] != null) return@forEach

            //去除数据库中已阅读的
            val oldNews = SQLDatabase.getInstance().newsDao().queryForId(it.newsId)

            // Only a stored row with isRead equal to 1 excludes an item. An item with no row is
            // kept.
            oldNews?.let { oldNewsEntity ->
                if (oldNewsEntity.isRead == 1) return@forEach //已阅读
            }

            newsEntities.add(convert)
        }

        // Returns the kept items copied into a new ArrayList together with the response token.
        return Pair(ArrayList ( newsEntities), newToken)
}

}
