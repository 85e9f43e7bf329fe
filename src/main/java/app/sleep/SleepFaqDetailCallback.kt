/*
 * Receives results for the sleep FAQ detail screen, and mode decides how the argument is read.
 * Mode 0 takes an Int, stops the refresh indicator and shows the no-network layout. Mode 1 takes
 * article content text. Any other mode takes a ready list of InfoDetailBean items and sets it on
 * the adapter. An argument of the wrong type for the mode throws ClassCastException.
 */
package app.sleep

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.bp.healthtracker.R
import com.bp.healthtracker.model.DataType
import com.bp.healthtracker.model.InfoDetailBean
import com.bp.healthtracker.ui.activity.sleep.SleepFaqDetailActivity
import com.google.android.exoplayer2.source.k

class SleepFaqDetailCallback(val activity: SleepFaqDetailActivity, val mode: Int) : Function1<Any?, Unit> {

    override fun invoke(arg: Any?) {
        when (mode) {
            0 -> {
                val i = arg as Int
                activity.binding.refreshLayout?.isRefreshing = false
                activity.binding.layoutNoNetwork?.root?.visibility = View.VISIBLE
            }
            1 -> {
                val mContent = arg as String
                activity.binding.layoutNoNetwork.root.visibility = View.GONE
                val list = ArrayList<InfoDetailBean<*>>()
                // The article must be non-null here, or this throws.
                list.add(InfoDetailBean(activity.article!!, DataType.Head))

                // The content layout is inflated and attached to the root with transparent text.
                // Then k is posted to the text view together with the activity, the layout and the
                // list holding the head item.
                val layoutH2 = LayoutInflater.from(activity).inflate(R.layout.item_science_detail_content, null)
                val mWebView = layoutH2.findViewById<TextView>(R.id.tv_content)!!
                mWebView.setTextColor(ContextCompat.getColor(activity, R.color.transparent))
                activity.binding.root.addView(layoutH2)

                mWebView.text = mContent
                mWebView.post(k(activity, layoutH2, list, mWebView, 11))
            }
            else -> {
                val items = arg as ArrayList<InfoDetailBean<*>>
                activity.adapter.setList(items)
            }
        }
    }
}
