/*
 * Language picker. It lists the available languages with the current one moved to the top and
 * tracks the tapped choice in selectedLanguage. Tapping a different row selects it and rebinds the
 * list; tapping the selected row closes the screen. Confirm hands off to ActionCallbackDispatcher.
 * A native ad fills the bottom slot, and ad-type list rows would host their own native ads.
 */
package com.bp.healthtracker.ui.activity

import android.os.Bundle
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import app.evtevex.AdHelper
import com.ads.base.model.NativeViewType
import com.ads.base.model.ShowType
import com.bp.healthtracker.R
import com.bp.healthtracker.databinding.ActivityLanSelectBinding
import com.bp.healthtracker.model.DataType
import com.bp.healthtracker.ui.adapter.decoration.VerticalDivideLineItemDecoration
import com.bp.healthtracker.ui.base.BaseActivity
import com.bumptech.glide.f
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.frame.mvvm.base.viewmodel.BaseViewModel
import display.dp2px
import app.locale.LanguageOption
import app.locale.LanguageUtils
import app.splash.LanMode
import app.sleep.ActionCallbackDispatcher
import app.healthtracker.callbacks.AdPlaceholderListener
import util.setupAdPlaceholder
import loading.debouncedClick

class LangSelectActivity : BaseActivity<BaseViewModel, ActivityLanSelectBinding>() {
    /**
     * Starts as the resolved current language; row taps change it and convert compares every row
     * against it to mark the selection.
     */
    var selectedLanguage: String = LanguageUtils.resolveLanguage()
    override fun initView(savedInstanceState: Bundle?) {
        with(binding.rvLanguage) {
            layoutManager = LinearLayoutManager(this@LangSelectActivity)
            addItemDecoration(
                VerticalDivideLineItemDecoration(
                    this@LangSelectActivity, dp2px(
                        this@LangSelectActivity, 14
                    ), 0
                )
            )
            // Each language option becomes one LanMode row of type Data.
            adapter = LanAdapter().apply {
                setList(
                    getLanguageList().mapIndexed { index, config ->
                        LanMode(DataType.Data, config)
                    }.toMutableList())
            }
        }

        val rootView = binding.layoutAd.rlAd.rootView
        setupAdPlaceholder(rootView)
        // Native mix ad for Language_Select fills layoutAd.rlAd after its placeholder is prepared
        // on the root view.
        AdHelper.showNativeMix(
            binding.layoutAd.rlAd,
            NativeViewType.Native1,
            "Language_Select",
            AdPlaceholderListener(binding, 8)
        )

        // Confirm stores the selected language (ActionCallbackDispatcher case 14).
        binding.tvConfirm.debouncedClick(ActionCallbackDispatcher(this, 14))
    }

    /**
     * Returns all options with the current language first, and the rest in their original order.
     */
    private fun getLanguageList(): List<LanguageOption> {
        val current = LanguageUtils.resolveLanguage()
        val result = mutableListOf<LanguageOption>()
        val options = if ("networkOut".contains("In")) {
            LanguageUtils.languageOptions.toMutableList().apply {
                add(
                    LanguageOption(
                        language = "zh_CN",
                        name = R.string.blood_pressure_Language_cn,
                        icon = R.mipmap.language_zh
                    )
                )
            }.toList()
        } else {
            LanguageUtils.languageOptions
        }.toMutableList()

        f.q("getLanguageList current:$current")
        // The last entry whose code equals current is moved to the front; for example, [en, fr,
        // de] with current de becomes [de, en, fr]. With no match, index is -1 and the order is
        // unchanged.
        val index = options.indexOfLast {
            it.language == current
        }
        if (index >= 0) {
            result.add(options.removeAt(index))
        }
        result.addAll(options)
        return result
    }

    /**
     * View types are keyed by DataType ordinal: Data rows use item_language and AD2 rows use the
     * native ad placeholder layout.
     */
    inner class LanAdapter : BaseMultiItemQuickAdapter<LanMode, BaseViewHolder>() {
        init {
            addItemType(DataType.Data.ordinal, R.layout.item_language)
            addItemType(DataType.AD2.ordinal, R.layout.layout_native_1_placeholder)
        }

        override fun convert(holder: BaseViewHolder, item: LanMode) {
            if (holder.itemViewType == DataType.Data.ordinal) {
                // A row is shown selected when its language equals selectedLanguage. Data rows
                // require a non-null lan, since the chain uses !!.
                holder.setImageResource(R.id.iv_icon, item.lan!!.icon)
                    .setText(R.id.tv_name, item.lan!!.name)!!.itemView.isSelected =
                    selectedLanguage == item.lan!!.language
                // Choosing another language rebinds every row so only the new one stays
                // highlighted. Tapping the already selected row finishes the screen without going
                // through Confirm.
                holder.itemView.debouncedClick {
                    if (selectedLanguage != item.lan!!.language) {
                        selectedLanguage = item.lan!!.language
                        notifyItemRangeChanged(0, itemCount)
                    } else {
                        finish()
                    }
                }
            } else {
                // Placement name is prefixed with the row's adPosition; for example, an adPosition
                // of 2 gives 2Language_Select.
                AdHelper.showNative(
                    holder.getView<ViewGroup>(R.id.rl_ad),
                    NativeViewType.Native1_1,
                    "${item.adPosition}Language_Select",
                    ShowType.Mix,
                    LanguageAdCallback(holder, this@LangSelectActivity, this, item)
                )
            }
        }
    }

    companion object {
        const val DEFAULT_FLAG = 0
    }
}
