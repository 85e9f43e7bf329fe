/*
 * Binds the rows of an article detail list, picking one of nine layouts from the DataType ordinal
 * each row reports as its view type. convert branches on that type and binds one of these: a text
 * paragraph, a header with source, title, coloured backdrop and icon, an inline image, a link, or
 * a news recommendation card with or without a preview image. Images load through Glide.
 * Recommendation cards with a width-to-height proportion of at most 1 also get a second image
 * view, which an ImageResizeTask handles once before the next draw. Both news card layouts use
 * bindNewsInfo for title, read state, source, age and source icon.
 */
package com.bp.healthtracker.ui.adapter

import android.graphics.Color
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import android.view.View
import android.widget.ImageView

import androidx.core.content.ContextCompat
import androidx.core.view.OneShotPreDrawListener

import com.bp.healthtracker.R
import com.bp.healthtracker.db.entity.ArticlesEntity
import com.bp.healthtracker.db.entity.NewsEntity
import com.bp.healthtracker.model.DataType
import com.bp.healthtracker.model.InfoDetailBean
import com.bp.healthtracker.ui.view.SourceInfoView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.chad.library.adapter.base.viewholder.BaseViewHolder

import app.story.CoverImageSizer
import app.log.AdPreferenceCodec
import notice.ImageResizeTask
import com.bumptech.glide.request.RequestOptions
import transformation.ScaleTransformation

class ScienceDetailAdapter :
    BaseDataAdapter<InfoDetailBean<ArticlesEntity>, BaseViewHolder>() {

    /** Half the gap between items, in px (set by the screen that builds the adapter). */
    var itemSpace = 0

    /**
     * Registers cl_item and tv_link as child click targets and maps each DataType ordinal to its
     * layout. convert compares holder.itemViewType against these same ordinals.
     */
    init {
        addChildClickViewIds(R.id.cl_item)
        addChildClickViewIds(R.id.tv_link)
        addItemType(DataType.Data.ordinal, R.layout.item_science_detail_content)
        addItemType(DataType.Head.ordinal, R.layout.item_science_desc_head)
        addItemType(DataType.Data_Image.ordinal, R.layout.item_science_details_image)
        addItemType(DataType.Data_Link.ordinal, R.layout.item_science_detail_link)
        addItemType(DataType.Data_Line_14.ordinal, R.layout.item_news_details_line)
        addItemType(DataType.Data_Recommend.ordinal, R.layout.item_articles_result)
        addItemType(DataType.Data_Line_0_5.ordinal, R.layout.item_news_details_line_0_5)
        addItemType(DataType.Data_Recommend_1.ordinal, R.layout.item_news_details_recommend)
        addItemType(DataType.Data_Recommend_NoImage.ordinal, R.layout.item_news_details_recommend_no_image)

    }

    override fun getItemId(position: Int): Long {
        // Every row whose newsEntity is null reports id 0, so only news rows get distinct ids.
        return data[position].newsEntity?.newsId ?: 0L
    }

    override fun getPlaceId(item: InfoDetailBean<ArticlesEntity>): String {
        // A null placeID becomes an empty string, so callers never receive null.
        return item.placeID ?: ""

    }

    override fun convert(holder: BaseViewHolder, item: InfoDetailBean<ArticlesEntity>) {
        super.convert(holder, item)
        if (holder.itemViewType == DataType.Data.ordinal) {
            holder.setText(R.id.tv_content, item.splitContent)
        } else if (holder.itemViewType == DataType.Head.ordinal) {
            val sourceInfoView = holder.getView<SourceInfoView>(R.id.view_source)
            // A missing quote, or info that is not an ArticlesEntity, gives the source view an
            // empty string.
            sourceInfoView.setup(
                (item.info as? ArticlesEntity?)?.quote ?: ""
            )

            holder.setText(R.id.tv_title, (item.info as? ArticlesEntity?)?.title)
            (item.info as? ArticlesEntity?)?.bgColor?.apply {

                // Color.parseColor throws on a string it cannot parse, such as "abc". The catch
                // swaps in the fixed fallback so a bad bgColor does not abort binding. This block
                // runs only when bgColor is non-null.
                val color = try {
                    Color.parseColor(this)
                } catch (e: Exception) {
                    Color.parseColor("#6572F2")
                }
                holder.setBackgroundColor(R.id.iv_bg, color)

            }


            (item.info as? ArticlesEntity?)?.imgUrl?.let {
                Glide.with(
                    context
                ).load(it).into(holder.getView<ImageView>(R.id.iv_icon))
            }

        }


        else if (holder.itemViewType == DataType.Data_Image.ordinal) {
            AdPreferenceCodec.logPressureDebug("ScienceDetailAdapter ScienceDetailAdapter ${item.imageUrl}")
            // Loads as a Bitmap and registers CoverImageSizer, given 1, the holder and this
            // adapter, as the request listener. Glide calls that listener before the result is set
            // into iv_image.
            Glide.with(context).asBitmap().load(item.imageUrl)
                .placeholder(
                    R.drawable.layer_load_placeholder_trans
                )
                .listener(CoverImageSizer(1, holder, this))
                .into(holder.getView<ImageView>(R.id.iv_image))
        } else if (holder.itemViewType == DataType.Data_Link.ordinal) {
            holder.setText(R.id.tv_link, item.title)
        } else if (holder.itemViewType == DataType.Data_Recommend.ordinal) {
            (item.info as? ArticlesEntity?)?.content

            holder.setText(R.id.tv_title, (item.info as? ArticlesEntity?)?.title)
            (item.info as? ArticlesEntity?)?.bgColor?.apply {

                // Same parse-with-fallback as the head row, applied to the recommendation card's
                // backdrop.
                val color = try {
                    Color.parseColor(this)

                } catch (e: Exception) {
                    Color.parseColor("#6572F2")
                }
                holder.setBackgroundColor(R.id.iv_bg, color)


            }

            (item.info as? ArticlesEntity?)?.imgUrl?.let {
                Glide.with(
                    context
                ).load(it).transition(DrawableTransitionOptions.withCrossFade())
                    .into(holder.getView<ImageView>(R.id.iv_icon))
            }
        } else if (holder.itemViewType == DataType.Data_Recommend_1.ordinal) {

            // Data_Recommend_1 rows must carry a newsEntity, because a null one throws here.
            val entity = item.newsEntity!!
            bindNewsInfo(holder, entity)


            val whProportion = entity.wHProportion
            // A proportion of at most 1, such as 0.75, takes the two-view path: iv_image gets the
            // preview through ScaleTransformation, and iv_image_wh is shown and emptied. A null
            // proportion, or one above 1 such as 1.5, loads the preview plainly and hides
            // iv_image_wh.
            if (whProportion != null && !(whProportion > 1.0f)) {
                holder.setVisible(R.id.iv_image_wh, true)
                // Clears any drawable a recycled holder still shows in iv_image_wh before the
                // resize task is queued.
                holder.setImageDrawable(R.id.iv_image_wh, null)
                Glide.with(context).load(entity.listPreImage)
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .placeholder(
                        R.drawable.layer_load_placeholder_trans
                    ).apply(
                        RequestOptions.bitmapTransform(
                            ScaleTransformation(
                                80, 1
                            )
                        )
                    )
                    .into(holder.getView<ImageView>(R.id.iv_image))

                val coverImage = holder.getView<ImageView>(R.id.iv_image_wh)
                val parent = holder.getView<View>(R.id.iv_image)
                // OneShotPreDrawListener runs the task once, just before iv_image's next draw when
                // its size is laid out, then removes itself.
                OneShotPreDrawListener.add(parent,
                    ImageResizeTask(
                        parent, coverImage, whProportion, this, entity, 4
                    )
                )
            } else {
                holder.setVisible(R.id.iv_image_wh, false)
                Glide.with(context).load(entity.listPreImage)
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .placeholder(
                        R.drawable.layer_load_placeholder_trans
                    )

                    .into(holder.getView<ImageView>(R.id.iv_image))
            }

            // Both are set on every bind, so a recycled card takes the current entity's play state
            // and icon.
            holder.setVisible(R.id.iv_play, entity.isHasMedia)
            holder.setImageResource(R.id.iv_play, entity.mediaIconRes)


        } else if (holder.itemViewType == DataType.Data_Recommend_NoImage.ordinal) {
            // newsEntity may be null here, in which case bindNewsInfo binds nothing.
            bindNewsInfo(holder, item.newsEntity)
        }
    }

    fun bindNewsInfo(holder: BaseViewHolder, entity: NewsEntity?) {
        entity?.apply {

            // An isRead of 1 dims the title to t3, and any other value uses t1.
            holder.setTextColor(
                R.id.tv_title, ContextCompat.getColor(
                    context, if (isRead == 1) {
                        R.color.t3
                    } else {
                        R.color.t1
                    }
                )
            )

            holder.setText(R.id.tv_title, entity.title)
            holder.setText(R.id.tv_media_source, entity.mediaName)
            holder.setText(R.id.tv_date, BaseDataAdapter.formatTimeAgo(context, entity.publishTime))
            Glide.with(context).load(entity.mediaIcon)
                .into(holder.getView<ImageView>(R.id.iv_media_source))

        }

    }
}
