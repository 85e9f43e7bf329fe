/*
 * Shows the saved treatments as cards, each with a horizontal list of its switched-on times and a
 * vertical list of its medications. TreatmentListCollector receives every list the view model's
 * flow emits and switches between the cards and an empty layout. editModeLiveData drives
 * selection: its observer clears selections and resets the toolbar icon, and every card redraws
 * its checkbox from it. The toolbar icon, the delete button and selectedIcon must change together,
 * so icon changes go through setIconRes. The notification banner and the one-time permission
 * dialog are checked on resume and after each non-empty emission.
 */
package com.bp.healthtracker.ui.activity.medication

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.evtevex.AdHelper
import app.ads.tracking.Agent
import app.analytics3.SettingsCache
import app.anim.KvStore
import app.common.toast.DateFormatter
import app.notification.NotificationHelper2
import com.ads.base.model.NativeViewType
import com.bp.healthtracker.R
import com.bp.healthtracker.databinding.ActivityTreatmentListBinding
import com.bp.healthtracker.databinding.LayoutEmptyMedicationReminderBinding
import com.bp.healthtracker.db.entity.ColorStyle
import com.bp.healthtracker.db.entity.MedicationInfoEntity
import com.bp.healthtracker.db.entity.MedicationTimeEntity
import com.bp.healthtracker.db.entity.TreatmentsWithAll
import com.bp.healthtracker.ui.base.ToolbarActivity
import com.bp.healthtracker.ui.dialog.NoticeGuideDialog
import com.bp.healthtracker.ui.viewmodel.TreatmentListViewModel
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.tencent.mmkv.MMKV
import kotlin.jvm.internal.Ref
import kotlin.math.abs
import kotlinx.coroutines.launch
import news.MeasureType

/**
 * Screen listing treatments, with a selection mode (editModeLiveData true) for deleting several
 * rows at once.
 */
class TreatmentListActivity : ToolbarActivity<TreatmentListViewModel, ActivityTreatmentListBinding>() {

    /**
     * Both whole-row taps and taps on tv_item (registered with addChildClickViewIds in the
     * adapter's init) go to onItemClick, so a card reacts the same way wherever it is tapped.
     */
    val rvAdapter by lazy {
        RvAdapter().apply {
            setOnItemClickListener { _, _, position -> onItemClick(this, position) }
            setOnItemChildClickListener { _, _, position -> onItemClick(this, position) }
        }
    }

    /**
     * Inflating with attachToRoot true adds the empty layout to the activity's root on first
     * access. The collector touches it on every emission, so it exists from the first list onward.
     */
    val emptyBinding by lazy {
        LayoutEmptyMedicationReminderBinding.inflate(layoutInflater, binding.root as ViewGroup, true)
    }

    /**
     * Shared WRAP_CONTENT params used once to add iconView to the toolbar menu.
     */
    private val layoutParams by lazy {
        LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }

    companion object {

        /**
         * id is stored under "TARGET" and names the treatment to scroll to. The default -1 means
         * no scrolling, because the collector only acts on ids of 0 or more.
         */
        fun start(context: Context, source: TreatmentEntrySource, id: Long = -1L) {
            Intent(context, TreatmentListActivity::class.java).apply {
                putExtra("TARGET", id)
                context.startActivity(this)
            }
        }
    }

    /**
     * The toolbar icon does two jobs. Outside edit mode, the first tap only turns edit mode on.
     * Inside edit mode it toggles select-all, and it reads the current state back from
     * selectedIcon instead of counting rows.
     */
    val iconView: AppCompatImageView by lazy {
        AppCompatImageView(this).apply {
            setOnClickListener {
                if (viewModel.editModeLiveData.value != true) {
                    viewModel.editModeLiveData.value = true
                    return@setOnClickListener
                }
                // If the icon currently shows svg_adopt_1 (all selected), the tap clears every
                // row; any other icon selects every row. Delete is enabled only after a select-all
                // on a non-empty list.
                val selectAll = selectedIcon != R.drawable.svg_adopt_1
                rvAdapter.data.forEach { it.isSel = selectAll }
                rvAdapter.notifyDataSetChanged()
                binding.btnDelete.isEnabled = selectAll && rvAdapter.data.isNotEmpty()
                setIconRes(if (selectAll) R.drawable.svg_adopt_1 else R.drawable.svg_adopt_0)
            }
        }
    }

    /**
     * Holds the last resource passed to setIconRes, so the click handler can tell which icon is
     * currently showing.
     */
    private var selectedIcon = 0

    /**
     * Fills the empty layout's ad container with the "MR_NoData" placement. The result callback is
     * empty.
     */
    fun loadEmptyAd() {
        val rlAd = emptyBinding.layoutAd.rlAd
        AdHelper.showNativeMix(rlAd, NativeViewType.Native1, "MR_NoData") { }
    }

    /**
     * In edit mode the tap flips the row's selection, and the icon shows all-selected only when
     * every row is selected. For example, with 3 rows and 2 selected, the icon is svg_adopt_0 and
     * delete is enabled. Outside edit mode the tap opens the editor with the row's position and
     * item.
     */
    fun onItemClick(adapter: RvAdapter, position: Int) {
        val item = adapter.data[position]
        if (viewModel.editModeLiveData.value == true) {
            item.isSel = !item.isSel
            adapter.notifyItemChanged(position)
            val selectedCount = adapter.data.count { it.isSel }
            if (selectedCount == adapter.data.size) {
                setIconRes(R.drawable.svg_adopt_1)
            } else {
                setIconRes(R.drawable.svg_adopt_0)
            }
            binding.btnDelete.isEnabled = selectedCount > 0
        } else {
            CreateTreatmentActivity.start(this, position, TreatmentEntryType.List, item)
        }
    }

    /**
     * targetId is a LongRef so the collector can reset it to -1 after the first scroll. Later
     * emissions then never scroll again.
     */
    override fun initData() {
        // Id of the treatment to scroll to once the list is loaded, -1 for none
        val targetId = Ref.LongRef()
        targetId.element = intent.getLongExtra("TARGET", -1L)
        lifecycleScope.launch {
            // Every emission of the flow reaches the collector while lifecycleScope is active.
            viewModel.getAllTreatmentsFlow().collect(TreatmentListCollector(this@TreatmentListActivity, targetId))
        }
        // Entering edit mode clears every selection, disables delete and shows the empty-selection
        // icon. Leaving it shows svg_adopt_1 again. notifyDataSetChanged is needed because convert
        // shows or hides each checkbox from the current mode.
        viewModel.editModeLiveData.observe(this) {
            if (it == true) {
                rvAdapter.data.forEach { entity -> entity.isSel = false }
                binding.btnDelete.isEnabled = false
                setIconRes(R.drawable.svg_adopt_0)
            } else {
                setIconRes(R.drawable.svg_adopt_1)
            }
            rvAdapter.notifyDataSetChanged()
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        setToolbarTitle(getString(R.string.blood_pressure_MedicineReminder))
        mToolbarBinding.llMenu.addView(iconView, layoutParams)
        Agent.report("Sum_Medcine_Use")
        lifecycleScope.launch {
            // Refreshes treatment notifications in a coroutine tied to this activity's lifecycle.
            TreatmentNotifyHelper.refresh()
        }

        binding.apply {
            btnAdd.setOnClickListener {
                // Passes the current row count as the position for the new treatment, e.g. 4 when
                // four rows are shown.
                CreateTreatmentActivity.start(this@TreatmentListActivity, rvAdapter.data.size, TreatmentEntryType.List)
            }
            btnDelete.setOnClickListener {
                // Sends only the selected rows for deletion, then leaves edit mode, which also
                // makes the observer reset the icon.
                viewModel.deleteTreatments(rvAdapter.data.filter { it.isSel })
                viewModel.editModeLiveData.value = false
            }
            llNotify.setOnClickListener {
                NotificationHelper2.openSettings(root.context)
            }
            btnEdit.setOnClickListener {
                viewModel.editModeLiveData.value = true
            }
            val linearLayoutManager = LinearLayoutManager(this@TreatmentListActivity)
            rvTreatment.apply {
                layoutManager = linearLayoutManager
                adapter = rvAdapter
            }
        }
    }

    /**
     * Every icon change goes through here so selectedIcon never drifts from what iconView shows.
     */
    private fun setIconRes(res: Int) {
        selectedIcon = res
        iconView.setImageResource(res)
    }

    /**
     * Back first leaves edit mode; only outside edit mode does it close the screen.
     */
    override fun onBackPressed() {
        if (viewModel.editModeLiveData.value == true) viewModel.editModeLiveData.value = false
        else super.onBackPressed()
    }

    override fun onResume() {
        super.onResume()
        // Checks notifications only when cards are shown. With an empty list the banner and the
        // dialog are not touched here.
        if (rvAdapter.data.isNotEmpty()) checkNotifyPermission()
    }

    /**
     * Set once the guide dialog has been shown by this activity instance.
     */
    private var notifyDialogShown = false

    /**
     * Has three outcomes. If notifications are on, the banner is hidden. If they are off and the
     * dialog was never shown, the flag is recorded and the dialog is shown. Otherwise the banner
     * is shown. After this instance has shown the dialog, calls while notifications stay off
     * return at once, so the banner stays as the dialog's callback left it.
     */
    fun checkNotifyPermission() {
        val notificationEnabled = NotificationHelper2.isNotificationEnabled(this)
        if (notifyDialogShown && !notificationEnabled) return
        if (notificationEnabled) {
            binding.llNotify.apply {
                visibility = View.GONE
            }
        } else if (!SettingsCache.hasShowedMedicineNotifyDialog) {
            // Sets the flag before showing the dialog, so the dialog is offered at most once even
            // if the store write below fails.
            SettingsCache.hasShowedMedicineNotifyDialog = true
            try {
                // Falls back to the default MMKV when KvStore.mmkv is null. Exceptions are only
                // printed, so the dialog still shows.
                val mmKv = KvStore.mmkv ?: MMKV.defaultMMKV()
                mmKv.encode("key_has_showed_medicine_notify_dialog", true)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            notifyDialogShown = true

            Agent.logFirebaseEvent("MedicineList_NoticePermissionDialoge_Show")
            NoticeGuideDialog(
                MeasureType.Medicine, { }, {
                    if (!NotificationHelper2.isNotificationEnabled(this)) {
                        binding.llNotify.visibility = View.VISIBLE
                    }
                }
            ).run {
                showDialog(this@TreatmentListActivity.supportFragmentManager)
            }
        } else {

            // Reached when notifications are off and the dialog was shown before: only the banner
            // is shown.
            Agent.logFirebaseEvent("MedicineList_NoticePermission_Show")
            binding.llNotify.apply {
                visibility = View.VISIBLE
            }
        }
    }

    inner class RvAdapter :
        BaseQuickAdapter<TreatmentsWithAll, BaseViewHolder>(R.layout.item_treatment, null) {
        /**
         * Position of the last ACTION_DOWN on any nested list of this adapter, compared against on
         * ACTION_UP.
         */
        var downX = 0
        var downY = 0
        /**
         * One top-to-bottom gradient per ColorStyle, from its secondColor to transparent, built
         * once; each row draws its own copy.
         */
        private val colorDrawables = LinkedHashMap<ColorStyle, GradientDrawable>()

        /**
         * Builds each style's gradient once. Registering tv_item makes its clicks reach the child
         * click listener.
         */
        init {
            ColorStyle.values().forEach { style ->
                colorDrawables[style] = GradientDrawable(
                    GradientDrawable.Orientation.TOP_BOTTOM
                    , intArrayOf(style.getSecondColor(), Color.TRANSPARENT)
                )
            }
            addChildClickViewIds(R.id.tv_item)
        }

        // Passes a tap on a nested list on to the item title so the whole card reacts to it
        private fun onNestedTouch(view: View, event: MotionEvent, onTap: () -> Unit): Boolean {
            // A down then up within the system touch slop on both axes counts as a tap. For
            // example, with a slop of 24 and a movement of 10 by 5, onTap runs.
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    downX = event.x.toInt()
                    downY = event.y.toInt()
                }
                MotionEvent.ACTION_UP -> {
                    val slop = ViewConfiguration.get(view.context).scaledTouchSlop
                    if (abs(event.x.toInt() - downX) < slop && abs(event.y.toInt() - downY) < slop) onTap()
                }
            }
            // Returning false leaves the event to the nested RecyclerView, so it still scrolls.
            return false
        }

        /**
         * The nested lists, their layout managers and adapters are created once per view holder.
         * convert then only reuses them by casting the adapters.
         */
        override fun onItemViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {
            super.onItemViewHolderCreated(viewHolder, viewType)
            val rvSub1 = viewHolder.getView<RecyclerView>(R.id.rv_time)
            val rvSub2 = viewHolder.getView<RecyclerView>(R.id.rv_medication)
            val tvItem = viewHolder.getView<TextView>(R.id.tv_item)

            // Forwards taps on either nested list to tv_item, which goes through the child click
            // path into onItemClick.
            rvSub1.setOnTouchListener { view, event ->
                onNestedTouch(view, event) { tvItem.performClick() }
            }
            rvSub2.setOnTouchListener { view, event ->
                onNestedTouch(view, event) { tvItem.performClick() }
            }

            rvSub1.layoutManager =
                LinearLayoutManager(this.context, LinearLayoutManager.HORIZONTAL, false)
            rvSub2.layoutManager = LinearLayoutManager(this.context)
            rvSub1.adapter = RvTimeAdapter(R.layout.sub_item_treatment_time, null)

            rvSub2.adapter = RvInfoAdapter(R.layout.sub_item_treatment_medication, null)

        }

        /**
         * Binds a card: name, on-times, medications, checkbox and background. The checkbox is
         * hidden outside edit mode and shows the row's selection inside it.
         */
        override fun convert(holder: BaseViewHolder, item: TreatmentsWithAll) {
            holder.setText(R.id.tv_item, item.treatment.name)
            val rvSub1 = holder.getView<RecyclerView>(R.id.rv_time)
            val rvSub2 = holder.getView<RecyclerView>(R.id.rv_medication)
            val timeAdapter = rvSub1.adapter as RvTimeAdapter
            val infoAdapter = rvSub2.adapter as RvInfoAdapter
            // medicationTimeOnList is filled by the collector with only the switched-on times
            // before the list is set.
            timeAdapter.setList(item.medicationTimeOnList)
            infoAdapter.setList(item.medicationInfoList)
            val editMode = viewModel.editModeLiveData.value == true
            holder.setGone(R.id.iv_cb, editMode.not())
            if (editMode) {
                val res = if (item.isSel) R.drawable.svg_adopt_1
                else R.drawable.svg_adopt_0
                holder.setImageResource(R.id.iv_cb, res)
            }
            // Each row gets a new mutated copy from the shared gradient's constantState, so rows
            // don't share drawable state. A style missing from the map leaves a null background.
            holder.getView<ViewGroup>(R.id.cl_item).background = colorDrawables[
                    item.treatment.colorStyle]?.constantState?.newDrawable()?.mutate()
        }
    }

    inner class RvTimeAdapter(layoutResId: Int, data: MutableList<MedicationTimeEntity>?) :
        BaseQuickAdapter<MedicationTimeEntity
            , BaseViewHolder>(layoutResId, data) {

        // Shows each time as hours and minutes in 24-hour form.
        override fun convert(holder: BaseViewHolder, item: MedicationTimeEntity) {
            holder.setText(
                R.id.tv_time, DateFormatter.format(item.time, "HH:mm")
            )
        }

    }

    inner class RvInfoAdapter(layoutResId: Int, data: MutableList<MedicationInfoEntity>?) :
        BaseQuickAdapter<MedicationInfoEntity
            , BaseViewHolder>(layoutResId, data) {

        @SuppressLint("SetTextI18n")
        override fun convert(holder: BaseViewHolder, item: MedicationInfoEntity) {
            // Prefixes the medication name with a middle dot and joins the dose and unit with a
            // space. The divider is hidden on the last row.
            holder.setText(
                R.id.tv_treatment, "\u00b7${item.name}"
            ).setText(R.id.tv_unit, "${item.once} ${item.unit}")
                .setGone(
                    R.id.v_divider, holder.adapterPosition == this.data.size - 1
                )
        }

    }

}
