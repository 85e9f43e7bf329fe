package com.bp.healthtracker.ui.activity.dream

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.ImageView
import androidx.lifecycle.lifecycleScope
import app.anim.WindowInsetsHelper
import app.healthtracker.callbacks.LiveDataObserver
import app.healthtracker.deferred.ActionInvoker
import app.log.AdPreferenceCodec
import app.task.DreamDetailLoader
import com.bp.healthtracker.R
import com.bp.healthtracker.databinding.ActivityDreamDetailBinding
import com.bp.healthtracker.model.DataType
import com.bp.healthtracker.network.entity.resp.Dream
import com.bp.healthtracker.ui.base.BaseActivity
import com.bp.healthtracker.ui.viewmodel.DreamModel
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import loading.setDebouncedClick
import news.MeasureItem
import transformation.ScaleTransformation

class DreamDetailActivity : BaseActivity<DreamModel, ActivityDreamDetailBinding>() {

    companion object {
        fun start(context: Context, dream: Dream) {
            val intent = Intent(context, DreamDetailActivity::class.java)
            // Only the id travels in the Intent; the detail is loaded again here from that id.
            intent.putExtra("KEY_DREAM_ID", dream.id)
            context.startActivity(intent)
        }
    }

    override fun createObserver() {
        // The rows (head, then the laid-out text lines) fill the detail list.
        viewModel.dreamData.observe(this, LiveDataObserver { rows -> detailAdapter.setList(rows) })
    }

    override fun initView(savedInstanceState: Bundle?) {
        AdPreferenceCodec.setLightStatusBar(this, false)
        WindowInsetsHelper.hideSystemBars(this)
        WindowInsetsHelper.applyTopMargin(binding.ivBack, 0)

        // A missing extra reads as 0, and any id of 0 or less closes the screen before the back
        // button is wired or anything loads.
        val id = intent.getLongExtra("KEY_DREAM_ID", 0)
        if (id <= 0) {
            finish()
            return
        }

        binding.ivBack.setDebouncedClick { finish() }

        val model = viewModel
        val textView = binding.tvContent
        // Runs on Dispatchers.IO in the activity's lifecycle scope, which ends when the activity is destroyed;
        // the text view is handed to the loader directly.
        lifecycleScope.launch(Dispatchers.IO, block = DreamDetailLoader(id, model, textView))
    }

    /** Built with its row types and attached to the detail list (ActionInvoker kind 19). */
    private val detailAdapter by lazy { ActionInvoker(this, 19)() as DetailAdapter }

    /**
     * Rows are told apart by DataType ordinals used as view types, so reordering DataType entries
     * changes which layout a row gets.
     */
    inner class DetailAdapter : BaseMultiItemQuickAdapter<MeasureItem, BaseViewHolder>() {

        /** addItemType is protected; ActionInvoker kind 19 registers the head and content rows through this. */
        fun registerItemType(type: Int, layoutResId: Int) = addItemType(type, layoutResId)

        override fun convert(holder: BaseViewHolder, item: MeasureItem) {
            if (holder.itemViewType == DataType.Head.ordinal) {
                holder.setText(R.id.tv_title, item.primaryValue)
                // The same secondaryValue image is loaded twice: plain into the cover, and
                // transformed into the background.
                Glide.with(context).load(item.secondaryValue).into(holder.getView<ImageView>(R.id.iv_cover))
                // Blurred copy of the cover as the background
                Glide.with(context)
                    .load(item.secondaryValue)
                    .transform(ScaleTransformation(25, 2))
                    .listener(DreamImageListener())
                    .into(holder.getView<ImageView>(R.id.iv_placeholder_bg))
            } else if (holder.itemViewType == DataType.Data.ordinal) {
                holder.setText(R.id.tv_content, item.tertiaryValue)
            }
        }

    }

}
