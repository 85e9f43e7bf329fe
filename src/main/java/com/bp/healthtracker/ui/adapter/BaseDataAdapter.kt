/*
 * Provides the shared base for multi-type list adapters that mix native ad rows in among data
 * rows. The constructor registers a placeholder layout for each ad view type and a few common
 * filler rows, and subclasses add their own data types and binding. convert shows an ad row's
 * placeholder and resets the tag on rl_ad. registerCheckADShow then wires scroll and attach
 * listeners that call checkAdShow, which tags the container and passes it to AdHelper.showNative
 * through showAd. Detaching a row clears the tag so the row can show an ad again, and
 * formatTimeAgo is a standalone helper for relative timestamps.
 */
package com.bp.healthtracker.ui.adapter

import app.healthtracker.deferred.ActionInvoker
import app.evtevex.AdHelper
import android.content.Context
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ads.base.model.NativeViewType
import com.ads.base.model.ShowType
import com.bp.healthtracker.R
import com.bp.healthtracker.callback.SimpleScrollStateCallback
import com.bp.healthtracker.model.DataType
import com.bumptech.glide.f
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.material.imageview.ShapeableImageView
import app.anim.DateUtils
import news.LazyInitializer
import notice.AdShowCallback
import midanor.NetworkMonitor
import app.sleep.SleepFaqAdapter
import analytics2.TimeUtils
import visibility.AdVisibilityChecker
import java.text.SimpleDateFormat
import java.util.Date
import java.util.concurrent.LinkedBlockingDeque

abstract class BaseDataAdapter<T : MultiItemEntity, VH : BaseViewHolder> : BaseMultiItemQuickAdapter<T, VH>() {

    internal var adCount = 0
    /**
     * Set by registerCheckADShow to the checker for this adapter's RecyclerView. It stays null
     * until that method is called.
     */
    internal var adVisibilityChecker: AdVisibilityChecker? = null

    /**
     * Keys are DataType ordinals used directly as view types. Several types share one placeholder
     * layout and differ only in the NativeViewType they map to: AD1 and AD1_2, AD3 and AD3_1,
     * AD4_1 and AD4_2, AD16 and AD16_BPM. The key set must stay equal to the cases in
     * getNativeViewType, because that mapping decides which rows are treated as ads.
     */
    private val adLayoutMap = mapOf(
        DataType.AD1.ordinal to R.layout.layout_native_1_placeholder,
        DataType.AD1_2.ordinal to R.layout.layout_native_1_placeholder,
        DataType.AD1_BG.ordinal to R.layout.layout_native_1_bg_placeholder,
        DataType.AD2.ordinal to R.layout.layout_native_2_placeholder,
        DataType.AD3.ordinal to R.layout.layout_native3_placeholder,
        DataType.AD3_1.ordinal to R.layout.layout_native3_placeholder,
        DataType.AD4.ordinal to R.layout.layout_native_4_placeholder,
        DataType.AD4_1.ordinal to R.layout.layout_native_4_1_placeholder,
        DataType.AD4_2.ordinal to R.layout.layout_native_4_1_placeholder,
        DataType.AD5.ordinal to R.layout.layout_native_5_placeholder,
        DataType.AD6.ordinal to R.layout.layout_native_6_placeholder,
        DataType.AD9.ordinal to R.layout.layout_native_9_placeholder,
        DataType.AD9_1.ordinal to R.layout.layout_native_9_1_placeholder,
        DataType.AD7.ordinal to R.layout.layout_native_7_placeholder,
        DataType.AD12.ordinal to R.layout.layout_native_12_placeholder,
        DataType.AD13.ordinal to R.layout.layout_native_13_placeholder,
        DataType.AD14.ordinal to R.layout.layout_native_14_placeholder,
        DataType.AD15.ordinal to R.layout.layout_native_15_placeholder,
        DataType.AD16.ordinal to R.layout.layout_native_16_placeholder,
        DataType.AD16_BPM.ordinal to R.layout.layout_native_16_placeholder,
        DataType.AD17.ordinal to R.layout.layout_native_17_placeholder,
        DataType.AD18.ordinal to R.layout.layout_native_18_placeholder,
        DataType.AD19.ordinal to R.layout.layout_native_19_placeholder,
        DataType.AD22.ordinal to R.layout.layout_native_22_placeholder,
        DataType.AD22_BG.ordinal to R.layout.layout_native_22_bg_c1_placeholder,
        DataType.AD23.ordinal to R.layout.layout_native_23_placeholder,
    )

    /**
     * This block must stay below adLayoutMap. Kotlin runs property initializers and init blocks in
     * declaration order, so moving it up would read the map before it is assigned. Subclass init
     * blocks run after this one and add their own data types.
     */
    init {
        adLayoutMap.forEach { (viewType, layoutResId) ->
            addItemType(viewType, layoutResId)
        }
        addItemType(DataType.More.ordinal, R.layout.item_more)
        addItemType(DataType.More_Science.ordinal, R.layout.item_more_science)
        addItemType(DataType.More_RADIUS0.ordinal, R.layout.item_more_radius0)
        addItemType(DataType.ADD.ordinal, R.layout.item_add)
        addItemType(DataType.Data_Line_4.ordinal, R.layout.item_news_details_line_4)
        addItemType(DataType.Data_Line_12.ordinal, R.layout.item_news_details_line_12)
        addItemType(DataType.Data_Line_80.ordinal, R.layout.item_news_details_line_80)
        addItemType(DataType.Data_Line_160.ordinal, R.layout.item_news_details_line_160)
    }

    companion object {
        const val VIEW_TYPE_AD_FLAG = 0

        /**
         * 通用时间格式化方法
         *
         * @param context 上下文
         * @param targetTime 目标时间
         * @return 格式化后的字符串
         */
        fun formatTimeAgo(context: Context, targetTime: Long): String {
            // 计算与当前时间的差值（小时和分钟）
            val howLongtimeHours = DateUtils.timeDiffDivided(
                3600000,
                TimeUtils.now(),
                targetTime
            )

            // Both differences come from DateUtils.timeDiffDivided with the millisecond length of
            // an hour and of a minute. Each one reads its own TimeUtils.now().
            val howLongtimeMinutes = DateUtils.timeDiffDivided(
                60000,
                TimeUtils.now(),
                targetTime
            )

            f.q("getHowLongAgo $howLongtimeHours")

            // Example: 0 hours and 45 minutes fills blood_pressure_hoursago with "45Min ". 5 hours
            // fills it with "5H ". 30 hours falls through to the date branch.
            return when {
                // 小于 1 小时，显示分钟
                howLongtimeHours < 1 -> {
                    // Any minute count below 1, negative values included, shows the right-now
                    // string.
                    if (howLongtimeMinutes < 1) {
                        context.getString(R.string.blood_pressure_RightNow)
                    } else {
                        val minutesText = howLongtimeMinutes.toString() + "Min "
                        context.getString(R.string.blood_pressure_hoursago, minutesText)
                    }

                }
                // 小于 24 小时，显示小时
                howLongtimeHours < 24 -> {
                    context.getString(R.string.blood_pressure_hoursago, "${howLongtimeHours}H ")
                }
                // 大于 24 小时，比较年份
                else -> {
                    // Both years come from the default-timezone Calendar and are compared as
                    // numbers. A time from an earlier year gets the full yyyy/MM/dd form.
                    val currentYear = java.util.Calendar.getInstance()
                        .get(java.util.Calendar.YEAR) // 获取当前年份
                    val targetYear = java.util.Calendar.getInstance().apply { timeInMillis = targetTime }
                        .get(java.util.Calendar.YEAR) // 获取目标时间的年份

                    val dateFormat = if (targetYear == currentYear) {
                        SimpleDateFormat("MM/dd") // 格式化为 MM/dd
                    } else {
                        SimpleDateFormat("yyyy/MM/dd") // 格式化为 yyyy/MM/dd
                    }
                    // SimpleDateFormat uses the default locale and time zone, and a new formatter
                    // is built on every call.
                    dateFormat.format(java.util.Date(targetTime))
                }
            }
        }

        /**
         * Returns null for every non-ad view type, and convert and checkAdShow rely on that null
         * to tell data rows from ad rows. AD1_BG and AD22_BG reuse Native1 and Native22 and differ
         * from AD1 and AD22 only in their placeholder layout.
         */
        fun getNativeViewType(itemViewType: Int): NativeViewType? {
            return when (itemViewType) {
                DataType.AD1.ordinal -> NativeViewType.Native1
                DataType.AD1_2.ordinal -> NativeViewType.Native1_2
                DataType.AD1_BG.ordinal -> NativeViewType.Native1

                DataType.AD2.ordinal -> NativeViewType.Native2
                DataType.AD3.ordinal -> NativeViewType.Native3
                DataType.AD3_1.ordinal -> NativeViewType.Native3_1
                DataType.AD4.ordinal -> NativeViewType.Native4
                DataType.AD4_1.ordinal -> NativeViewType.Native4_1
                DataType.AD4_2.ordinal -> NativeViewType.Native4_2
                DataType.AD5.ordinal -> NativeViewType.Native5
                DataType.AD6.ordinal -> NativeViewType.Native6
                DataType.AD7.ordinal -> NativeViewType.Native7
                DataType.AD9.ordinal -> NativeViewType.Native9
                DataType.AD9_1.ordinal -> NativeViewType.Native9_1
                DataType.AD12.ordinal -> NativeViewType.Native12
                DataType.AD13.ordinal -> NativeViewType.Native13

                DataType.AD14.ordinal -> NativeViewType.Native14
                DataType.AD15.ordinal -> NativeViewType.Native15
                DataType.AD16.ordinal -> NativeViewType.Native16
                DataType.AD16_BPM.ordinal -> NativeViewType.Native16_BPM

                DataType.AD17.ordinal -> NativeViewType.Native17
                DataType.AD18.ordinal -> NativeViewType.Native18
                DataType.AD19.ordinal -> NativeViewType.Native19
                DataType.AD22.ordinal -> NativeViewType.Native22
                DataType.AD22_BG.ordinal -> NativeViewType.Native22

                DataType.AD23.ordinal -> NativeViewType.Native23


                else -> null
            }
        }

        /**
         * checkAdShow shows an ad only when rl_ad has a null tag, so clearing the tag lets the row
         * load an ad again later. A null view, or a row without rl_ad, is ignored.
         */
        fun clearAdTag(view: View?) {
            view?.findViewById<View>(R.id.rl_ad)?.setTag(null)
        }

        /**
         * Each call adds another scroll listener and another attach listener to the list, and
         * replaces adapter.adVisibilityChecker. isAdActive and handleOnAttach are also passed on
         * to NetworkMonitor.
         */
        fun registerCheckADShow(
            adapter: BaseDataAdapter<*, *>,
            recyclerView: RecyclerView,
            handleOnAttach: Boolean = false,
            isAdActive: ((Int) -> Boolean)? = null
        ) {
            val checker = AdVisibilityChecker(
                recyclerView,
                NetworkMonitor(isAdActive, handleOnAttach, adapter, recyclerView, null)
            )
            adapter.adVisibilityChecker = checker


            var scrollRemainingDistance = 0


            recyclerView.addOnScrollListener(SimpleScrollStateCallback.newScrollCallback(checker) {
                scrollRemainingDistance = it
            })

            recyclerView.addOnChildAttachStateChangeListener(object :
                RecyclerView.OnChildAttachStateChangeListener {
                override fun onChildViewAttachedToWindow(view: View) {
                    f.p("onChildViewAttachedToWindow == ", "PressureLog")
                    // getChildAdapterPosition returns RecyclerView.NO_POSITION (-1) for a view
                    // that has no adapter position, and checkAdShow drops negative positions.
                    val position =
                        recyclerView.getChildAdapterPosition(view)
                    // When handleOnAttach is false, attaching a row triggers no check from this
                    // listener.
                    if (handleOnAttach) {
                        adapter.checkAdShow(position, recyclerView)
                    }

                }

                override fun onChildViewDetachedFromWindow(view: View) {
                    // Errors while clearing are swallowed so they cannot propagate out of the
                    // detach callback.
                    try {
                        clearAdTag(view)
                    } catch (e: Exception) {
                        // ignore
                    }
                }
            })
        }

    }


    /**
     * Binds only ad rows and leaves data rows to subclass overrides. Ad holders are marked
     * non-recyclable, which keeps RecyclerView from reusing them for other rows. The placeholder
     * is shown and rl_ad's tag is reset so the next checkAdShow loads an ad into the row.
     */
    override fun convert(holder: VH, item: T) {
        val nativeViewType = getNativeViewType(item.itemType)
        if (nativeViewType != null) {
            holder.setIsRecyclable(false)
            f.q("Adapter show placeholderAd:${getItemPosition(item)}")
            holder.getView<View>(R.id.placeholderAd).visibility = View.VISIBLE
            holder.getView<View>(R.id.rl_ad).setTag(null)
            // Native12 rows take a background colour from the front of placeholderColorQueue,
            // which is refilled from fallbackColorQueue when empty. Colours therefore cycle in
            // fallback order: with three colours, the fourth Native12 row bound gets the first
            // colour again. Color.parseColor throws on a string it cannot parse.
            if (nativeViewType == NativeViewType.Native12) {
                // 混入广告的，做下显示的背景处理
                if (placeholderColorQueue.value.isEmpty()) {
                    placeholderColorQueue.value.addAll(fallbackColorQueue.value)
                }
                val ivBg = holder.getView<ShapeableImageView>(R.id.iv_bg)
                val next = placeholderColorQueue.value.removeFirst()
                ivBg.setBackgroundColor(Color.parseColor(next))
            }
        }

    }

    /**
     * The base returns 0L, and subclasses override it to give a time for the row at a position.
     */
    open fun getItemTime(position: Int): Long {
        return 0L
    }

    /** Read by ActionInvoker(3), which copies it into placeholderColorQueue. */
    @Suppress("UNCHECKED_CAST")
    val fallbackColorQueue: Lazy<LinkedBlockingDeque<String>> =
        lazy(LazyInitializer(9)) as Lazy<LinkedBlockingDeque<String>>

    /**
     * convert removes one entry for each Native12 row it binds and refills the queue when it is
     * empty.
     */
    @Suppress("UNCHECKED_CAST")
    private val placeholderColorQueue: Lazy<LinkedBlockingDeque<String>> =
        lazy(ActionInvoker(this, 3)) as Lazy<LinkedBlockingDeque<String>>

    /**
     * Gives the ad placement id for an item, which checkAdShow passes to showAd.
     */
    abstract fun getPlaceId(item: T): String


    /**
     * Tests whether the value is one of adLayoutMap's keys, that is, an ad view type.
     * onCreateDefViewHolder calls it with a view type.
     */
    fun isAdPosition(position: Int): Boolean {
        return adLayoutMap.keys.indexOf(position) != -1
    }


    /**
     * Loads an ad into the row at an adapter position only if that row is an ad row, its holder is
     * laid out, and its rl_ad is visible and untagged.
     */
    fun checkAdShow(position: Int, recyclerView: RecyclerView) {
        if (position < 0) return
        val nativeViewType = getNativeViewType(getItemViewType(position))
        // 如果是广告
        if (nativeViewType != null) {
            // Any exception here is swallowed and the row is left unchanged, for example an
            // out-of-range data index.
            try {
                val hasHeader = hasHeaderLayout()
                // The data index is the adapter position minus one when a header is present.
                // Example: with a header, position 3 reads data[2].
                val i = position - (if (hasHeader) 1 else 0)
                val item = data[i]
                val placeId = getPlaceId(item)
                // findViewHolderForLayoutPosition returns null for rows that are not laid out.
                // adContainer is then null and nothing is shown.
                val viewHolder =
                    recyclerView.findViewHolderForLayoutPosition(position)
                val adContainer =
                    if (viewHolder is BaseViewHolder) viewHolder.getView<View>(R.id.rl_ad) else null

                val placeholderAd = if (viewHolder is BaseViewHolder) {
                    viewHolder.getView<View>(R.id.placeholderAd)
                } else null


                // The null-tag test means repeated calls from scrolling and attaching show at most
                // one ad per bind. The tag is set to true before showing and is cleared only by
                // convert or clearAdTag.
                if (adContainer?.visibility == View.VISIBLE && adContainer.getTag() == null) {
                    // If the placeholder is already hidden, an ad is shown only when
                    // AdHelper.isNativeLoaded() is true. Otherwise the method returns with the tag
                    // still null, so a later call can retry.
                    if (placeholderAd?.visibility != View.VISIBLE) {
                        if (AdHelper.isNativeLoaded()) {

                        } else {
                            return
                        }
                    }
                    adContainer.setTag(true)
                    getNativeViewType(getItemViewType(position))?.let {
                        f.q("Adapter show ad position ${position} place:${placeId}")
                        // The cast holds because adContainer is non-null only when viewHolder is a
                        // BaseViewHolder.
                        showAd(it, viewHolder as BaseViewHolder, placeId, position)
                    }

                }
            } catch (_: Exception) {
            }
        }
    }

    /**
     * Passes the row's rl_ad container to AdHelper.showNative in Mix mode. The AdShowCallback
     * carries the place id, the holder, the type, this adapter and the position.
     */
    fun showAd(
        nativeViewType: NativeViewType,
        viewHolder: BaseViewHolder,
        placeId: String,
        position: Int
    ) {

        AdHelper.showNative(viewHolder.getView<ViewGroup>(R.id.rl_ad),
            nativeViewType,
            placeId,
            ShowType.Mix,
            AdShowCallback(placeId, viewHolder, nativeViewType, this, position)
        )
    }

    /**
     * Declared final so every subclass gets this ad-row handling. SleepFaqAdapter instances and
     * grid layouts get their holders unchanged. Any other list must use a LinearLayoutManager for
     * ad view types, or the cast below throws.
     */
    final override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): VH {
        val onCreateViewHolder = super.onCreateDefViewHolder(parent, viewType)
        if (this is SleepFaqAdapter) return onCreateViewHolder
        val layoutManager = recyclerView.getLayoutManager()
        if (layoutManager is GridLayoutManager) return onCreateViewHolder
        if (isAdPosition(viewType)) {
            val orientation = (recyclerView
                .getLayoutManager() as LinearLayoutManager).getOrientation()
            // Horizontal lists keep ad rows at full size. Padding of 1 keeps the collapsed row
            // non-empty.
            if (orientation != LinearLayoutManager.HORIZONTAL) {  // 竖向列表：收起广告项并隐藏其内容
                val itemView = onCreateViewHolder.itemView
                itemView.setPadding(itemView.paddingLeft, 1, itemView.paddingRight, 1)
                // Only the first child is hidden, so itemView must be a ViewGroup whose ad content
                // sits under that one child.
                val childAt = (itemView as ViewGroup).getChildAt(0)
                childAt.visibility = View.GONE
            }
        }
        return onCreateViewHolder
    }


}
