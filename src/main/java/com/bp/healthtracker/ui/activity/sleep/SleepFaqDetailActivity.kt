/*
 * Shows one sleep article or FAQ entry passed in the intent, with a banner ad and an optional
 * shared-element enter transition. start chooses whether the transition is used and stores that
 * choice in the companion flag sharedElementTransition. onCreate, initView and onBackPressed all
 * read that flag, so it must be set before the activity is created. initView saves the article,
 * posts an open event, records the id, and shows either an empty layout or a header row.
 * refreshData reloads the article by id, and createObserver routes three view model streams to
 * SleepFaqDetailCallback.
 */
package com.bp.healthtracker.ui.activity.sleep

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.Window

import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityOptionsCompat
import androidx.core.content.ContextCompat
import androidx.core.util.Pair
import androidx.lifecycle.viewModelScope

import app.evtevex.AdHelper

import com.bp.healthtracker.R
import com.bp.healthtracker.databinding.ActivitySleepFaqDetailBinding
import com.bp.healthtracker.model.DataType
import com.bp.healthtracker.model.InfoDetailBean
import com.bp.healthtracker.model.NewsShowSource
import com.bp.healthtracker.network.entity.resp.SleepArticles
import com.bp.healthtracker.ui.base.ToolbarActivity
import com.bp.healthtracker.ui.viewmodel.FaqDetailViewModel
import com.common.android.flowbus.ApplicationScopeViewModelProvider
import com.common.android.flowbus.EventBusCore

import app.analytics3.SettingsCache

import event.FaqDetailOpenEvent

import kotlinx.coroutines.launch

import news.SleepRepository

import app.action.FunctionObserver

import sleep.SleepFaqDetailAdapter
import app.sleep.SleepFaqDetailCallback

class SleepFaqDetailActivity :
    ToolbarActivity<FaqDetailViewModel, ActivitySleepFaqDetailBinding>() {

    val adapter by lazy {
        SleepFaqDetailAdapter(this)
    }

    /**
     * This is read once from the "data" extra and is null when the activity was started without
     * it.
     */
    val article by lazy {
        intent.getParcelableExtra<SleepArticles>("data")
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Without an article nothing is set up: there is no refresh listener, no list and no
        // banner.
        if (article == null) {
            return
        }
        val faqInfo = article!!
        // Saving runs asynchronously in the view model's scope, so the rest of initView does not
        // wait for it.
        mViewModel.viewModelScope.launch {
            mViewModel.saveFaqInfo(faqInfo)
        }

        // 通知已打开文章详情
        val eventBusCore: EventBusCore = ApplicationScopeViewModelProvider.getEventBusCore()
        eventBusCore.postEvent(FaqDetailOpenEvent(), FaqDetailOpenEvent::class.java.name)

        // Records the id, as a string, in SleepRepository's shared readedAndPushedIds collection.
        SleepRepository.readedAndPushedIds.add(article!!.id.toString())

        // The enter transition is held back until the header row is posted to the RecyclerView. It
        // is released in both id branches.
        if(sharedElementTransition){
            postponeEnterTransition()
        }

        fun setRefreshLayout() {
            binding.refreshLayout.apply {
                setColorSchemeColors(ContextCompat.getColor(this@SleepFaqDetailActivity, R.color.c8_7))
                setOnRefreshListener {
                    refreshData()
                }
            }
        }

        setRefreshLayout()

        // A negative id shows the empty layout instead of the list. The postponed transition
        // starts at once here, because no row will be laid out.
        if(article!!.id<0){
            binding.layoutEmpty.root.visibility=View.VISIBLE
            if(sharedElementTransition){
                startPostponedEnterTransition()
            }
        }else{
            val infoList= mutableListOf<InfoDetailBean<*>>()
            infoList.add(InfoDetailBean(article!!,DataType.Head))
            adapter.setList(infoList)
            if(sharedElementTransition){
                binding.recyclerView.post {
                    startPostponedEnterTransition()
                }
            }
        }

        // This is passed to showBanner as a function reference, and notifyDataSetChanged rebinds
        // every row when the banner callback fires.
        fun loadBannerCallback() {
            adapter.notifyDataSetChanged()
        }

        // A type of 1 selects the Faq_Detail ad point, and any other type selects
        // SleepArticles_Detail. For example, type 2 gives SleepArticles_Detail.
        var adPoint = ""
        article?.let {
            adPoint = if (it.type == 1) "Faq_Detail" else "SleepArticles_Detail"
        }

        AdHelper.showBanner(
            binding.bannerAd,
            adPoint,
            ::loadBannerCallback
        )

    }




    override fun createObserver() {
        super.createObserver()
        mViewModel.apply {
            // All three observers share FunctionObserver code 11. Only the callback index differs:
            // 0 for detail, 1 for list and 2 for state.
            detailData.observe(
                this@SleepFaqDetailActivity,
                FunctionObserver(11, SleepFaqDetailCallback(this@SleepFaqDetailActivity, 0))
            )
            listData.observe(
                this@SleepFaqDetailActivity,
                FunctionObserver(11, SleepFaqDetailCallback(this@SleepFaqDetailActivity, 1))
            )
            stateData.observe(
                this@SleepFaqDetailActivity,
                FunctionObserver(11, SleepFaqDetailCallback(this@SleepFaqDetailActivity, 2))
            )
        }
    }

    /**
     * 刷新
     */
    override fun refreshData() {
        // The refresh spinner is shown before the request starts, and this method does not hide it
        // again.
        binding.refreshLayout.isRefreshing = true

        val articleId = article?.id
        if (articleId != null) {
            mViewModel.viewModelScope.launch {
                mViewModel.loadArticleInfo(articleId)
            }
        }
    }


    /**
     * With a shared-element transition, the exit reverses the animation. finishAfterTransition
     * below also sets RESULT_OK, while plain finish sets no result.
     */
    override fun onBackPressed() {
        if (sharedElementTransition) {
            finishAfterTransition()
        } else {
            finish()
        }
    }

    override fun finishAfterTransition() {
        // The result is set before the exit transition starts, so the caller receives OK on this
        // path.
        setResult(RESULT_OK)
        super.finishAfterTransition()
    }

    companion object {
        /**
         * This is companion state shared by every instance. start sets it, and onCreate reads it
         * before super, so it reflects the most recent launch rather than this activity's own
         * intent.
         */
        var sharedElementTransition=false
        @JvmOverloads
        fun start(
            context: AppCompatActivity,
            entity: SleepArticles,
            source: NewsShowSource = NewsShowSource.Sleep,
            vararg pair: Pair<View, String>
        ) {
            val intent = Intent(context, SleepFaqDetailActivity::class.java)
            intent.putExtra("data", entity)
            // Non-empty pairs build scene-transition options. For example, one (view, name) pair
            // yields options and sets the flag, while zero pairs yield null.
            val options = if (pair.isNotEmpty()) {
                sharedElementTransition=true
                ActivityOptionsCompat.makeSceneTransitionAnimation(context,*pair)
            } else {
                null
            }

            // Users from ads first pass through AdHelper.checkInterstitialSupplement, unless the
            // source is a push. The open ad point is chosen by type, as for the banner, and
            // NewsDetailsLauncher receives the options and intent for starting the screen.
            if (SettingsCache.isFromAdUser && source!= NewsShowSource.Push) {
                AdHelper.checkInterstitialSupplement(
                    context,
                    if (entity.type == 1) "Faq_Open" else "SleepArticles_Open" ,
                    true,
                    NewsDetailsLauncher(context,options,intent)
                )

            }else{
                // The direct path sets the flag to match the options, so a launch without pairs
                // clears a true left over from an earlier shared-element launch.
                if(options!=null){
                    sharedElementTransition=true
                    context.startActivity(intent, options.toBundle())
                }else{
                    sharedElementTransition=false
                    context.startActivity(intent)
                }
            }




        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Content transitions are requested before super.onCreate, because a window feature must
        // be requested before the content view is set.
        if (sharedElementTransition)
        {
            window.requestFeature(Window.FEATURE_CONTENT_TRANSITIONS)}
        super.onCreate(savedInstanceState)

    }

}
