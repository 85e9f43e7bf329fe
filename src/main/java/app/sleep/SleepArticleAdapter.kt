package app.sleep

import android.widget.ImageView
import com.bp.healthtracker.R
import com.bp.healthtracker.model.DataType
import com.bp.healthtracker.model.InfoDetailBean
import com.bp.healthtracker.network.entity.resp.SleepArticles
import com.bp.healthtracker.ui.adapter.BaseDataAdapter
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import imagebitmap.CenterCropTransform
import imageeffect.ScaleTransformation
import imageexecutor.CallbackExecutors
import imagetransform.CombinedTransformation

class SleepArticleAdapter : BaseDataAdapter() {

    /**
     * Every item here must be an InfoDetailBean; any other type throws ClassCastException.
     */
    override fun getPlaceId(item: MultiItemEntity): String? {
        val infoDetailBean = item as InfoDetailBean
        return infoDetailBean.placeID
    }

    override fun convert(baseViewHolder: BaseViewHolder, item: MultiItemEntity) {
        val detailBean = item as InfoDetailBean

        bindArticle(baseViewHolder, detailBean)
    }

    /**
     * Explicit binding logic for article items.
     */
    fun bindArticle(holder: BaseViewHolder, item: InfoDetailBean) {
        // Base binding runs first; the branches below only fill type-specific fields.
        super.convert(holder, item)
        // View types are DataType ordinals, so reordering that enum changes which branch matches.
        when (true) {
            (holder.itemViewType == DataType.Data.ordinal) -> {
                holder.setText(R.id.tv_content, item.getSplitContent())
            }

            (holder.itemViewType == DataType.Head.ordinal) -> {
                // With null info or no image URL, both image loads are skipped.
                val articles = item.info as SleepArticles?
                holder.setText(R.id.tv_title, articles?.title)
                (item.info as SleepArticles?)?.imgUrl?.let { imgUrl ->
                    val bitmapRequest = com.bumptech.glide.b_2.f(m()).b().z(imgUrl)
                    // The cover loads as a bitmap into CoverImageTarget so the view can size
                    // itself to the image's ratio.
                    bitmapRequest.x(CoverImageTarget(holder), null, bitmapRequest, CallbackExecutors.defaultExecutor)
                    val ivBg = holder.getView<ImageView>(R.id.iv_bg)
                    // The same URL loads again into the background with centre crop and
                    // ScaleTransformation(25, 1) combined.
                    com.bumptech.glide.b_2.f(m()).k(imgUrl)
                        .o(
                            CombinedTransformation(
                                CenterCropTransform(),
                                ScaleTransformation(25, 1)
                            ), true
                        )
                        .w(ivBg)
                }
            }

            (holder.itemViewType == DataType.Data_Recommend.ordinal) -> {
                val articles = item.info as SleepArticles?
                holder.setText(R.id.tv_title, articles?.title)
                holder.setText(R.id.tv_content, (item.info as SleepArticles?)?.content)
                (item.info as SleepArticles?)?.imgUrl?.let { imgUrl ->
                    val ivCover = holder.getView<ImageView>(R.id.iv_cover)
                    com.bumptech.glide.b_2.f(m()).k(imgUrl).B(com.bumptech.glide.a_2.b()).w(ivCover)
                }
            }
        }
    }
}
