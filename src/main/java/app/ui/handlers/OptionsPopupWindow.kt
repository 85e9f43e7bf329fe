/*
 * Builds a full-width popup in one of two layouts: a menu with one row per title and optional icon
 * resource pair, or a fixed chat menu with two actions. Taps on rows and actions go through
 * ViewLoadingHelper.setDebouncedClick to ActionLambda or ChatActionListener, while a tap on the
 * root view dismisses the popup. Both constructors end with the same window settings, so either
 * form closes on a touch outside it.
 */
package app.ui.handlers

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.torvimex.TorviMexChatActionListener
import app.torvimex.ChatActionListener
import com.bp.healthtracker.databinding.LayoutTorviMexChatPopBinding
import com.bp.healthtracker.R
import loading.ViewLoadingHelper

/**
 * 通用的弹窗
 */
class OptionsPopupWindow : PopupWindow {

    /**
     * Each constructor sets this from the activity or context it receives; the first constructor
     * then uses it to inflate rows and resolve the icon tint.
     */
    val context: Context

    constructor(activity: Activity, list: ArrayList<Pair<String?, Int?>>, mCallBack: UnitOptionClickHandler?) : super(
            activity
    ) {

        this.context = activity

        val view = LayoutInflater.from(activity).inflate(R.layout.layout_common_toolbar_pop, null)
        view.setOnClickListener(ClickListener(this, 0))
        val llyBody = view.findViewById<LinearLayout>(R.id.lly_body)!!

        // 增加菜单项
        list.forEachIndexed { i, item ->
            val viewRow: View =
                    LayoutInflater.from(context).inflate(R.layout.item_common_toolbar_pop, null)
            val title = viewRow.findViewById<TextView>(R.id.tv_name)!!
            title.text = item.first
            // A null icon resource hides the icon view; otherwise the icon is shown and tinted
            // with R.color.t1.
            if (item.second == null)
                viewRow.findViewById<View>(R.id.iv_icon)!!.visibility = View.GONE
            else {
                viewRow.findViewById<View>(R.id.iv_icon)!!.visibility = View.VISIBLE
                viewRow.findViewById<ImageView>(R.id.iv_icon)!!.setImageResource(item.second!!)
                viewRow.findViewById<ImageView>(R.id.iv_icon)!!.setColorFilter(
                        ContextCompat.getColor(
                                context,
                                R.color.t1
                        )
                )
            }
            //最后一个下面的分隔线去掉
            if (i == list.lastIndex) {
                // Only the last row loses its divider, so a one-item list shows no divider and an
                // empty list adds no rows at all.
                viewRow.findViewById<View>(R.id.line)!!.visibility = View.GONE
            }
            // The row position becomes ActionLambda's index, so with three items, tapping the
            // third only closes the popup, because kind 0 acts only on indices 0 and 1.
            ViewLoadingHelper.setDebouncedClick(viewRow) { ActionLambda(this, mCallBack, i, 0).invoke(it) }
            llyBody.addView(viewRow)
        }

        this.contentView = view
        this.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        this.width = ViewGroup.LayoutParams.MATCH_PARENT
        this.height = ViewGroup.LayoutParams.WRAP_CONTENT
        this.isFocusable = true
        this.isOutsideTouchable = true
    }

    constructor(content: Context, callBack: TorviMexChatActionListener) : super(content) {
        this.context = content

        val binding = LayoutTorviMexChatPopBinding.inflate(LayoutInflater.from(content))
        val view = binding.root

        ViewLoadingHelper.setDebouncedClick(view) {
            dismiss()
        }

        // The 0 and 1 given to ChatActionListener set delete and export apart, and each listener
        // also receives this popup along with the callback.
        ViewLoadingHelper.setDebouncedClick(
                binding.tvDeleteChat,
                ChatActionListener(callBack, this, 0)
        )

        ViewLoadingHelper.setDebouncedClick(
                binding.tvExport,
                ChatActionListener(callBack, this, 1)
        )

        contentView = view
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        width = ViewGroup.LayoutParams.MATCH_PARENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        isFocusable = true
        isOutsideTouchable = true
    }
}
