/*
 * Multi-type list adapter for sleep article content, where each row is an InfoDetailBean and its
 * view type picks the binding. Data rows show split text; the head row shows the title, loads the
 * cover through CoverImageTarget so the icon keeps the image's aspect ratio, and draws a blurred
 * copy of it behind; recommendation rows show title, content and a cross-faded cover. The base
 * adapter's convert runs first for every row.
 */
package app.sleep

import android.widget.ImageView
import com.bp.healthtracker.R
import com.bp.healthtracker.model.DataType
import com.bp.healthtracker.model.InfoDetailBean
import com.bp.healthtracker.network.entity.resp.SleepArticles
import com.bp.healthtracker.ui.adapter.BaseDataAdapter
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.bumptech.glide.Glide
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import jp.wasabeef.glide.transformations.BlurTransformation

class SleepArticleAdapter : BaseDataAdapter<MultiItemEntity, BaseViewHolder>() {

    /** Registers the layout of a row type for the screen that builds this adapter. */
    fun registerItemType(type: Int, layoutResId: Int) {
        addItemType(type, layoutResId)
    }

    override fun getPlaceId(item: MultiItemEntity): String {
        // Every item must be an InfoDetailBean; any other MultiItemEntity fails this cast with a
        // ClassCastException.
        val infoDetailBean = item as InfoDetailBean<*>
        return infoDetailBean.placeID
    }

    override fun convert(baseViewHolder: BaseViewHolder, item: MultiItemEntity) {
        val detailBean = item as InfoDetailBean<*>

        bindArticle(baseViewHolder, detailBean)
    }

    /**
     * Explicit binding logic for article items.
     */
    fun bindArticle(holder: BaseViewHolder, item: InfoDetailBean<*>) {
        super.convert(holder, item)
        // The first branch whose condition is true wins; view types are DataType ordinals as
        // registered through registerItemType, and an unmatched type keeps only the base binding.
        when (true) {
            (holder.itemViewType == DataType.Data.ordinal) -> {
                holder.setText(R.id.tv_content, item.splitContent)
            }

            (holder.itemViewType == DataType.Head.ordinal) -> {
                // A null info casts to null here, so the title is set to null and the image loads
                // are skipped.
                val articles = item.info as SleepArticles?
                holder.setText(R.id.tv_title, articles?.title)
                (item.info as SleepArticles?)?.imgUrl?.let { imgUrl ->
                    val bitmapRequest = Glide.with(context).asBitmap().load(imgUrl)
                    bitmapRequest.into(CoverImageTarget(holder))
                    // The background view gets its own request.
                    val ivBg = holder.getView<ImageView>(R.id.iv_bg)
                    // The same URL loads again into the background with centre crop and
                    // a 25 px blur (sampling 1) combined.
                    Glide.with(context).load(imgUrl)
                        .transform(
                            MultiTransformation(
                                CenterCrop(),
                                BlurTransformation(25, 1)
                            )
                        )
                        .into(ivBg)
                }
            }

            (holder.itemViewType == DataType.Data_Recommend.ordinal) -> {
                val articles = item.info as SleepArticles?
                holder.setText(R.id.tv_title, articles?.title)
                holder.setText(R.id.tv_content, (item.info as SleepArticles?)?.content)
                (item.info as SleepArticles?)?.imgUrl?.let { imgUrl ->
                    val ivCover = holder.getView<ImageView>(R.id.iv_cover)
                    Glide.with(context).load(imgUrl).transition(com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions.withCrossFade()).into(ivCover)
                }
            }

            else -> {}
        }
    }
}
