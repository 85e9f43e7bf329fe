/*
 * Adapter for the article list inside SleepFaqFragment: only Faq_List rows are registered, each
 * binding an article's cover, title and content. Taps on cl_item go to a PaidEventHandler built
 * with 2, this adapter and the fragment. Place ids are built from a prefix chosen by the first
 * row's article type plus the row's position.
 */
package app.sleep

import com.bp.healthtracker.R
import com.bp.healthtracker.model.DataType
import com.bp.healthtracker.ui.activity.sleep.SleepFaqFragment
import com.bp.healthtracker.ui.adapter.BaseDataAdapter
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.material.imageview.ShapeableImageView

class SleepFaqAdapter(val fragment: SleepFaqFragment) : BaseDataAdapter<MultiItemEntity, BaseViewHolder>() {

    init {
        // The article rows use the same cover/title/content row as the detail page's recommendations.
        addItemType(DataType.Faq_List.ordinal, R.layout.item_sleep_faq_recomend)
        // A tapped row opens its article's detail, as the detail page's own list does.
        addChildClickViewIds(R.id.cl_item)
        setOnItemChildClickListener(PaidEventHandler(2, this, fragment))
    }

    override fun getPlaceId(item: MultiItemEntity): String {
        val articleItem = item as SleepArticleItem
        // The prefix comes from the first row, not this one, so every row shares it, and
        // data.first() throws if the list is empty. With a first article of type 2 and position 3
        // the id is "SleepArticlesList_3", otherwise "FaqList_3".
        val firstArticles = (data.first() as SleepArticleItem).articles
        val prefix = if (firstArticles != null && firstArticles.type == 2) "SleepArticlesList_" else "FaqList_"
        return prefix + articleItem.position
    }

    override fun convert(baseViewHolder: BaseViewHolder, item: MultiItemEntity) {
        val articleItem = item as SleepArticleItem

        bindFaq(baseViewHolder, articleItem)
    }

    fun bindFaq(holder: BaseViewHolder, item: SleepArticleItem) {
        super.convert(holder, item)
        if (item.type == DataType.Faq_List) {
            // A row without an article keeps only the base binding.
            val articles = item.articles ?: return
            val ivCover = holder.getView<ShapeableImageView>(R.id.iv_cover)
            com.bumptech.glide.Glide.with(ivCover)
                .load(articles.imgUrl)
                .into(ivCover)
            holder.setText(R.id.tv_title, articles.title)
            holder.setText(R.id.tv_content, articles.content)
        }
    }
}
