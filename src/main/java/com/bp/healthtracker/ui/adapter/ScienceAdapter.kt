/*
 * Binds ScienceBean rows for article lists. The list place id given to the constructor chooses the
 * article and news layouts, and displayMode 0 sizes article and ad cells as half-screen tiles.
 * Article rows show a title, a parsed background colour and an icon. News rows share one binding
 * for title, source, age and read colour, and image news rows choose a transformed or plain load
 * by width/height proportion. getPlaceId and getItemId derive each row's placement id and item id
 * from listPlaceId, adPrefix, adPosition and the news entity.
 */
package com.bp.healthtracker.ui.adapter

import android.graphics.Color
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.core.view.OneShotPreDrawListener
import com.bp.healthtracker.R
import com.bp.healthtracker.db.entity.NewsEntity
import com.bp.healthtracker.model.DataType
import com.bp.healthtracker.model.ScienceBean
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import app.util.DimensionUtils
import com.bumptech.glide.request.RequestOptions
import notice.ImageResizeTask
import transformation.ScaleTransformation

/**
 * Articles
 */
class ScienceAdapter : BaseDataAdapter<ScienceBean, BaseViewHolder> {
    /**
     * Registers no item types and keeps the defaults: displayMode 0, no listPlaceId and an empty
     * adPrefix.
     */
    constructor() : super()

    /**
     * The body runs after the property initializers below, so these assignments take effect even
     * though they are declared first.
     */
    constructor(listPlaceId: String) : super() {
        addChildClickViewIds(R.id.cl_item)
        adPrefix = ""
        displayMode = 1
        this.listPlaceId = listPlaceId
        // Home, health and post lists use the home article layout; any other id, including the
        // result list, uses the result layout.
        if ("Science_Home_List_" == listPlaceId || "Science_Health_List_" == listPlaceId || "SciencePostList_" == listPlaceId) {
            addItemType(DataType.Data.ordinal, R.layout.item_articles_home)
        } else {
            addItemType(DataType.Data.ordinal, R.layout.item_articles_result)
        }
        // Only the result list uses the result news layouts; every other id uses the weather ones.
        if (listPlaceId != "Science_Result_List_") {
            addItemType(DataType.Data_Recommend_1.ordinal, R.layout.item_news_weather)
            addItemType(DataType.Data_Recommend_NoImage.ordinal, R.layout.item_news_no_media_weather)
        } else {
            addItemType(DataType.Data_Recommend_1.ordinal, R.layout.item_news_result)
            addItemType(DataType.Data_Recommend_NoImage.ordinal, R.layout.item_news_no_media_result)
        }

    }

    /**
     * 0:横向滑动
     * 1:竖向跟随页面滑动
     */
    var displayMode = 0

    /**
     * 除广告外的列表id前缀
     */
    var listPlaceId: String? = null

    /**
     * 广告id前缀
     */
    var adPrefix: String = ""

    override fun getItemId(position: Int): Long {
        // Rows without a newsEntity all report 0, so only news rows get distinct ids.
        val scienceBean = data[position]
        return scienceBean.newsEntity?.newsId ?: 0L
    }

    override fun getPlaceId(item: ScienceBean): String {
        // With an empty adPrefix or no news entity, the id is listPlaceId alone when adPosition is
        // -1, and otherwise listPlaceId plus the position, so Science_Home_List_ and 2 give
        // Science_Home_List_2. In all other cases it is adPrefix followed by adPosition.
        return if (TextUtils.isEmpty(adPrefix) || item.newsEntity == null) {
            if (item.adPosition == -1) listPlaceId ?: "" else listPlaceId + item.adPosition
        } else {
            adPrefix + item.adPosition
        }
    }

    override fun convert(helper: BaseViewHolder, item: ScienceBean) {
        // In horizontal mode, ad cells get a half-screen width before the base class binds the ad.
        // If 50 dp is 150 px on a 1080 px screen, the width is (1080 - 150) / 2 = 465 px.
        if (displayMode == 0 && helper.itemViewType == DataType.AD6.ordinal) {
            val rootView = helper.getView<View>(R.id.cl_ad)
            val layoutParams = rootView.layoutParams as ViewGroup.MarginLayoutParams
            layoutParams.width =
                (DimensionUtils.getScreenWidth(context) - DimensionUtils.dip2px(context, 50)) / 2
            layoutParams.height = 0
            rootView.layoutParams = layoutParams

            val itemView = helper.getView<View>(R.id.cl_item)
            val itemParams = itemView.layoutParams as ViewGroup.MarginLayoutParams
            // The outer item wraps its content, so its width follows the fixed-width child.
            itemParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
            itemView.layoutParams = itemParams
        }
        super.convert(helper, item)
        if (helper.itemViewType == DataType.Data.ordinal) {
            if (displayMode == 0) {
                val bgView = helper.getView<View>(R.id.iv_bg)
                val layoutParams = bgView.layoutParams as ViewGroup.MarginLayoutParams
                layoutParams.width =
                    (DimensionUtils.getScreenWidth(context) - DimensionUtils.dip2px(context, 50)) / 2
                layoutParams.height = 0
                bgView.layoutParams = layoutParams


                val itemView = helper.getView<View>(R.id.cl_item)
                val itemParams = itemView.layoutParams as ViewGroup.MarginLayoutParams
                itemParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
                itemView.layoutParams = itemParams
            }
            if (displayMode == 1) {
                item.articles?.content
            }
            helper.setText(R.id.tv_title, item.articles?.title)
            item.articles?.bgColor?.let { colorStr ->
                val color = try {
                    Color.parseColor(colorStr)
                } catch (e: Exception) {
                    Color.parseColor("#6572F2")
                }
                helper.setBackgroundColor(R.id.iv_bg, color)
            }
            item.articles?.imgUrl?.let { url ->
                Glide.with(context).load(url).transition(DrawableTransitionOptions.withCrossFade())
                    .into(helper.getView<View>(R.id.iv_icon) as ImageView)
            }
        } else if (helper.itemViewType == DataType.Data_Recommend_1.ordinal) {
            // Rows of this type must carry a newsEntity, or the !! throws NullPointerException.
            val newsEntity = item.newsEntity!!
            bindNewsItem(helper, newsEntity)
            val whProportion = newsEntity.wHProportion
            // Proportions of 1 or less, and NaN, take the overlay path with the scale
            // transformation; larger ones load plainly with the overlay hidden.
            if (whProportion != null && !(whProportion > 1f)) {
                helper.setVisible(R.id.iv_image_wh, true)
                // Clearing keeps a recycled holder from showing the previous row's overlay
                // drawable.
                helper.setImageDrawable(R.id.iv_image_wh, null)
                Glide.with(context).load(newsEntity.listPreImage)
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .placeholder(R.drawable.layer_load_placeholder_trans)
                    .apply(RequestOptions.bitmapTransform(ScaleTransformation(80, 1)))
                    .into(helper.getView<View>(R.id.iv_image) as ImageView)
                val imageView = helper.getView<View>(R.id.iv_image)
                val imageViewWh = helper.getView<View>(R.id.iv_image_wh) as ImageView
                // runs once, right before the image view is first drawn
                OneShotPreDrawListener.add(
                    imageView,
                    ImageResizeTask(imageView, imageViewWh, whProportion, this, newsEntity, 3)
                )
            } else {
                helper.setVisible(R.id.iv_image_wh, false)
                Glide.with(context).load(newsEntity.listPreImage)
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .placeholder(R.drawable.layer_load_placeholder_trans)
                    .into(helper.getView<View>(R.id.iv_image) as ImageView)
            }
            helper.setVisible(R.id.iv_play, newsEntity.isHasMedia)
            newsEntity.mediaIconRes?.let { mediaIconRes ->
                helper.setImageResource(R.id.iv_play, mediaIconRes)
            }
        } else if (helper.itemViewType == DataType.Data_Recommend_NoImage.ordinal) {
            // A null entity skips the title and source bind but still sets tv_content to null
            // text.
            bindNewsItem(helper, item.newsEntity)
            helper.setText(R.id.tv_content, item.newsEntity?.content)
        }
    }

    fun bindNewsItem(helper: BaseViewHolder, newsEntity: NewsEntity?) {
        newsEntity?.let {
            // The title colour is set on every bind with an entity: t3 when isRead is 1 and t1
            // otherwise. As a result, a recycled holder does not keep the previous row's read
            // colour.
            helper.setTextColor(
                R.id.tv_title,
                ContextCompat.getColor(context, if (it.isRead == 1) R.color.t3 else R.color.t1)
            )

            helper.setText(R.id.tv_title, newsEntity.title)
            helper.setText(R.id.tv_media_source, newsEntity.mediaName)
            helper.setText(
                R.id.tv_date,
                BaseDataAdapter.formatTimeAgo(context, newsEntity.publishTime)
            )
            Glide.with(context).load(newsEntity.mediaIcon).into(helper.getView<View>(R.id.iv_media_source) as ImageView)
        }
    }
}
