/*
 * Binds a weather screen's news list using three registered layouts, chosen by DataType ordinal.
 * These are a card with a preview image, a text card showing the article content, and a card
 * naming the media type. Rows without a news entity bind nothing beyond the base class. Image
 * cards with a width-to-height proportion of at most 1 add a second image view, which an
 * ImageResizeTask handles once before its next draw. Every news layout uses bindNewsInfo for
 * title, read colour, source, age and source icon, and payload binds rerun only that method.
 */
package com.bp.healthtracker.ui.adapter

import android.text.TextUtils
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import android.widget.ImageView

import androidx.core.content.ContextCompat
import androidx.core.view.OneShotPreDrawListener

import com.bp.healthtracker.R
import com.bp.healthtracker.model.DataType
import com.bp.healthtracker.model.NewsBean
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.chad.library.adapter.base.viewholder.BaseViewHolder

import app.exception.StringUtils
import notice.ImageResizeTask
import com.bumptech.glide.request.RequestOptions
import transformation.ScaleTransformation

class WeatherNewsAdapter : BaseDataAdapter<NewsBean, BaseViewHolder>() {

    init {
        addChildClickViewIds(R.id.cl_item)
        addItemType(DataType.Data.ordinal, R.layout.item_news_weather)
        addItemType(DataType.Data_NoImage.ordinal, R.layout.item_news_no_media_weather)
        addItemType(
            DataType.Data_NoImage_HasMedia.ordinal,
            R.layout.item_news_media_no_image_weather
        )
    }

    override fun getItemId(position: Int): Long {
        // A null news gives id 0.
        return data[position].news?.newsId ?: 0L

    }

    override fun getPlaceId(item: NewsBean): String {
        // Built by StringUtils.concatIntString from item.adPosition and the fixed string
        // "NewsList_Tile_".
        return StringUtils.concatIntString(
            item.adPosition,
            "NewsList_Tile_"
        )
    }

    override fun convert(holder: BaseViewHolder, item: NewsBean) {
        super.convert(holder, item)
        // Returning here skips every branch below, More_RADIUS0 included, whenever item.news is
        // null.
        val entity = item.news ?: return
        if (holder.itemViewType == DataType.Data.ordinal) {
            bindNewsInfo(holder, item)
            val wHProportion = entity.wHProportion
            val imageView = holder.getView<ImageView>(R.id.iv_image)
            // A null proportion, or one above 1 such as 1.5, gets a plain load with iv_image_wh
            // hidden. At most 1, such as 0.75, gets the preview through ScaleTransformation plus a
            // visible, emptied iv_image_wh. Both paths show layer_error_placeholder if the load
            // fails.
            if (wHProportion == null || wHProportion > 1.0f) {
                holder.setVisible(R.id.iv_image_wh, false)
                Glide.with(context).load(entity.listPreImage)
                    .transition(
                        DrawableTransitionOptions.withCrossFade()
                    )
                    .placeholder(
                        R.drawable.layer_load_placeholder_trans
                    )
                    .error(R.drawable.layer_error_placeholder)
                    .into(imageView)
            } else {
                holder.setVisible(R.id.iv_image_wh, true)
                // Removes any drawable left in iv_image_wh from an earlier binding of this
                // recycled holder.
                holder.setImageDrawable(R.id.iv_image_wh, null)
                Glide.with(context).load(entity.listPreImage)
                    .transition(
                        DrawableTransitionOptions.withCrossFade()
                    )
                    .placeholder(
                        R.drawable.layer_load_placeholder_trans
                    )
                    .error(R.drawable.layer_error_placeholder).apply(
                        RequestOptions.bitmapTransform(
                            ScaleTransformation(
                                80, 1
                            )
                        )
                    )
                    .into(imageView)
                val coverImage = holder.getView<ImageView>(R.id.iv_image_wh)

                // The listener is attached to iv_image_wh itself, and that same view is passed as
                // both of the first two arguments. It runs once before that view's next draw and
                // then removes itself.
                OneShotPreDrawListener.add(
                    coverImage,

                    ImageResizeTask(
                        coverImage, coverImage, wHProportion, this, entity, 5
                    )
                )
            }

            // Icon and visibility are both set on every bind, so a recycled row reflects the
            // current entity.
            holder.setImageResource(R.id.iv_play, entity.mediaIconRes)
            holder.setVisible(R.id.iv_play, entity.isHasMedia)
        } else if (holder.itemViewType == DataType.Data_NoImage.ordinal) {
            bindNewsInfo(holder, item)
            // Reads item.news again, which here is the same non-null value as entity.
            holder.setText(R.id.tv_content, item.news?.content)
        } else if (holder.itemViewType == DataType.Data_NoImage_HasMedia.ordinal) {
            bindNewsInfo(holder, item)
            holder.setText(R.id.tv_media_n, entity.mediaTypeName)
        } else if (holder.itemViewType == DataType.More_RADIUS0.ordinal) {
            // Shows a fixed string resource; this row binds no news fields.
            holder.setText(R.id.tv_more, R.string.blood_pressure_News_View)
        }
    }

    fun bindNewsInfo(holder: BaseViewHolder, bean: NewsBean) {

        // An isRead of 1 dims the title to t3, and any other value, including a missing news, uses
        // t1.
        holder.setTextColor(
            R.id.tv_title, ContextCompat.getColor(
                context, if (bean.news?.isRead == 1) {
                    R.color.t3
                } else {
                    R.color.t1
                }
            )
        )
        holder.setText(R.id.tv_title, bean.news?.title)
        holder.setText(R.id.tv_media_source, bean.news?.mediaName)
        // A null publishTime is passed to formatTimeAgo as 0L.
        holder.setText(
            R.id.tv_date, BaseDataAdapter.formatTimeAgo(
                context, bean.news?.publishTime ?: 0L
            )
        )
        // A null or empty mediaIcon cancels any Glide load on iv_media_source, so a recycled row
        // does not keep a previous icon, and sets the c2 colour as its background.
        if (!TextUtils.isEmpty(bean.news?.mediaIcon)) {
            Glide.with(context).load(bean.news?.mediaIcon)
                .into(holder.getView<ImageView>(R.id.iv_media_source))
        } else {
            Glide.with(context).clear(holder.getView<ImageView>(R.id.iv_media_source))
            holder.getView<ImageView>(R.id.iv_media_source)
                .setBackgroundResource(R.color.c2)
        }
    }

    override fun convert(holder: BaseViewHolder, item: NewsBean, payloads: List<Any>) {
        super.convert(holder, item, payloads)
        // Payload binds refresh only the fields bindNewsInfo sets, and skip rows without news.
        if (item.news != null) {
            bindNewsInfo(holder, item)
        }
    }

}
