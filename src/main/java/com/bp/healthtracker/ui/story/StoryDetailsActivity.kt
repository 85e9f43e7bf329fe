/*
 * Shows one story's cover, title, author and introduction, and lists its chapters for playback
 * through the shared AppConfig player. The story comes from the intent or the cached story list,
 * and the activity finishes when there is none. playChapters converts an adapter's chapters into
 * MusicData and hands them to AppConfig.play as one STORY category starting at the chosen
 * position. Observers of AppConfig's playing state and current track redraw the bottom-sheet
 * controller and rebuild the sheet's list from the current category's tracks, so the page and the
 * sheet follow the player even when playback started elsewhere.
 */
package com.bp.healthtracker.ui.story

import app.ads.tracking.logFirebaseEvent
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.os.Bundle
import android.view.View
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import androidx.activity.addCallback
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import loading.debouncedClick as clickDelay
import com.bp.healthtracker.R
import com.bp.healthtracker.databinding.ActivityStoryDetailsBinding
import com.bp.healthtracker.network.entity.resp.ChapterEntity
import com.bp.healthtracker.network.entity.resp.MusicCategory
import com.bp.healthtracker.network.entity.resp.MusicData
import com.bp.healthtracker.network.entity.resp.StoryEntity
import news.StoryRepository
import app.anim.KvStore
import com.bp.healthtracker.ui.base.BaseActivity
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.frame.mvvm.base.viewmodel.BaseViewModel
import com.google.android.material.bottomsheet.BottomSheetBehavior
import app.util.DimensionUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.anim.applyTopMargin
import music.AppConfig
import app.media.player.PlayMode
import app.analytics3.SettingsCache
import app.story.ChapterListLoader
import app.story.CoverImageSizer
import app.story.OffsetChangedListener
import app.story.StoryItemClickListener
import transformation.ScaleTransformation

class StoryDetailsActivity : BaseActivity<BaseViewModel, ActivityStoryDetailsBinding>() {

    /**
     * The "key_story" extra, or else the story with the "key_story_id" extra that start() puts, out
     * of the story list the story tab loaded (StoryRepository's cache). Null when neither is there;
     * initView then finishes the activity.
     */
    val story by lazy(lazyInit@{
        intent.getSerializableExtra("key_story") as? StoryEntity
            ?: (KvStore.getObject(StoryRepository.storyCache.cacheKey, StoryRepository.storyCache.typeToken, false) { null } as List<*>?)
                ?.filterIsInstance<StoryEntity>()
                ?.firstOrNull { it.id == intent.getIntExtra("key_story_id", -1) }
    })

    /**
     * Bound to rvChapter in initView. updateChapterList never replaces its data; updatePlayControl
     * only redraws it so row icons follow the player.
     */
    val playerAdapter by lazy {
        RvAdapter()
    }

    /**
     * Holds the current AppConfig category's tracks for the sheet list. It is rebuilt by
     * updateChapterList on every play-state change and real track change.
     */
    private val chapterAdapter by lazy {
        RvAdapter()
    }

    //是否播放过
    var hasPlayed = false

    /**
     * Makes the sheet visible and, if it was swiped to HIDDEN, brings it back collapsed; an
     * expanded sheet stays expanded.
     */
    fun showBottomControl() {
        binding.bottomControl.isVisible = true
        val mediaController = BottomSheetBehavior.from(binding.bottomControl)
        if (mediaController.state == BottomSheetBehavior.STATE_HIDDEN) {
            mediaController.state = BottomSheetBehavior.STATE_COLLAPSED
        }
    }


    override fun createObserver() {
        super.createObserver()
        AppConfig.playingState().observe(this) {
            updatePlayControl(it)
        }

        // last belongs to this call of createObserver and is captured by the lambda, so a repeated
        // emission equal to the previous one is dropped and the list is rebuilt only on a real
        // track change.
        var last: Any? = null
        AppConfig.musicChanged().observe(this) {
            if (it == last) {
                return@observe
            }

            last = it
            updateChapterList(false)
        }
    }

    override fun initData() {
        lifecycleScope.launch(Dispatchers.IO) {
            // The story's chapters from the server fill the chapter list (playerAdapter).
            ChapterListLoader(this@StoryDetailsActivity)()
            // Adapters are touched only after switching back to Main, because views may only be
            // changed on the main thread.
            withContext(Dispatchers.Main) {
                updateChapterList(false)
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Stops before any binding work, since everything below reads the story's fields.
        if (story == null) {
            finish()
            return
        }
        story?.let {
            applyStatusBarPadding(true, null)

            binding.ivBack.applyTopMargin(0)
            Glide.with(binding.ivHeadTool).load(it.coverUrl).into(binding.ivHeadTool)
            // Requests the cover 100dp wide, with a height of 100dp scaled by the screen's pixel
            // height over com.bumptech.glide.e.l(this). For example, with 100dp at 300px, a 2400px
            // screen height and a divisor of 1200, the height is 600px.
            Glide.with(binding.ivBaseView).load(it.coverUrl)
                .override(
                    DimensionUtils.dpToPx(this, 100),
                    (DimensionUtils.dpToPx(
                        this@StoryDetailsActivity,
                        100
                    ).toFloat() * Resources.getSystem().displayMetrics.heightPixels / com.bumptech.glide.e.l(this)).toInt()
                )
                .listener(CoverImageSizer(0, this@StoryDetailsActivity, binding))
                .apply(RequestOptions.bitmapTransform(ScaleTransformation(50, 1)))
                .into(binding.ivBaseView)

            binding.mctContentBottom.setAlignMode(0)
            binding.ablToolbar.addOnOffsetChangedListener(OffsetChangedListener(binding))
            binding.tvTitle.text = it.name
            binding.tvTitleTop.text = it.name
            binding.tvAuthor.text = it.author
            binding.mtvContent.text = it.introduce
            // Shows the whole introduction and hides the button; nothing collapses it again.
            binding.tvMore.clickDelay {
                binding.mtvContent.maxLines = Int.MAX_VALUE
                binding.tvMore.isVisible = false
            }

            // The dispatcher callback only finishes. Tapping ivBack calls it directly, which skips
            // onBackPressed and so logs no Story_Home_Book_Back_Click event.
            val callback = onBackPressedDispatcher.addCallback {
                finish()
            }
            binding.ivBack.clickDelay {
                callback.handleOnBackPressed()
            }

            val mediaController = BottomSheetBehavior.from(binding.bottomControl)
            mediaController.setBottomSheetCallback(StorySheetCallback(this))
            // The sheet starts hidden unless the shared player is already playing when the page
            // opens.
            if (!AppConfig.player.isPlaying()) {
                binding.bottomControl.isVisible = false
            }
            updateChapterList(false)
            // The story's chapters on the page and the player's list in the sheet; a tap plays.
            binding.rvChapter.adapter = playerAdapter
            playerAdapter.setOnItemClickListener(StoryItemClickListener(this, playerAdapter, 1))
            binding.playerBar.rvList.adapter = chapterAdapter
            chapterAdapter.setOnItemClickListener(StoryItemClickListener(this, chapterAdapter, 0))

            //底部播放控制器
            binding.mclControl.ivStatus.clickDelay {
                AppConfig.player.playOrPause()
            }

            binding.mclControl.ivClose.clickDelay {
                mediaController.state = BottomSheetBehavior.STATE_HIDDEN
            }

            binding.mclControl.clControl.clickDelay {
                showBottomControl()
            }

            // Toggles between collapsed and expanded. In any other state, such as hidden, dragging
            // or settling, the tap does nothing.
            binding.mclControl.ivList.clickDelay {
                mediaController.apply {
                    if (state == BottomSheetBehavior.STATE_COLLAPSED) {
                        state = BottomSheetBehavior.STATE_EXPANDED
                    } else if (state == BottomSheetBehavior.STATE_EXPANDED) {
                        state = BottomSheetBehavior.STATE_COLLAPSED
                    }
                }
            }
        }

    }

    /**
     * super hands the press to the dispatcher, whose callback from initView finishes the activity;
     * the event is logged afterwards.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        logFirebaseEvent("Story_Home_Book_Back_Click")
    }

    /**
     * Builds one MusicData per row of the given adapter in its order, so position indexes the same
     * chapter in the new list. Every track carries the story's introduction and cover, with the
     * chapter's idx as its id. hasPlayed is set first so later redraws show the refresh icon
     * instead of play.
     */
    fun playChapters(adapter: RvAdapter, position: Int) {
        hasPlayed = true
        logFirebaseEvent("Story_Home_Book_Show")
        showBottomControl()
        val musicDatas = ArrayList<MusicData>()
        adapter.data.forEach { chapterEntity ->
            musicDatas.add(
                MusicData(
                    MusicCategory.STORY.id, //音乐分类id
                    story?.introduce ?: "", //音乐简介
                    chapterEntity.duration.toInt(), //音乐时长
                    story?.coverUrl ?: "",//icon
                    chapterEntity.idx, //音乐id
                    chapterEntity.title, //音乐标题
                    0,
                    "",
                    chapterEntity.soundUrl
                )
            )
        }

        // The saved play mode is looked up by enum name before playing; valueOf throws
        // IllegalArgumentException for a name that matches no PlayMode constant.
        AppConfig.player.playModeResult.value = PlayMode.valueOf(SettingsCache.musicPlayMode)
        AppConfig.play(
            AppConfig.createCategoryData(
                MusicCategory.STORY,
                story!!.name,
                musicDatas
            ), position
        )
    }

    /**
     * When playing, it shows pause, reveals the sheet and spins the track cover. When not playing,
     * it spins a refresh icon once hasPlayed is set and shows play before that. In both cases it
     * rewrites the titles from the current category and track, then refreshes both lists.
     */
    fun updatePlayControl(isPlaying: Boolean) {
        binding.mclControl.apply {
            if (isPlaying) {
                ivStatus.clearAnimation()
                ivStatus.setImageResource(R.drawable.svg_pause2)
                binding.bottomControl.isVisible = true
                // 如果图片为空
                val data = AppConfig.player.currentMusic()?.cover ?: story?.coverUrl
                Glide.with(mivChapterListIcon).load(data).into(mivChapterListIcon)
                mivChapterListIcon.startAnimation(createRotateAnimation())
            } else {
                ivStatus.clearAnimation()
                if (hasPlayed) {
                    ivStatus.setImageResource(R.drawable.svg_refresh)
                    ivStatus.startAnimation(createRotateAnimation())
                } else ivStatus.setImageResource(R.drawable.svg_play2)
                mivChapterListIcon.clearAnimation()
            }
            mtvSubTitle.text = AppConfig.currentCategoryData()?.name
            tvTitle.text = AppConfig.player.currentMusic()?.title
        }
        // Rebuilds the sheet list and redraws the page list so each row's icon is recomputed in
        // convert.
        updateChapterList(false)
        playerAdapter.notifyDataSetChanged()
    }

    /**
     * Maps each track of the current category to a ChapterEntity whose idx is its index in that
     * list. With no current category the list is empty, which clears the sheet. With readOnly the
     * built list is discarded and only a redraw happens; every call here passes false.
     */
    private fun updateChapterList(readOnly: Boolean) {
        val chapters = ArrayList<ChapterEntity>()
        AppConfig.currentCategoryData()?.musics?.forEachIndexed { index, music ->
            ChapterEntity(index, music.url, music.name, music.duration.toLong()).apply {
                chapters.add(this)
            }
        }
        if (readOnly) {
            chapterAdapter.notifyDataSetChanged()
        } else {
            chapterAdapter.setList(chapters)
        }
    }


    companion object {
        /**
         * Puts only the id, so the story must already be in StoryRepository's cache or initView
         * finishes the activity.
         */
        fun start(context: Context, id: Int) {
            context.startActivity(Intent(context, StoryDetailsActivity::class.java).apply {
                putExtra("key_story_id", id)
            })
        }

        /**
         * Returns a fresh animation on each call: one full turn about the view's centre every 5
         * seconds, repeating until clearAnimation.
         */
        fun createRotateAnimation(): RotateAnimation {
            //参1 2为旋转开始与结束值 ,参3 4为X坐标的模式与数值，参5 6为Y坐标的模式与数值
            return RotateAnimation(
                0f,
                360f,
                Animation.RELATIVE_TO_SELF,
                0.5f,
                Animation.RELATIVE_TO_SELF,
                0.5f
            ).apply {
                duration = 5000L
                interpolator = LinearInterpolator()
                repeatCount = Animation.INFINITE
            }
        }
    }

    //播放列表的adapter
    inner class RvAdapter :
        BaseQuickAdapter<ChapterEntity, BaseViewHolder>(R.layout.item_story_chapter) {
        /**
         * Inner, so rows read the activity's hasPlayed. A row matches the current track by
         * soundUrl: it shows the animated icon while playing, a spinning refresh icon when paused
         * after a play here, and the static icon otherwise. The old animation is cleared first
         * because a recycled holder may still carry another row's spin.
         */
        override fun convert(
            holder: BaseViewHolder,
            item: ChapterEntity
        ) {
            holder.getView<View>(R.id.iv_icon).clearAnimation()
            AppConfig.player.run {
                if (currentMusic()?.url == item.soundUrl) {
                    if (isPlaying()) {
                        holder.setVisible(R.id.iv_icon, false)
                        holder.setVisible(R.id.iv_icon_anim, true)
                    } else if (hasPlayed) {
                        holder.setVisible(R.id.iv_icon_anim, false)
                        holder.setVisible(R.id.iv_icon, true)
                        holder.setImageResource(R.id.iv_icon, R.drawable.svg_refresh)
                        holder.getView<View>(R.id.iv_icon).startAnimation(createRotateAnimation())
                    } else {
                        holder.setImageResource(R.id.iv_icon, R.drawable.svg_audio_frequency)
                        holder.setVisible(R.id.iv_icon_anim, false)
                        holder.setVisible(R.id.iv_icon, true)
                    }
                }else{
                    holder.setImageResource(R.id.iv_icon, R.drawable.svg_audio_frequency)
                    holder.setVisible(R.id.iv_icon_anim, false)
                    holder.setVisible(R.id.iv_icon, true)
                }
            }
            // Numbers rows from 1 by their adapter position, not by the chapter's idx.
            holder.setText(R.id.tv_name, "${holder.adapterPosition + 1}.${item.title}")
            holder.setText(
                R.id.tv_duration,
                context.getString(
                    R.string.blood_pressure_Sleep_Content58,
                    if (item.duration % 60 > 0) {
                        item.duration / 60 + 1
                    } else {
                        item.duration / 60
                    }.toString()
                )
            )
        }
    }

}
