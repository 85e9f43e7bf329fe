/*
 * Shows a dialog with a three-column grid of twelve constellation entries and marks the one whose
 * index is stored under key_constellation_select_index. The adapter binds each bean's name, date
 * text, icon and selected state. Item clicks go to a PaidEventHandler and the close button to an
 * ActionCallbackDispatcher, and both are given this dialog.
 */
package com.bp.healthtracker.ui.dialog.constellation

import android.view.View

import androidx.recyclerview.widget.GridLayoutManager

import app.anim.KvStore
import app.sleep.ActionCallbackDispatcher
import app.sleep.PaidEventHandler
import constellation.ConstellationHoroscopeCallback
import loading.ViewLoadingHelper

import com.bp.healthtracker.R
import com.bp.healthtracker.databinding.DialogConstellationChooseBinding
import com.bp.healthtracker.model.ConstellationBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.frame.mvvm.base.fragment.BaseVbDialogFragment
import com.tencent.mmkv.MMKV

class ConstellationChooseDialog :
    BaseVbDialogFragment<DialogConstellationChooseBinding>() {
    /**
     * Stays null until initView assigns it, so any code that reads it earlier sees null.
     */
    var adapter: RvConstellationAdapter? = null

    var viewModel: ConstellationHoroscopeCallback? = null
    override fun initView(view: View) {
        val rvAdapter = RvConstellationAdapter()
        rvAdapter.setOnItemClickListener(PaidEventHandler(8, rvAdapter, this))
        adapter = rvAdapter
        binding.apply {
            recyclerView.layoutManager = GridLayoutManager(recyclerView.context, 3)
            recyclerView.adapter = this@ConstellationChooseDialog.adapter
            var beans = mutableListOf<ConstellationBean>();
            // -1 matches no index in 1..12, so nothing is selected when no value is stored or the
            // read fails.
            var selectIndex = -1
            try {
                // Reads from KvStore.mmkv when it is non-null and otherwise from the default MMKV
                // instance. An exception is caught so the dialog still opens, with no entry
                // selected.
                selectIndex = KvStore.mmkv?.decodeInt("key_constellation_select_index", -1) ?: MMKV.defaultMMKV().decodeInt("key_constellation_select_index", -1)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // Indexes are 1-based, so for a stored 4 only the fourth bean has isSelect true.
            for (index in 1..12) {
                beans.add(ConstellationBean(index, selectIndex == index))
            }
            // The field was assigned just above, so it is non-null at this point.
            this@ConstellationChooseDialog.adapter!!.setList(beans)
        }

        binding.apply {
            ViewLoadingHelper.setDebouncedClick(btnClose, ActionCallbackDispatcher(this@ConstellationChooseDialog,19))
        }

    }

    class RvConstellationAdapter :
        BaseQuickAdapter<ConstellationBean, BaseViewHolder>(R.layout.item_constellation) {
        override fun convert(holder: BaseViewHolder, item: ConstellationBean) {
            holder.setText(R.id.tvConstellationName, item.constellationName)
            holder.setText(R.id.tvDate, item.constellationDate)
            holder.setImageResource(R.id.ivConstellation, item.constellationIcon)
            // Selection is shown through the container view's selected state, not through a
            // separate view.
            holder.getView<View>(R.id.llyConstellation).isSelected = item.isSelect

        }
    }
}
