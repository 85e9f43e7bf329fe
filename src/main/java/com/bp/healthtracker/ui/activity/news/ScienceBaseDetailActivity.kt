/*
 * Shows one science article and turns its text into an ordered list of text, image and link items.
 * The companion's start stores the article in a shared in-memory map keyed by its id. It also
 * records the launch source and whether a shared-element transition is used, then starts
 * ScienceDetailActivity either directly or through an interstitial check. On creation the activity
 * reads those static values, looks the article up again by id, seeds the adapter with a header
 * item and observes three view-model streams. findImages swaps each image match for a UUID
 * placeholder, and checkImage and checkLink split text on such placeholders.
 */
package com.bp.healthtracker.ui.activity.news

import app.log.AdPreferenceCodec
import android.app.Activity
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import android.view.Window
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityOptionsCompat
import androidx.core.content.ContextCompat
import app.action.FunctionObserver
import app.evtevex.AdHelper
import app.ads.tracking.Agent
import app.analytics3.SettingsCache
import app.background.jobs.ClickActionHandler
import app.common.action.ScienceDetailCallback
import app.common.action.ScienceDetailUpdater
import app.healthtracker.callbacks.AdEventDispatcher
import app.healthtracker.callbacks.AdPlaceholderListener
import com.bp.healthtracker.R
import com.bp.healthtracker.databinding.ActivityScienceDescBinding
import com.bp.healthtracker.db.entity.ArticlesEntity
import com.bp.healthtracker.model.DataType
import com.bp.healthtracker.model.InfoDetailBean
import com.bp.healthtracker.ui.adapter.ScienceDetailAdapter
import com.bp.healthtracker.model.NewsShowSource
import com.bp.healthtracker.ui.base.ToolbarActivity
import com.bp.healthtracker.ui.viewmodel.ScienceViewModel
import com.frame.mvvm.base.viewmodel.BaseViewModel
import java.util.UUID
import java.util.regex.Matcher
import java.util.regex.Pattern

open class ScienceBaseDetailActivity :
    ToolbarActivity<ScienceViewModel, ActivityScienceDescBinding>() {

    companion object {

        /**
         * Intent and saved-state key whose value is the article id as a string, never the article
         * itself.
         */
        val KEY_DATA: String = "key_data"

        /**
         * Shared by start and initView: start puts each launched article here under its id, and
         * nothing in this class removes entries, so the activity finds its article only while the
         * entry is still in memory.
         */
        var sciences: HashMap<String, ArticlesEntity> = HashMap()

        /**
         * pair holds optional shared-element views, and a non-empty pair builds a scene-transition
         * bundle. A Push source always starts plainly. An ad-user launch from any source but
         * Result goes through AdHelper.checkInterstitialSupplement with a callback holding the
         * options and intent. Any other launch uses the bundle if one was built.
         */
        fun start(
            context: AppCompatActivity,
            science: ArticlesEntity,
            source: NewsShowSource,
            vararg pair: androidx.core.util.Pair<View, String>?
        ) {
            context.apply {
                val intent = Intent()
                intent.setClass(this, ScienceDetailActivity::class.java)
                val id = science.id.toString()
                intent.putExtra(KEY_DATA, id)
                sciences[id] = science
                // Read later by initView and onBackPressed; it stays set until the next start
                // overwrites it.
                insSource = source
                var options: ActivityOptionsCompat? = null
                if (pair.isNotEmpty()) {
                    isTransition = true
                    options = ActivityOptionsCompat.makeSceneTransitionAnimation(
                        this,
                        *pair
                    )
                }
                // Push ignores any transition pairs, so the flag is cleared again and onCreate
                // will not request content transitions.
                if (source == NewsShowSource.Push) {
                    isTransition = false
                    startActivity(intent)
                } else {
                    if (SettingsCache.isFromAdUser && (source != NewsShowSource.Result)) {
                        AdHelper.checkInterstitialSupplement(
                            context,
                            "SciencePost_Open",
                            false,
                            ScienceDetailLaunchCallback(context, options, intent)
                        )
                    } else {
                        if (options != null) {
                            isTransition = true
                            startActivity(intent, options.toBundle())
                        } else {
                            isTransition = false
                            startActivity(intent)
                        }
                    }
                }
            }
        }

        /**
         * Static launch source, so every instance sees the value from the most recent start.
         */
        var insSource: NewsShowSource? = null

        /**
         * Must be set before the new activity's onCreate runs, since onCreate and initView read it
         * to request content transitions and postpone the enter transition.
         */
        var isTransition: Boolean = false

        // Splits the text at each image placeholder and adds text and image items in order
        fun checkImage(
            matchers: LinkedHashMap<String, String>,
            string: String,
            list: ArrayList<InfoDetailBean<*>>,
            item: InfoDetailBean<*>
        ) {
            AdPreferenceCodec.logPressureDebug("refreshDetail checkImage matchers size:" + matchers.size)
            // Blank or whitespace-only text adds nothing; this also ends the recursion when a
            // placeholder sits at the very end, because the text after it is then empty.
            if (string.trim().toString().isEmpty()) {
                return
            }
            // Example: text "A u1 B u2 C" with matchers {u1: img1, u2: img2} splits on u1 into "A
            // " and " B u2 C". This call adds text "A " and image img1, removes u1 and recurses.
            // The next call adds " B" and img2, and the last call, with no keys left, adds the
            // trailing " C".
            run breaking@{
                matchers.forEach {
                    val splitArray = string.split(it.key)
                    AdPreferenceCodec.logPressureDebug("refreshDetail checkImage split size:" + splitArray.size)
                    // A key absent from this text is skipped; each call handles only the first key
                    // it finds.
                    if (splitArray.size <= 1) {
                        return@forEach
                    }
                    val content = splitArray[0]
                    if (content.trim().toString().isNotEmpty()) {
                        AdPreferenceCodec.logPressureDebug("refreshDetail checkImage content:$content")
                        // Every text piece reuses item.info, which must be non-null here or the !!
                        // throws.
                        list.add(InfoDetailBean(item.info!!, content))
                    }
                    AdPreferenceCodec.logPressureDebug("refreshDetail checkImage image src:${it.value}")
                    list.add(InfoDetailBean<Any>(it.value))
                    // Consumes the caller's map, so each placeholder is handled once; leaving
                    // right after the recursive call stops this loop from going on over the
                    // changed map.
                    matchers.remove(it.key)
                    checkImage(matchers, splitArray[1], list, item)
                    return@breaking
                }
                // Reached only when no remaining key occurs in the text, so the rest becomes one
                // text item.
                list.add(InfoDetailBean(item.info!!, string))
            }
        }

        // Splits the text at each link placeholder and adds text and link items in order
        fun checkLink(
            matchers: LinkedHashMap<String, Pair<String, String>>,
            string: String,
            list: ArrayList<InfoDetailBean<*>>,
            item: InfoDetailBean<*>
        ) {
            AdPreferenceCodec.logPressureDebug("refreshDetail checkLink matchers size:" + matchers.size)
            // Same blank-text stop and recursion as checkImage.
            if (string.trim().toString().isEmpty()) {
                return
            }
            run breaking@{
                matchers.forEach {
                    val splitArray = string.split(it.key)
                    AdPreferenceCodec.logPressureDebug("refreshDetail checkLink split size:" + splitArray.size)
                    if (splitArray.size <= 1) {
                        return@forEach
                    }
                    val content = splitArray[0]
                    if (content.trim().toString().isNotEmpty()) {
                        AdPreferenceCodec.logPressureDebug("refreshDetail checkLink content:$content")
                        list.add(InfoDetailBean(item.info!!, content))
                    }
                    AdPreferenceCodec.logPressureDebug("refreshDetail checkLink image src:${it.value}")
                    // The pair's first and second values go into one link item, where checkImage
                    // adds a single image url.
                    list.add(
                        InfoDetailBean<Any>(
                            it.value.first, it.value.second
                        )
                    )
                    matchers.remove(it.key)
                    checkLink(matchers, splitArray[1], list, item)
                    return@breaking
                }
                list.add(InfoDetailBean(item.info!!, string))
            }
        }
    }

    /**
     * Resolved in initView from sciences; null means the id was missing or not in the map.
     */
    var article: ArticlesEntity? = null

    /**
     * Defaults to Science when no launch source was recorded; onBackPressed uses it to decide
     * whether the back interstitial check runs.
     */
    private var source: NewsShowSource = NewsShowSource.Science

    /**
     * All three streams are observed with this activity as lifecycle owner, each with the same
     * FunctionObserver code and a ScienceDetailUpdater told apart only by its index 0, 1 or 2.
     */
    final override fun createObserver() {
        super.createObserver()
        viewModel.contentLiveData.observe(
            this, FunctionObserver(
                5, ScienceDetailUpdater(this, 0)
            )
        )
        viewModel.relatedLiveData.observe(
            this, FunctionObserver(
                5, ScienceDetailUpdater(this, 1)
            )
        )
        viewModel.favoriteLiveData.observe(
            this, FunctionObserver(
                5, ScienceDetailUpdater(this, 2)
            )
        )
    }

    final fun createViewModel(): BaseViewModel = ScienceViewModel()

    final override fun refreshData() {
        // Without an article the refresh does nothing and the indicator is not switched on.
        article?.apply {
            binding.refreshLayout.isRefreshing = true
            viewModel.syncRelatedJob(this)
        }
    }

    /**
     * Built on first access by invoking ScienceDetailCallback with index 1 and casting the result;
     * the cast throws if it returns another type.
     */
    val adapter: ScienceDetailAdapter by lazy { ScienceDetailCallback(this, 1)() as ScienceDetailAdapter }

    override fun initView(savedInstanceState: Bundle?) {
        setToolbarTitle(getString(R.string.blood_pressure_Common))
        // Postponed only for launches that passed transition views.
        if (isTransition) {
            postponeEnterTransition()
        }
        val savedId = savedInstanceState?.getString(KEY_DATA)
        if (savedId != null) {
            article = sciences[savedId]
        }
        // The intent id is applied after the saved one, so it wins when both exist.
        val extraId = intent.getStringExtra(KEY_DATA)
        if (extraId != null) {
            article = sciences[extraId]
        }
        article?.apply {
            viewModel.markArticleHasRead(this)
        }
        // Copies the static source into this instance and reports where the detail was opened
        // from; any source without its own label reports SciencePostList.
        insSource?.apply {
            source = this
            val fromValue = when (this) {
                NewsShowSource.Push -> {
                    "Push"
                }

                NewsShowSource.Home -> {
                    "Home"
                }

                NewsShowSource.Result -> {
                    "Result"
                }

                NewsShowSource.Health -> {
                    "Info_NewsTitle"
                }

                else -> {
                    "SciencePostList"
                }
            }
            Agent.reportCoreEvent("Sum_SciencePostDetail_Show", Pair("From", fromValue))
        }
        binding.apply {
            refreshLayout.setColorSchemeColors(
                *intArrayOf(
                    ContextCompat.getColor(
                        this@ScienceBaseDetailActivity, R.color.c5
                    )
                )
            )
            refreshLayout.setOnRefreshListener(
                ClickActionHandler(
                    24, this, this@ScienceBaseDetailActivity
                )
            )
            // A missing article shows the empty layout and leaves the adapter list unset.
            if (article == null) {
                emptyLayout.root.visibility = View.VISIBLE
            } else {
                val list = ArrayList<InfoDetailBean<*>>()
                // The list starts with only the header item for the article; the cast is needed
                // because the list was built with a star-projected type.
                list.add(InfoDetailBean(article!!, DataType.Head))
                @Suppress("UNCHECKED_CAST")
                adapter.setList(list as List<InfoDetailBean<ArticlesEntity>>)
            }
        }
        AdHelper.showBanner(
            binding.bannerAd,
            "SciencePostDetail",
            AdPlaceholderListener(this, 3)
        )
    }

    final override fun onBackPressed() {
        // Checks the static insSource, not the copied field: a Result launch returns RESULT_OK to
        // its caller and skips any interstitial.
        if (insSource == NewsShowSource.Result) {
            setResult(Activity.RESULT_OK)
            finish()
            return
        }
        val updater = ScienceDetailCallback(this, 0)
        // Push and Result run the callback at once; other sources first pass through the back
        // interstitial check, with the callback wrapped in AdEventDispatcher.
        if (source == NewsShowSource.Result || source == NewsShowSource.Push) {
            updater()
        } else {
            AdHelper.checkInterstitialSupplement(
                this, "SciencePost_Back", true, AdEventDispatcher(updater, 2)
            )
        }
    }

    final override fun onCreate(savedInstanceState: Bundle?) {
        // Window features must be requested before content is added, so this runs ahead of
        // super.onCreate.
        if (isTransition) {
            requestWindowFeature(Window.FEATURE_CONTENT_TRANSITIONS)
        }
        super.onCreate(savedInstanceState)
    }

    final override fun finishAfterTransition() {
        // Sets RESULT_OK before the return transition, as onBackPressed does for Result launches.
        setResult(Activity.RESULT_OK)
        super.finishAfterTransition()
    }

    final override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Only the id is saved; on restore the article is looked up in sciences again, so it is
        // found only if the map still holds it.
        article?.apply {
            outState.putString(KEY_DATA, id.toString())
        }
    }

    // Replaces every image match with a UUID placeholder; in night mode the second group is used as url
    fun findImages(content: String?, pattern: Pattern): Triple<String, Matcher, LinkedHashMap<String, String>> {
        // Null content is treated as empty, giving an empty string and an empty map.
        var string: String = content ?: ""
        val matcher = pattern.matcher(string)
        val matchers = linkedMapOf<String, String>()
        // The matcher scans the original content while replacements go into the copy, so each
        // match replaces its first remaining occurrence; two identical tags therefore become two
        // distinct UUIDs in order.
        while (matcher.find()) {
            val src = matcher.group()
            var url = matcher.group(1)
            AdPreferenceCodec.logPressureDebug("refreshDetail image group count:" + matcher.groupCount())
            if (matcher.groupCount() >= 2) {
                val configUiMode: Int = resources.configuration.uiMode
                // Group 2 is used only in night mode and only when the pattern has a second group.
                val uiMode = configUiMode and Configuration.UI_MODE_NIGHT_MASK
                if (uiMode == Configuration.UI_MODE_NIGHT_YES) {
                    url = matcher.group(2)
                    AdPreferenceCodec.logPressureDebug("refreshDetail image night:$url")
                }
            }
            AdPreferenceCodec.logPressureDebug("refreshDetail image src:$src")
            AdPreferenceCodec.logPressureDebug("refreshDetail image url:$url")
            // A fresh random UUID is not expected in article text, so splitting on it later finds
            // only this position.
            val uuid = UUID.randomUUID().toString()
            AdPreferenceCodec.logPressureDebug("refreshDetail image uuid:$uuid")
            string = string.replaceFirst(src!!, uuid)
            // The linked map keeps insertion order, so placeholders are stored in the order they
            // appear in the text.
            matchers[uuid] = url
        }
        // The returned matcher has already been run to its end.
        return Triple(string, matcher, matchers)
    }
}
