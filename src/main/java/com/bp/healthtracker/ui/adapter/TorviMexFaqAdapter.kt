package com.bp.healthtracker.ui.adapter

import com.bp.healthtracker.R
import com.bp.healthtracker.db.entity.TorviMexFaqEntity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import notice.FaqModel

/**
 * The AI doctor's FAQ questions. A tapped question goes to faqHelper: the entry to faqClickEvent
 * and clickEvent (home screen and tab), its text to selectedFaq (the chat's FAQ sheet).
 */
class TorviMexFaqAdapter :
    BaseQuickAdapter<TorviMexFaqEntity, BaseViewHolder>(R.layout.item_torvi_mex_faq) {

    val faqHelper = FaqModel()

    override fun convert(holder: BaseViewHolder, item: TorviMexFaqEntity) {
        holder.setText(R.id.tv_content, item.content)
        holder.itemView.setOnClickListener {
            faqHelper.faqClickEvent.value = item
            faqHelper.clickEvent.value = item
            faqHelper.selectedFaq.value = item.content
        }
    }
}
