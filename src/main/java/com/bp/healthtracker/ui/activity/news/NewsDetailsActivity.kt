/*
 * Shows one news item as a list of rows in contentRv. The item arrives as Gson JSON, either in the
 * launch intent or in saved state, and a null item ends the activity. initView decodes it and
 * wires the views, and initData builds the rows and asks NewsViewModel for more news. Observers on
 * the view model and the event bus route to NewsDetailsAction with codes 3, 4 and 5. refreshDetail
 * swaps each image tag in the body for a UUID and hands the UUID-to-URL map to ContentLoadTask.
 * The companion flag isTransition is shared by all instances: onCreate and initView read it, while
 * onDestroy and a Push launch clear it.
 */
package com.bp.healthtracker.ui.activity.news

import app.common.action.ContentLoadTask
import app.common.action.NewsDetailsAction
import app.evtevex.AdHelper
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityOptionsCompat
import androidx.core.content.ContextCompat
import androidx.core.util.Pair
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.viewModelScope
import app.healthtracker.callbacks.AdPlaceholderListener
import loading.ViewLoadingHelper
import com.bp.healthtracker.R
import com.bp.healthtracker.databinding.ActivityNewsDetailsBinding
import com.bp.healthtracker.db.entity.NewsEntity
import com.bp.healthtracker.model.DataType
import com.bp.healthtracker.model.InfoDetailBean
import com.bp.healthtracker.model.NewsShowSource
import com.bp.healthtracker.ui.adapter.NewsDetailAdapter
import com.bp.healthtracker.ui.base.BaseActivity
import com.bp.healthtracker.ui.viewmodel.NewsViewModel
import com.bp.healthtracker.ui.widget.NewsWebView
import com.common.android.flowbus.ApplicationScopeViewModelProvider
import com.google.android.exoplayer2.SimpleExoPlayer
import config.AppConfig
import androidx.recyclerview.widget.LinearLayoutManager
import app.background.jobs.ClickActionHandler
import dispatch.BindingAction
import app.dispatch.DispatchRunnable
import app.dispatch.TaskDispatcher
import app.codec.MusicProgressEvent
import app.common.toast.GsonHolder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.log.AdPreferenceCodec
import news.NewsType
import app.action.FunctionObserver
import app.task.newsCollect
import app.task.MarkNewsRead
import app.ads.tracking.Agent
import java.util.UUID
import java.util.regex.Pattern

class NewsDetailsActivity : BaseActivity<NewsViewModel, ActivityNewsDetailsBinding>() {

    /**
     * Voice player: onPause pauses it only while it plays, onResume restarts only what onPause
     * paused, and onDestroy releases it.
     */
    var player: SimpleExoPlayer? = null

    /** Position of the voice row in the detail list, which the player callbacks refresh. */
    var currentIndex = 0

    /**
     * Negated into the loadMore flag that initData passes to refreshNews or newsCollect.
     */
    var loaded = false

    /**
     * Item on show, decoded from saved state and then from the intent extra; when both are absent
     * initView finishes the activity.
     */
    var news: NewsEntity? = null

    /**
     * Replaced by the KEY_SOURCE extra; it picks the Show event label, and a Result source makes
     * back press close without the ad check.
     */
    var source: NewsShowSource = NewsShowSource.Newest

    /**
     * Row refreshed with notifyItemChanged when onActivityReenter fires after a shared-element
     * return.
     */
    var reenterPosition: Int = -1

    var scrollOffset = 0

    /** Set when onPause paused a playing voice, so onResume only restarts what it paused. */
    private var resumeVoiceOnReturn = false

    /**
     * The first call creates the adapter and attaches it to contentRv, so it must not run before
     * binding is ready.
     */
    fun getAdapter(): NewsDetailAdapter {
        return adapter.value
    }
    /**
     * Lazy, so the layout manager, the adapter and the child-click handler are set on contentRv
     * once, on first use.
     */
    private val adapter: Lazy<NewsDetailAdapter> = lazy {
        NewsDetailAdapter().also {
            val list = binding.contentRv
            list.layoutManager = LinearLayoutManager(this)
            list.adapter = it
            it.setOnItemChildClickListener(ClickActionHandler(22, it, this))
        }
    }

    /**
     * Only pendingRunnable is removed from it, in onDestroy.
     */
    val handler = Handler()
    var position = -1

    override fun initView(savedInstanceState: Bundle?) {
        // With the shared flag set, the enter transition is held back until
        // startPostponedEnterTransition is called.
        if (isTransition) {
            AdPreferenceCodec.logDebug("=postponeEnterTransition=", "PressureLog")
            postponeEnterTransition()
        }

        val data = KEY_DATA
        // Saved state is read first and the intent extra second, so when both exist the intent's
        // copy wins.
        if (savedInstanceState != null) {
            val json = savedInstanceState.getString(data)
            if (json != null) news = (GsonHolder.getGson().fromJson(json, NewsEntity::class.java) as NewsEntity)
        }
        val json = intent.getStringExtra(data)
        if (json != null) news = (GsonHolder.getGson().fromJson(json, NewsEntity::class.java) as NewsEntity)
        // The item is marked read as soon as it is decoded, before any later step can end the
        // activity.
        news?.let {
            viewModel.viewModelScope.launch(block = MarkNewsRead(it, null))
        }

        // The Show event is reported only when the source extra is present; any source not listed
        // is labelled Info.
        val sourceExtra = intent.getSerializableExtra(KEY_SOURCE)
        sourceExtra?.let {
            source = (it as NewsShowSource)
            val event = when (source) {
                NewsShowSource.Push -> "Push"
                NewsShowSource.Recommend -> "NewsDetail"
                NewsShowSource.Result -> "Result"
                NewsShowSource.Read -> "Read"
                else -> "Info"
            }
            Agent.reportCoreEvent("Sum_NewsDetail_Show", "From" to event)
        }

        // Without an item there is nothing to render, so the method returns before any binding
        // setup.
        if (news == null) {
            finish()
            return
        }

        binding.apply {
            applyStatusBarPadding(isDarkMode(), layoutRoot)
            AdPreferenceCodec.setStatusBarColor(
                this@NewsDetailsActivity,
                ContextCompat.getColor(this@NewsDetailsActivity, R.color.c1)
            )

            // The toolbar back icon uses NewsDetailsAction code 0, the voice play and pause icons
            // use codes 1 and 2, and the top icon uses BindingAction code 4.
            ViewLoadingHelper.setDebouncedClick(ivToolbarBack, NewsDetailsAction(this@NewsDetailsActivity, 0))

            tvUrl.text = news?.linkUrl
            ViewLoadingHelper.setDebouncedClick(ivTop, BindingAction(4, this@NewsDetailsActivity, this))
            ViewLoadingHelper.setDebouncedClick(ivVoicePlay, NewsDetailsAction(this@NewsDetailsActivity, 1))
            ViewLoadingHelper.setDebouncedClick(ivVoicePause, NewsDetailsAction(this@NewsDetailsActivity, 2))

            AdHelper.showBanner(
                binding.bannerAd,
                "News_Detail",
                AdPlaceholderListener(this@NewsDetailsActivity, 2)
            )
        }

    }

    override fun createObserver() {
        super.createObserver()
        // Favourite and refresh updates go to codes 3 and 4, and MusicProgressEvent goes to code 5
        // on the main thread, only while the activity is at least STARTED.
        viewModel.favoriteLiveData.observe(
            this,
            FunctionObserver(4, NewsDetailsAction(this, 3))
        )
        viewModel.refreshLiveData.observe(
            this,
            FunctionObserver(4, NewsDetailsAction(this, 4))
        )
        val state = Lifecycle.State.STARTED
        val core = ApplicationScopeViewModelProvider.getEventBusCore()
        val name = MusicProgressEvent::class.java.name
        core.observeEvent(this, name, state, Dispatchers.Main.immediate, NewsDetailsAction(this, 5))
    }

    override fun initData() {
        refreshDetail()

        news?.let {
            var source = source
            if (source == NewsShowSource.Push) {
                val categoryId = it.categoryId
                // 13 is the id of the health category
                if (categoryId != null && categoryId.startsWith(13.toString())) {
                    source = NewsShowSource.Health
                }
            }
            viewModel.let { viewModel ->
                val loadMore = !loaded
                // With the whole body present, for example 1200 of 1200 characters, news is
                // refreshed by category prefix, and a null categoryId counts as "0" and so gives
                // Latest; otherwise newsCollect runs in the view model scope.
                if (it.content?.length == it.contentTotalLength) {
                    val categoryId = it.categoryId ?: "0"
                    if (categoryId.startsWith(13.toString()))
                        viewModel.refreshNews(NewsType.Health, loadMore)
                    else
                        viewModel.refreshNews(NewsType.Latest, loadMore)
                } else {
                    viewModel.viewModelScope.launch { newsCollect(it, viewModel, loadMore) }
                }
            }
        }

    }

    /**
     * Rebuilds the rows: Head always, then at most one of video, voice or image in that order. A
     * voice item puts its row at index 1, so currentIndex becomes 1.
     */
    fun refreshDetail() {
        news?.let { news_ ->
            val data = ArrayList<InfoDetailBean<*>>()
            data.add(InfoDetailBean(news_, DataType.Head))
            if (news_.isVideo) {
                data.add(InfoDetailBean(news_, DataType.Data_Video))
            }else if (news_.isVoice) {
                currentIndex = data.size
                data.add(InfoDetailBean(news_, DataType.Data_Voice))
            }
            else if (news_.isHasImage) {
                // The image row carries listPreImage, or an empty string when that is null.
                data.add(InfoDetailBean<Any>(news_.listPreImage ?: ""))
            }
            // The list mixes NewsEntity rows with a String row, so this cast is unchecked and
            // holds only through type erasure.
            @Suppress("UNCHECKED_CAST")
            getAdapter().setList(data as List<InfoDetailBean<NewsEntity>>)

            binding.contentRv.post(DispatchRunnable(13, binding, this))

            // The body goes into an extra content view with transparent text, added to layoutRoot;
            // ContentLoadTask receives it along with the text view.
            val convenienceView = LayoutInflater.from(this).inflate(R.layout.item_news_detail_content, null)
            val imgTv = convenienceView.findViewById<TextView>(R.id.tv_content)!!
            imgTv.setTextColor(ContextCompat.getColor(this@NewsDetailsActivity, R.color.transparent))
            binding.layoutRoot.addView(convenienceView)

            // Captures the src value of each image tag, in single or double quotes; group() is the
            // whole tag and group(1) is the URL.
            val pattern = Pattern.compile("<image[^>]+src\\s*=\\s*['\"]([^'\"]+)['\"][^>]*>")
            //匹配图片中的图片地址

            var content: String = news_.content ?: ""
            // The matcher scans the original body while content is rewritten, so the replacements
            // never disturb the scan.
            val matcher = pattern.matcher(content)

            // Insertion order follows the tag order, for example "a<image src='x.png'>b" becomes
            // "a" + uuid + "b", with the map {uuid -> "x.png"}.
            val map = LinkedHashMap<String, String>()
            while (matcher.find()) {
                val imgUrl = matcher.group(1)
                val uuid = UUID.randomUUID().toString()
                val imgUrlTemp = matcher.group()
                AdPreferenceCodec.logPressureDebug("refreshDetail image src:$imgUrlTemp")
                AdPreferenceCodec.logPressureDebug("refreshDetail image url:$imgUrl")
                AdPreferenceCodec.logPressureDebug("refreshDetail image uuid:$uuid")
                // Only the first copy left of the tag text is replaced, so each tag gets its
                // own UUID.
                content = content.replaceFirst(imgUrlTemp, uuid)
                map[uuid] = imgUrl
            }

            imgTv.text = content
            // Posted, so the task runs on a later main-thread pass, after the rewritten text has
            // been set.
            imgTv.post(ContentLoadTask(this, imgTv, data, news_, map, convenienceView, 0))
        }
    }

    override fun onDestroy() {
        // Pending callbacks go first, so pendingRunnable cannot run after teardown.
        handler.removeCallbacks(pendingRunnable)
        // Clears the shared flag, so the next launch has no content transition unless the flag is
        // set again.
        isTransition = false
        player?.release()
        // Only the first video row still laid out is found, because findViewByPosition gives null
        // for rows off screen; return@let leaves just this block, so super.onDestroy still runs.
        news?.let {
            if (it.isVideo) {
                for (i in 0 until getAdapter().itemCount) {
                    if (getAdapter().getItemViewType(i) == DataType.Data_Video.ordinal) {
                        val holder = binding.contentRv.layoutManager?.findViewByPosition(i)
                        holder?.findViewById<NewsWebView>(R.id.web_view)?.destroy()
                        AdPreferenceCodec.logDebug("News detail destroy video", "PressureLog")
                        return@let
                    }
                }
            }
        }
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        player?.let { if (it.isPlaying) { it.pause(); resumeVoiceOnReturn = true } }
        news?.let {
            // Same lookup as in onDestroy: the web view of the first laid-out video row is paused.
            if (it.isVideo) {
                for (i in 0 until getAdapter().itemCount) {
                    if (getAdapter().getItemViewType(i) == DataType.Data_Video.ordinal) {
                        val holder = binding.contentRv.layoutManager?.findViewByPosition(i)
                        val videoView = holder?.findViewById<NewsWebView>(R.id.web_view)
                        videoView?.onPause()
                        AdPreferenceCodec.logDebug("News detail onPause video", "PressureLog")
                        return@let
                    }
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        player?.let { if (resumeVoiceOnReturn && !it.isPlaying) it.play() }
        // Cleared even when there is no player, so a stale pause never restarts playback later.
        resumeVoiceOnReturn = false

        news?.let {
            // Same lookup: the web view of the first laid-out video row resumes.
            if (it.isVideo) {
                for (i in 0 until getAdapter().itemCount) {
                    if (getAdapter().getItemViewType(i) == DataType.Data_Video.ordinal) {
                        val holder = binding.contentRv.layoutManager?.findViewByPosition(i)
                        val videoView = holder?.findViewById<NewsWebView>(R.id.web_view)
                        videoView?.onResume()
                        AdPreferenceCodec.logDebug("News detail onResume video", "PressureLog")
                        return@let
                    }
                }
            }
        }
    }

    /**
     * Created with the activity and removed from handler in onDestroy.
     */
    val pendingRunnable = TaskDispatcher(this, 2)

    override fun finishAfterTransition() {
        // The result is set before the return transition starts, so the caller receives RESULT_OK.
        setResult(Activity.RESULT_OK)
        super.finishAfterTransition()
    }

    override fun onActivityReenter(resultCode: Int, data: Intent?) {
        super.onActivityReenter(resultCode, data)
        getAdapter().notifyItemChanged(reenterPosition)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Window features must be requested before super.onCreate sets up content, so the flag is
        // read here.
        if (isTransition) requestWindowFeature(Window.FEATURE_CONTENT_TRANSITIONS)
        super.onCreate(savedInstanceState)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Stored as JSON under the same key as the intent extra; initView reads it back on
        // recreation.
        news?.let {
            val newsStr = GsonHolder.getGson().toJson(it)
            outState.putString(KEY_DATA, newsStr)
        }
    }

    override fun onBackPressed() {
        // From Result the screen closes at once with RESULT_OK. From any other source the back
        // interstitial is checked, enabled unless backAdDisabled, with NewsDetailsCloseAction as
        // its callback.
        if (source == NewsShowSource.Result) {
            setResult(Activity.RESULT_OK)
            finish()
        } else {
            AdHelper.checkInterstitialSupplement(
                this,
                "News_Back",
                !AppConfig.backAdDisabled,
                NewsDetailsCloseAction(this)
            )
        }
    }

    companion object {
        val KEY_DATA: String = "key_data"
        val KEY_SOURCE: String = "key_source"

        var isTransition: Boolean = false

        /**
         * Splits content at the first key, in map order, that occurs in it. Non-blank text before
         * the key becomes a text row, the key's value becomes a value row, the key is removed, and
         * the text after it is handled the same way. If no key occurs, all of the content becomes
         * one text row. For example, {K: "u"} with "abKcd" gives the rows "ab", "u" and "cd".
         * Blank content adds nothing. Each removal is followed at once by return, so the loop's
         * iterator never advances again.
         */
        @JvmStatic
        fun addKeywordDetails(
            keywords: LinkedHashMap<String, String>,
            content: String,
            data: ArrayList<InfoDetailBean<*>>,
            news_: InfoDetailBean<*>
        ) {
            if (TextUtils.isEmpty(content.trim())) return
            for (entry in keywords) {
                val array: List<String> = content.split(entry.key)
                if (array.size > 1) {
                    val first = array[0]
                    if (!TextUtils.isEmpty(first.trim())) {
                        // news_.info!! throws when the row bean has no info.
                        data.add(
                            InfoDetailBean(
                                news_.info!!, first
                            )
                        )
                    }
                    data.add(InfoDetailBean<Any>(entry.value))
                    keywords.remove(entry.key)
                    addKeywordDetails(
                        keywords,
                        array[1],
                        data,
                        news_
                    )
                    return
                }
            }
            data.add(
                InfoDetailBean(
                    news_.info!!, content
                )
            )
        }


        /**
         * Launching NewsDetailsActivity with transition
         */
        fun startPair(
            context: AppCompatActivity, news: NewsEntity, source: NewsShowSource, vararg pair: Pair<View, String>
        ) {
            // The item travels as Gson JSON under KEY_DATA and the source as a Serializable extra;
            // initView reads both back.
            val intent = Intent()
            intent.setClass(context, NewsDetailsActivity::class.java)
            val newsJson = GsonHolder.getGson().toJson(news)
            AdPreferenceCodec.logPressureDebug("NewsDetailsActivity news:$newsJson")
            intent.putExtra(KEY_DATA, newsJson)
            intent.putExtra(KEY_SOURCE, source)

            // Scene-transition options are built only when shared views are given; with none, the
            // launch has no options bundle.
            val options =
                if (pair.isEmpty()) null else ActivityOptionsCompat.makeSceneTransitionAnimation(
                    context, *pair
                )

            // Push opens directly with the flag cleared. Other sources go through an interstitial
            // check, on placement News_Next for Recommend or News_Open otherwise, and
            // NewsDetailsLaunchCallback holds the intent and options.
            if (source == NewsShowSource.Push) {
                isTransition = false
                context.startActivity(intent, options?.toBundle())
            } else {
                val placement = if (source == NewsShowSource.Recommend) "News_Next" else "News_Open"
                AdHelper.checkInterstitialSupplement(context, placement, true, NewsDetailsLaunchCallback(context, options, intent))
            }
        }
    }
}
