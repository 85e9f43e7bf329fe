/*
 * Keeps a local article table in step with the server and turns it into feed and push content.
 * refreshArticles decides from the stored language, a force flag and the last load day whether to
 * refetch, and saveArticles then replaces the table while keeping read flags. getScienceBeans
 * orders stored articles with the user's default tracker first and interleaves native-ad entries.
 * getPushData and getPushArticle choose an article by push type and preload its image.
 */
package news

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.text.TextUtils
import app.evtevex.AdHelper
import app.analytics3.SettingsCache
import app.anim.DateUtils
import app.anim.KvStore
import app.api.ApiClient
import app.api.TrackerType
import app.api.UserSession
import app.locale.LanguageUtils
import app.network.apiRequest
import loading.AppCoroutineScope
import analytics2.TimeUtils
import com.bp.healthtracker.db.SQLDatabase
import com.bp.healthtracker.db.entity.ArticlesEntity
import com.bp.healthtracker.db.entity.save
import com.bp.healthtracker.model.DataType
import com.bp.healthtracker.model.ScienceBean
import com.bp.healthtracker.network.entity.resp.ArticlesResponse
import com.bumptech.glide.Glide
import com.bumptech.glide.f
import com.bumptech.glide.request.target.Target
import com.frame.mvvm.base.Ktx
import com.tencent.mmkv.MMKV
import kotlinx.coroutines.launch
import java.lang.ref.SoftReference
import kotlin.Pair

object ScienceRepository {
    /**
     * Read under the same key that refreshArticles writes after a fetch with a body, and a read
     * failure is printed and falls back to an empty value.
     */
    var language: String = try {
        (KvStore.mmkv ?: MMKV.defaultMMKV()).decodeString("ScienceRepository_Language_") ?: ""
    } catch (e: Exception) {
        e.printStackTrace()
        ""
    }

    /**
     * Returns an empty list when offline. With limit > 0 it reads the rows from query(0),
     * otherwise every row, and buckets them by type 1, 2 and 3, dropping other types.
     */
    suspend fun getScienceBeans(
        limit: Int,
        type: DataType?,
        showAd: Boolean,
        adScene: String?,
    ): MutableList<ScienceBean>? {
        if (!f.isNetworkAvailable(Ktx.appContext)) {
            return mutableListOf()
        }
        val articleList = if (limit > 0) SQLDatabase.getInstance().articlesDao().query(0)
        else SQLDatabase.getInstance().articlesDao().queryAll()
        val pressureList = ArrayList<ArticlesEntity>()
        val heartList = ArrayList<ArticlesEntity>()
        val sugarList = ArrayList<ArticlesEntity>()
        val showList = ArrayList<ArticlesEntity>()
        val types = arrayListOf(MeasureType.Pressure,
            MeasureType.HeartRate,
            MeasureType.Sugar)

        if (articleList.isNotEmpty()) {
            articleList.forEach { articlesEntity ->
                if (articlesEntity.type == 1) {
                    pressureList.add(articlesEntity)
                } else if (articlesEntity.type == 2) {
                    heartList.add(articlesEntity)
                } else if (articlesEntity.type == 3) {
                    sugarList.add(articlesEntity)
                }
            }
            // At most one of these branches matches, so one bucket moves to the front and leaves
            // the fallback order. A HeartRate default, for example, yields heart, then pressure,
            // then sugar articles.
            val defaultTrackerType = UserSession.getDefaultPressureFunction()
            if (defaultTrackerType == TrackerType.Pressure) {
                showList.addAll(pressureList)
                types.remove(MeasureType.Pressure)
            }
            if (defaultTrackerType == TrackerType.HeartRate) {
                showList.addAll(heartList)
                types.remove(MeasureType.HeartRate)
            }
            if (defaultTrackerType == TrackerType.BloodSugar) {
                showList.addAll(sugarList)
                types.remove(MeasureType.Sugar)
            }
            for (type0 in types) {
                if (type0 == MeasureType.Pressure) {
                    showList.addAll(pressureList)
                } else if (type0 == MeasureType.HeartRate) {
                    showList.addAll(heartList)
                } else if (type0 == MeasureType.Sugar) {
                    showList.addAll(sugarList)
                }
            }
        }

        if (articleList.isEmpty() && !f.isNetworkAvailable(Ktx.appContext)) {
            return null
        }

        val scienceBeans = mutableListOf<ScienceBean>()
        val listMaxSize = 6
        if (showList.isNotEmpty()) { // 添加广告
            var adCount = 0
            // With limit > 0 the loop stops after limit articles. When type is set and the scene
            // allows a native ad, an ad entry is added. With showAd it follows the articles at
            // index 0, 6 and 12, and without it the articles at 5 and 11, where index + 1 divides
            // by 6.
            for ((index, listBean) in showList.withIndex()) {
                if (limit > 0 && index > limit - 1) {
                    break
                }
                scienceBeans.add(ScienceBean(listBean))
                if (type != null && AdHelper.shouldShowNative(adScene ?: "")) {
                    if (showAd && (index == 0)) {
                        adCount++
                        scienceBeans.add(ScienceBean(adCount, type, adScene ?: ""))
                    } else {
                        val itemIndex = if (showAd) index else (index + 1)
                        if (itemIndex % listMaxSize == 0) {
                            adCount++
                            scienceBeans.add(ScienceBean(adCount, type, adScene ?: ""))
                        }
                    }
                }
            }
            if (type != null && AdHelper.shouldShowNative(adScene ?: "")) {
                // scienceBeans holds at least one article here, so reading its last entry is in
                // range. A list shorter than six whose last entry is not of type gets one trailing
                // ad.
                if (scienceBeans.size < listMaxSize && scienceBeans[scienceBeans.size - 1].type !== type) {
                    adCount++
                    scienceBeans.add(ScienceBean(adCount, type, adScene ?: ""))
                }
            }
        }
        return scienceBeans
    }

    suspend fun refreshArticlesFor(
        measureType: MeasureType,
        showAd: Boolean,
        reverseRead: Boolean = true,
        num: Int = 6,
        type: DataType?,
        adScene: String?,
        callback: ((Boolean?) -> Unit)?
    ) {
        // Runs a non-forced refresh with the same-day check and forwards its true or null outcome.
        refreshArticles(forceUpdate = false,
            checkDate = true,
            callback = { result ->
                callback?.invoke(result)
            })
    }

    /**
     * When nothing has been loaded yet, it fetches and saves articles synchronously first. The
     * preferred push type moves to the head of the list, so HeartRate tries HeartRate, Pressure,
     * then Sugar. The search stops at the first type that yields an article.
     */
    suspend fun getPushData(): Pair<ArticlesEntity?, Boolean> {
        if (SettingsCache.lastLoadArticlesTime == 0L) {
            val response = ApiClient.api.getArticlesFlow().execute().body()
            if (response != null && response.data != null) {
                saveArticles(response.data!!)
            }
        }
        val pushItemType = ScienceTypeLoader.getPushType()
        val type = pushItemType.first
        f.q("getPushData ${type.name}")
        val typeList = arrayListOf(PushType.Pressure, PushType.HeartRate, PushType.Sugar)
        typeList.remove(type)
        typeList.add(0, type)
        var result = Pair<ArticlesEntity?, Boolean>(null, false)
        for (item in typeList) {
            result = getPushArticle(item)
            if (result.first != null) {
                break
            }
        }
        val firstType = result.first
        val firstTypeType = firstType?.type
        f.q("getPushData $firstTypeType")
        return result
    }

    /**
     * Refetches on a language change, on force, on a first load, or when checkDate is set and the
     * last load was on another day. Otherwise it calls back true and returns true. After a fetch
     * it returns false even on success, because the save and the true callback run later on
     * AppCoroutineScope. A request error calls back null.
     */
    suspend fun refreshArticles(
        forceUpdate: Boolean,
        checkDate: Boolean,
        callback: ((Boolean?) -> Unit)?
    ): Boolean {
        // 语音切换了，需要更新
        val languageChanged = LanguageUtils.resolveLanguage() != language
        if ((languageChanged || forceUpdate || SettingsCache.lastLoadArticlesTime == 0L)
            || (!DateUtils.isSameDay(SettingsCache.lastLoadArticlesTime, TimeUtils.now())
                    && checkDate)
        ) {
            val apiResp = apiRequest(ApiClient.instance) { ApiClient.api.getArticles() }
            if (apiResp.error == null) {
                val articlesResponse = apiResp.value
                if (articlesResponse != null) {
                    // The language is stored only once a body arrives, so a failed request leaves
                    // the change to be detected on the next call.
                    language = LanguageUtils.resolveLanguage()
                    try {
                        (KvStore.mmkv ?: MMKV.defaultMMKV()).encode("ScienceRepository_Language_", language)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    AppCoroutineScope.launch {
                        saveArticles(articlesResponse)
                        callback?.invoke(true)
                    }
                }
            }
            if (apiResp.error != null) {
                callback?.invoke(null)
            }
        } else {
            callback?.invoke(true)
            return true
        }
        return false
    }

    suspend fun getPushArticle(pushType: PushType): Pair<ArticlesEntity?, Boolean> {
        // A false result, which includes any refresh that fetched, returns (null, true) without
        // reading the table. If the query for this type's ordinal is empty, every row's isPushed
        // is reset to 0 and the query is repeated.
        val loadSucc = refreshArticles(forceUpdate = false, checkDate = false, callback = null)
        if (!loadSucc) {
            return Pair(null, true)
        }
        var articles = SQLDatabase.getInstance().articlesDao().query(0, 0, pushType.ordinal)
        if (articles.isEmpty()) {
            val allArticles = SQLDatabase.getInstance().articlesDao().queryAll()
            allArticles?.forEach { article ->
                article.isPushed = 0
            }
            SQLDatabase.getInstance().articlesDao().save(*allArticles.toTypedArray())
            f.p("science push list null 1", "PressureLog")
            articles = SQLDatabase.getInstance().articlesDao().query(0, 0, pushType.ordinal)
            f.q("science push list null 2=" + articles.size)
        }
        if (articles.isNotEmpty()) {
            val article = articles[0]
            trySetMeasureWeekBg(article)
            return Pair(article, true)
        }
        return Pair(null, false)
    }

    private fun trySetMeasureWeekBg(article: ArticlesEntity) {
        try {
            // Blocks until Glide finishes loading at original size. With a bgColor, the image is
            // drawn over that colour on a new bitmap. Any exception, such as an unparseable
            // colour, leaves imageBmp unchanged.
            val bitmapTarget = Glide.with(Ktx.appContext)
                .asBitmap()
                .load(article.imgUrl)
                .submit(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
            var measureWeekBg = bitmapTarget.get()
            if (measureWeekBg != null) {
                if (!TextUtils.isEmpty(article.bgColor)) {
                    val bgColor = Color.parseColor(article.bgColor)
                    val copy = Bitmap.createBitmap(measureWeekBg.width, measureWeekBg.height,
                        Bitmap.Config.ARGB_8888)
                    val canvas = Canvas(copy)
                    canvas.drawColor(bgColor)
                    canvas.drawBitmap(measureWeekBg, 0f, 0f, null)
                    measureWeekBg = copy
                }
                article.imageBmp = SoftReference(measureWeekBg)
            }
        } catch (ignore: Exception) {
        }
    }

    suspend fun saveArticles(articlesResponse: ArticlesResponse) {
        // A null or empty list changes nothing, so the old rows and load time stay. Only isRead is
        // carried over by article id, and new ids default to 0.
        if (articlesResponse.list != null && articlesResponse.list!!.isNotEmpty()) {
            val now = TimeUtils.now()
            SettingsCache.lastLoadArticlesTime = now
            try {
                MMKV.defaultMMKV().encode("key_last_load_articles_time_0728", now)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // 保存本地已读状态
            val readMap = HashMap<Int, Int>()
            val localAllArticles = SQLDatabase.getInstance().articlesDao().queryAll()
            localAllArticles?.forEach { article ->
                readMap[article.id] = article.isRead
            }
            val articlesEntities = ArrayList<ArticlesEntity>()
            for (listBean in articlesResponse.list!!) {
                val articlesEntity = listBean.convert()
                articlesEntity.isRead = readMap[listBean.id] ?: 0
                articlesEntities.add(articlesEntity)
            }
            // The read map is built before this delete, which would otherwise erase the flags it
            // preserves.
            SQLDatabase.getInstance().articlesDao().deleteAll()
            SQLDatabase.getInstance().articlesDao().save(*articlesEntities.toTypedArray())
        }
    }
}
