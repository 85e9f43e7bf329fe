/*
 * Hosts a two-column grid of dream entries inside a ConstraintLayout and inflates its layout
 * binding when constructed. showDreams connects the RecyclerView to an inner adapter on its first
 * call, then replaces the adapter's list and reports through the callback that loading is
 * finished. The adapter binds only items of type DataType.Data: it loads the cover with Glide and
 * sets the title. Tapping an item that has data opens the detail screen.
 */
package com.bp.healthtracker.ui.widget.dream

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.bp.healthtracker.R
import com.bp.healthtracker.databinding.LayoutDreamBinding
import com.bp.healthtracker.ui.activity.dream.DreamDetailActivity
import com.bp.healthtracker.model.DataType
import com.bp.healthtracker.ui.adapter.BaseDataAdapter
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.material.imageview.ShapeableImageView
import androidx.recyclerview.widget.GridLayoutManager
import model.LoadingStateCallback
import news.DreamItem

class DreamView(
    context: Context,
    attrs: AttributeSet?
) : ConstraintLayout(context, attrs, DEFAULT_VALUE) {

    val binding =
        LayoutDreamBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Held as a Lazy so the adapter is created only when showDreams first uses it.
     */
    private val dreamAdapterLazy = lazy {
        DreamAdapter()
    }

    private val dreamAdapter by dreamAdapterLazy

    inner class DreamAdapter : BaseDataAdapter<DreamItem,BaseViewHolder>() {

        init {
            addItemType(DataType.Data.ordinal, R.layout.item_dream)
        }

        override fun getPlaceId(item: DreamItem): String {
            // The id is the item's key followed by "Dream_"; for example, key "a" gives "aDream_".
            return "${item.key}Dream_"
        }

        override fun convert(holder: BaseViewHolder, item: DreamItem) {
            super.convert(holder, item)
            when (item.type) {
                DataType.Data -> {
                    // Returns early for items without data, so neither the cover nor the title is
                    // set for them.
                    item.data ?: return
                    holder.getView<ShapeableImageView>(R.id.iv_cover).apply {
                        // If the load fails, the transparent color resource is shown in the
                        // image's place.
                        Glide.with(this)
                            .load(item.data.imgUrl)
                            .error(R.color.transparent)
                            .into(this)
                    }
                    holder.setText(
                        R.id.tv_title,
                        item.data.title
                    )

                }

                else -> {
                    //nothing
                }
            }
        }
    }

    /**
     * Shows [dreams] in two columns; a tapped dream opens its detail. [loading] gets false once the
     * list is set.
     */
    fun showDreams(dreams: List<DreamItem>, loading: LoadingStateCallback) {
        // The layout manager, adapter and click listener are set up only on the first call. Later
        // calls only swap the list.
        if (binding.recyclerView.adapter == null) {
            binding.recyclerView.layoutManager = GridLayoutManager(context, 2)
            binding.recyclerView.adapter = dreamAdapter
            dreamAdapter.setOnItemClickListener { _, _, position ->
                dreamAdapter.data[position].data?.let { DreamDetailActivity.start(context, it) }
            }
        }
        dreamAdapter.setList(dreams)
        loading(false)
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
