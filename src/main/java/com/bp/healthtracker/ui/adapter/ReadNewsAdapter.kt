/*
 * Binds news rows from InfoDetailBean items, with three row layouts keyed by DataType ordinals and
 * clicks on the card, view-all and play views. In a full bind, super.convert runs first. Both
 * recommend types then get text from bindNews, and image rows choose a transformed or plain load
 * by the entity's width/height proportion. The payload overload refreshes voice rows in place, and
 * an INIT payload must come before PROGRESS payloads so the seek bar's max holds the total time.
 */
package com.bp.healthtracker.ui.adapter

import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.SeekBar
import androidx.core.view.OneShotPreDrawListener
import app.anim.DateUtils
import com.bp.healthtracker.R
import com.bp.healthtracker.db.entity.NewsEntity
import com.bp.healthtracker.model.DataType
import com.bp.healthtracker.model.InfoDetailBean
import com.bp.healthtracker.model.VoiceAction
import com.bp.healthtracker.model.VoiceBean
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import notice.ImageResizeTask
import transformation.ScaleTransformation

class ReadNewsAdapter : BaseDataAdapter<InfoDetailBean<NewsEntity>, BaseViewHolder>() {
    init {
        // Child click ids send taps on these views to the adapter's child click listener.
        addChildClickViewIds(R.id.cl_item)
        addChildClickViewIds(R.id.tv_view_all)
        addChildClickViewIds(R.id.iv_play)
        addItemType(DataType.Data_Line_0_5.ordinal, R.layout.item_news_details_line_0_5)
        addItemType(DataType.Data_Recommend.ordinal, R.layout.item_read_news)
        addItemType(DataType.Data_Recommend_NoImage.ordinal, R.layout.item_read_news_no_image)
    }

    companion object {
        /**
         * Prefers info and falls back to newsEntity; the result is null only when both are null,
         * and then bindNews does nothing.
         */
        fun resolveNewsEntity(bean: InfoDetailBean<NewsEntity>): NewsEntity? {
            return bean.info ?: bean.newsEntity
        }
    }

    override fun getPlaceId(item: InfoDetailBean<NewsEntity>): String {
        return item.placeID
    }

    override fun convert(helper: BaseViewHolder, item: InfoDetailBean<NewsEntity>) {
        super.convert(helper, item)
        if (helper.itemViewType == DataType.Data_Recommend.ordinal) {
            bindNews(helper, resolveNewsEntity(item))
            val whProportion = resolveNewsEntity(item)?.wHProportion
            // Proportions of 1 or less, and also NaN because the negated comparison is true for
            // it, take the overlay path. For example, 0.75 shows iv_image_wh, while 1.5 takes the
            // plain load below.
            if (whProportion != null && !(whProportion > 1f)) {
                helper.setVisible(R.id.iv_image_wh, true)
                // Clearing the overlay keeps a recycled holder from showing the previous row's
                // drawable.
                helper.setImageDrawable(R.id.iv_image_wh, null)
                Glide.with(context).load(resolveNewsEntity(item)?.listPreImage)
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .placeholder(R.drawable.layer_load_placeholder_trans)
                    .apply(RequestOptions.bitmapTransform(ScaleTransformation(80, 1)))
                    .into(helper.getView<View>(R.id.iv_image) as ImageView)
                val imageView = helper.getView<View>(R.id.iv_image)
                val imageViewWh = helper.getView<View>(R.id.iv_image_wh) as ImageView
                // runs once, right before the image view is first drawn
                OneShotPreDrawListener.add(
                    imageView,
                    ImageResizeTask(imageView, imageViewWh, whProportion, this, item, 2)
                )
            } else {
                helper.setVisible(R.id.iv_image_wh, false)
                Glide.with(context).load(resolveNewsEntity(item)?.listPreImage)
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .placeholder(R.drawable.layer_load_placeholder_trans)
                    .into(helper.getView<View>(R.id.iv_image) as ImageView)

            }
            // Unlike the text and image, the play icon reads only info. When info is null the icon
            // is hidden and its drawable is left as it was.
            helper.setVisible(R.id.iv_play, item.info?.isHasMedia ?: false)
            item.info?.mediaIconRes?.let { mediaIconRes ->
                helper.setImageResource(R.id.iv_play, mediaIconRes)
            }

        } else if (helper.itemViewType == DataType.Data_Recommend_NoImage.ordinal) {
            bindNews(helper, resolveNewsEntity(item))
        }
    }

    fun bindNews(helper: BaseViewHolder, newsEntity: NewsEntity?) {
        // A null entity leaves the title, source, date and source icon views untouched.
        newsEntity?.let { news ->
            helper.setText(R.id.tv_title, news.title)
            helper.setText(R.id.tv_media_source, news.mediaName)
            helper.setText(R.id.tv_date, BaseDataAdapter.formatTimeAgo(context, news.publishTime))
            Glide.with(context).load(news.mediaIcon).into(helper.getView<View>(R.id.iv_media_source) as ImageView)

        }
    }

    override fun convert(holder: BaseViewHolder, item: InfoDetailBean<NewsEntity>, payloads: List<Any>) {
        // Only the first payload is read, and only for voice rows; every other case goes to the
        // base partial bind.
        if (holder.itemViewType == DataType.Data_Voice.ordinal && payloads.isNotEmpty()) {
            val action = payloads[0]
            if (action is VoiceBean) {
                if (action.action == VoiceAction.INIT) {
                    val seekBar = holder.getView<SeekBar>(R.id.seek_bar)
                    // max is in seconds: it becomes the seek bar range and, times 1000, the total
                    // time, so max 90 formats durations of 0 and 90000.
                    seekBar.max = action.max
                    holder.setText(
                        R.id.tv_time,
                        DateUtils.formatDuration(0L) + "/" + DateUtils.formatDuration(action.max * 1000L)
                    )
                } else if (action.action == VoiceAction.PLAY) {
                    // PLAY and PAUSE only swap the play button drawable.
                    holder.setImageResource(
                        R.id.iv_play,
                        R.drawable.svg_details_suspend
                    )
                } else if (action.action == VoiceAction.PAUSE) {
                    holder.setImageResource(
                        R.id.iv_play,
                        R.drawable.svg_details_suspend2
                    )
                } else if (action.action == VoiceAction.PROGRESS) {
                    // The total is read back from seekBar.max, so it reflects the last INIT;
                    // before any INIT it is the bar's default max.
                    val seekBar = holder.getView<SeekBar>(R.id.seek_bar) as ProgressBar
                    holder.setText(
                        R.id.tv_time,
                        DateUtils.formatDuration(action.progress * 1000L) + "/" + DateUtils.formatDuration(
                            seekBar.max * 1000L
                        )
                    )
                    // Every progress tick also sets the playing drawable, so the button shows the
                    // playing state even without a PLAY payload.
                    holder.setImageResource(
                        R.id.iv_play,
                        R.drawable.svg_details_suspend
                    )
                    seekBar.progress = action.progress
                }
            }
        } else {
            super.convert(holder, item, payloads)
        }
    }
}
