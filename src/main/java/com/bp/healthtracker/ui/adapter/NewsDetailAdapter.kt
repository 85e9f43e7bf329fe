/*
 * Binds a news detail screen made of mixed rows: headline, body text, inline images, a web-view
 * video, a voice player, divider lines, a view-all row and recommended articles with or without a
 * picture. The init block maps each DataType ordinal to a layout, and convert branches on the
 * holder's view type. Images load through Glide, with NewsImageLoadCallback and ImageResizeTask
 * sizing views later through shared Ref holders and this adapter. The voice row is redrawn through
 * the payload overload of convert from VoiceBean actions. isAuto makes the first voice bind behave
 * differently from later ones.
 */
package com.bp.healthtracker.ui.adapter

import android.text.TextUtils
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.SeekBar
import androidx.core.content.ContextCompat
import androidx.core.view.OneShotPreDrawListener
import app.anim.DateUtils
import app.codec.MusicProgressEvent
import app.sleep.MusicSeekBarListener
import com.bp.healthtracker.R
import com.bp.healthtracker.db.entity.NewsEntity
import com.bp.healthtracker.model.DataType
import com.bp.healthtracker.model.InfoDetailBean
import com.bp.healthtracker.model.VoiceAction
import com.bp.healthtracker.model.VoiceBean
import com.bp.healthtracker.ui.widget.NewsWebView
import app.medication.LoadingListener
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.common.android.flowbus.ApplicationScopeViewModelProvider
import com.bumptech.glide.request.RequestOptions
import kotlin.jvm.internal.Ref
import notice.ImageResizeTask
import notice.NewsImageLoadCallback
import transformation.ScaleTransformation
import app.util.DimensionUtils

class NewsDetailAdapter : BaseDataAdapter<InfoDetailBean<NewsEntity>, BaseViewHolder>() {

    /**
     * Starts false and is set true on the first voice row bind. Later binds post an INIT event
     * instead of clicking play again. No shown code resets it.
     */
    var isAuto = false

    init {
        // Clicks on these three view ids go to the adapter's child-click listener, which is why
        // performClick on iv_play further down acts like a user tap.
        addChildClickViewIds(R.id.cl_item, R.id.tv_view_all, R.id.iv_play)
        addItemType(DataType.Data.ordinal, R.layout.item_news_detail_content)
        addItemType(DataType.Data_Image.ordinal, R.layout.item_news_details_image)
        addItemType(DataType.Data_Video.ordinal, R.layout.item_news_details_video)
        addItemType(DataType.Data_Voice.ordinal, R.layout.item_news_details_voice)
        addItemType(DataType.Head.ordinal, R.layout.item_news_details_head)
        addItemType(DataType.Data_Line_14.ordinal, R.layout.item_news_details_line)
        addItemType(DataType.Data_Line_0_5.ordinal, R.layout.item_news_details_line_0_5)
        addItemType(DataType.Data_ViewALL.ordinal, R.layout.item_news_details_viewall)
        addItemType(DataType.Data_Recommend.ordinal, R.layout.item_news_details_recommend)
        addItemType(
            DataType.Data_Recommend_NoImage.ordinal,
            R.layout.item_news_details_recommend_no_image
        )
    }

    override fun getItemId(position: Int): Long {
        // Reads only info, not the newsEntity fallback used elsewhere, so every row with a null
        // info or newsId reports id 0.
        return data[position].info?.newsId ?: 0L
    }

    override fun getPlaceId(data: InfoDetailBean<NewsEntity>): String {
        // A null placeID becomes an empty string.
        return data.placeID ?: ""
    }

    override fun convert(holder: BaseViewHolder, item: InfoDetailBean<NewsEntity>) {
        // The base class runs first, then the branch below for this row's view type. A view type
        // with no branch gets only the base call.
        super.convert(holder, item)
        if (holder.itemViewType == DataType.Head.ordinal) {
            // Prefers info and falls back to newsEntity, the same rule as the netInfo extension in
            // the companion.
            val info = item.info ?: item.newsEntity
            holder.setText(R.id.tv_title, info?.title)
            holder.setText(R.id.tv_media_source, info?.mediaName)
            holder.setText(
                R.id.tv_date,
                formatTimeAgo(context, info?.publishTime ?: 0)
            )
            // mediaIcon是个url
            if (!TextUtils.isEmpty(info?.mediaIcon)) {
                // With an empty or null icon URL nothing is loaded, and only the background is set
                // to c2.
                Glide.with(context)
                    .load(info?.mediaIcon)
                    .into(holder.getView<ImageView>(R.id.iv_media_source))
            } else {
                (holder.getView(R.id.iv_media_source) as ImageView).setBackgroundResource(R.color.c2)
            }
        } else if (holder.itemViewType == DataType.Data_Image.ordinal) {
            val info = item.info ?: item.newsEntity
            // A ratio is applied up front only when isSameImage holds. Otherwise whRef starts null.
            val isSameImage = item.imageUrl == (info?.listPreImage ?: "")
            val wh =
                if (isSameImage) info?.wHProportion
                else null
            val whRef = Ref.ObjectRef<Float?>()
            whRef.element = wh
            // 对手动设置的设置西宽高进行处理
            whRef.element?.let {
                val imageView: ImageView = holder.getView(R.id.iv_image)
                val layoutParams = imageView.layoutParams as ViewGroup.MarginLayoutParams
                // Width is the screen width minus twice the list's start margin. For example, a
                // 1080 px screen with a 16 px margin gives 1048, and a ratio of 0.75 gives a
                // height of 786. The view gets this size before the load starts, so the
                // placeholder already fills it.
                val width =
                    DimensionUtils.getScreenWidth(
                        context
                    ) - ((recyclerView?.layoutParams as? ViewGroup.MarginLayoutParams)?.marginStart ?: 0) * 2
                layoutParams.width = width
                layoutParams.height = (width * it).toInt()
                imageView.layoutParams = layoutParams
            }
            // The callback gets the same whRef, so it can tell whether a ratio was already
            // applied. It also gets the entity wrapped in its own Ref.
            Glide.with(context).asBitmap().load(item.imageUrl)
                .placeholder(R.drawable.layer_load_placeholder_trans)
                .listener(
                    NewsImageLoadCallback(
                        whRef,
                        holder,
                        this,
                        isSameImage,
                        Ref.ObjectRef<NewsEntity?>().also { it.element = info }
                    )
                ).into(holder.getView<ImageView>(R.id.iv_image))
        } else if (holder.itemViewType == DataType.Data_Video.ordinal) {
            val info = item.info ?: item.newsEntity
            // A video already marked ready hides the placeholder group at once instead of waiting
            // for the timer below.
            if (item.isVideoReady) {
                holder.setVisible(R.id.group_placeholder, false)
            }
            (Glide.with(context)
                .asBitmap()
                .load(info?.listPreImage)
                .placeholder(R.drawable.layer_load_placeholder_trans))
                .into(holder.getView<ImageView>(R.id.iv_image))
            // A null videoUrl loads an empty string.
            holder.getView<NewsWebView>(R.id.web_view)
                .loadUrl(info?.videoUrl ?: "")
            holder.getView<NewsWebView>(R.id.web_view).setProgressListener(object : LoadingListener {
                override fun isReady() {}

                override fun setProgress(value: Int) {
                    // Progress is stored on the bean, not on the view.
                    item.videoViewProgress = value
                }
            })
            // Hides the placeholder after 2500 ms however far the page has loaded.
            holder.getView<NewsWebView>(R.id.web_view).postDelayed({
                holder.setVisible(R.id.group_placeholder, false)
            }, 2500)
        } else if (holder.itemViewType == DataType.Data.ordinal) {
            holder.setText(R.id.tv_content, item.splitContent)
        } else if (holder.itemViewType == DataType.Data_Recommend.ordinal) {
            val netInfo = Ref.ObjectRef<NewsEntity?>()
            netInfo.element = item.info ?: item.newsEntity
            bindEntity(holder, netInfo.element)
            val wh = netInfo.element?.wHProportion
            // A null ratio or one above 1 (for example 1.5) takes the plain crossfade load with
            // iv_image_wh hidden. A ratio of 1 or less (for example 0.8) takes the scaled path.
            if (wh == null || wh > 1f) {
                holder.setVisible(R.id.iv_image_wh, false)
                (Glide.with(context)
                    .load(netInfo.element?.listPreImage)
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .placeholder(R.drawable.layer_load_placeholder_trans))
                    .into(holder.getView<ImageView>(R.id.iv_image))
            } else {
                // <=1 比例大看高
                holder.setVisible(R.id.iv_image_wh, true)
                // Clears any drawable a recycled holder still shows before the resize task fills
                // it.
                holder.setImageDrawable(R.id.iv_image_wh, null)
                (Glide.with(context)
                    .load(netInfo.element?.listPreImage)
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .placeholder(R.drawable.layer_load_placeholder_trans))
                    .apply(
                        RequestOptions.bitmapTransform(
                            ScaleTransformation(
                                80,
                                1
                            )
                        )
                    ).into(holder.getView<ImageView>(R.id.iv_image))
                // The listener fires once before the next draw, after layout, so ImageResizeTask
                // sees measured view sizes together with the ratio and the entity Ref.
                OneShotPreDrawListener.add(holder.getView(R.id.iv_image), ImageResizeTask(holder.getView(R.id.iv_image), holder.getView(
                    R.id.iv_image_wh), wh, this, netInfo, 1) )
            }
            // A null entity or isHasMedia hides the play icon.
            holder.setVisible(R.id.iv_play, netInfo.element?.isHasMedia ?: false)
            // The icon resource is set only when info is non-null. The newsEntity fallback is not
            // used here.
            item.info?.let {
                holder.setImageResource(R.id.iv_play, it.mediaIconRes)
            }
        } else if (holder.itemViewType == DataType.Data_Recommend_NoImage.ordinal) {
            bindEntity(holder, item.info ?: item.newsEntity)
        } else if (holder.itemViewType == DataType.Data_Voice.ordinal) {
            // Keeps this holder out of the recycling pool, so the player views stay bound.
            holder.setIsRecyclable(false)
            (holder.getView(R.id.seek_bar) as SeekBar).setOnSeekBarChangeListener(
                MusicSeekBarListener(1)
            )
            // 第一次自动播放
            if (!isAuto) {
                (holder.getView(R.id.iv_play) as View).performClick()
                // Set after the click, so only the first bind auto-plays.
                isAuto = true
            } else {
                val event = MusicProgressEvent(VoiceBean(VoiceAction.INIT))
                // Later binds post an INIT VoiceBean on the application-scope bus, keyed by the
                // event class name.
                val eventBus = ApplicationScopeViewModelProvider.getEventBusCore()
                eventBus.postEvent(event, MusicProgressEvent::class.java.name)
            }
        }
    }

    fun bindEntity(holder: BaseViewHolder, netInfo: NewsEntity?) {
        // A null entity returns before any view is touched, so a reused holder keeps its old text.
        if (netInfo == null) return
        // isRead equal to 1 shows the title in t3, and any other value shows it in t1.
        holder.setTextColor(
            R.id.tv_title,
            ContextCompat.getColor(context, if (netInfo.isRead == 1) R.color.t3 else R.color.t1)
        )
        holder.setText(R.id.tv_title, netInfo.title)
        holder.setText(R.id.tv_media_source, netInfo.mediaName)
        holder.setText(
            R.id.tv_date,
            formatTimeAgo(context, netInfo.publishTime)
        )
        Glide.with(context)
            .load(netInfo.mediaIcon)
            .into(holder.getView<ImageView>(R.id.iv_media_source))
    }

    override fun convert(
        holder: BaseViewHolder,
        item: InfoDetailBean<NewsEntity>,
        payloads: List<Any>
    ) {
        // Only voice rows with at least one payload are handled here, and only the first payload
        // is read. A non-VoiceBean payload changes nothing.
        if (holder.itemViewType == DataType.Data_Voice.ordinal && payloads.isNotEmpty()) {
            val payload = payloads[0]
            if (payload is VoiceBean) {
                val bean = payload
                if (bean.action == VoiceAction.INIT) {
                    (holder.getView(R.id.seek_bar) as SeekBar).max = bean.max
                    holder.setText(
                        R.id.tv_time,
                        "${DateUtils.formatDuration(0L)}/${DateUtils.formatDuration(bean.max * 1000L)}"
                    )
                } else if (bean.action == VoiceAction.PLAY) {
                    // PLAY and PROGRESS show svg_details_suspend, and PAUSE shows
                    // svg_details_suspend2.
                    holder.setImageResource(R.id.iv_play, R.drawable.svg_details_suspend)
                } else if (bean.action == VoiceAction.PAUSE) {
                    holder.setImageResource(R.id.iv_play, R.drawable.svg_details_suspend2)
                } else if (bean.action == VoiceAction.PROGRESS) {
                    val seekBar = holder.getView(R.id.seek_bar) as SeekBar
                    // The total comes from the seek bar's max set by the last INIT. For example,
                    // progress 30 with max 180 formats 30000 ms and 180000 ms.
                    holder.setText(
                        R.id.tv_time,
                        "${DateUtils.formatDuration((bean.progress) * 1000L)}/${DateUtils.formatDuration(seekBar.max * 1000L)}"
                    )
                    holder.setImageResource(R.id.iv_play, R.drawable.svg_details_suspend)
                    seekBar.progress = bean.progress
                }
            }
        } else {
            // Every other row, and any voice update with no payload, falls through to the base
            // handling.
            super.convert(holder, item, payloads)
        }
    }

    companion object {
        /**
         * Extension giving the entity with info first and newsEntity as the fallback.
         */
        val InfoDetailBean<NewsEntity>.netInfo: NewsEntity? get() = info ?: newsEntity
    }

}
