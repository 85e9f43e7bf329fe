/*
 * Runs one of several screen follow-ups, chosen by caseIndex: building the news detail list,
 * building the science article list, forwarding a web-client call, or showing a subscription tip
 * dialog. The seven untyped slots are cast differently in each case, so each case needs specific
 * types in specific slots; a mismatched construction fails with ClassCastException only when run.
 * For the two detail cases, text is split into InfoDetailBean entries and Data entries are
 * re-split around keyword ads (and, for science, links). The placeholder host view is then removed
 * and the adapter gets the finished list.
 */
package app.common.action

import android.os.Handler
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import androidx.lifecycle.viewModelScope
import com.bp.healthtracker.db.entity.ArticlesEntity
import com.bp.healthtracker.db.entity.NewsEntity
import com.bp.healthtracker.model.DataType
import com.bp.healthtracker.model.InfoDetailBean
import com.bp.healthtracker.ui.activity.news.NewsDetailsActivity
import com.bp.healthtracker.ui.activity.news.ScienceBaseDetailActivity
import com.bp.healthtracker.ui.activity.subscribe.SubscribeActivity
import com.bp.healthtracker.ui.dialog.CommonTipDialog
import com.vungle.ads.internal.ui.VungleWebClient
import com.vungle.ads.internal.ui.view.WebViewAPI
import app.subscribe.actions.SubscribeSupplier
import science.ScienceType
import app.task.ScienceRecommendCoroutine
import hj.v_2
import news.NewsRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.dispatch.DispatchRunnable
import java.util.LinkedHashMap
import java.util.ArrayList
import java.util.concurrent.LinkedBlockingDeque

/**
 * Slot meaning depends on caseIndex; for example case 0 reads label as a TextView, items as the
 * entry list, extra as the NewsEntity, source as the keyword ad map and host as the placeholder
 * view.
 */
class ContentLoadTask(
    val owner: Any?,
    val label: Any?,
    val items: Any?,
    val extra: Any?,
    val source: Any?,
    val host: KeyEvent.Callback?,
    val caseIndex: Int
) : Runnable {

    /**
     * Builds the science case (1); note the reordering: ivLinks goes to extra and keywordAD to
     * source, which is where case 1 reads them.
     */
    constructor(
        activity: ScienceBaseDetailActivity,
        keywordAD: LinkedHashMap<*, *>,
        data: ArrayList<*>,
        ivLinks: LinkedHashMap<*, *>,
        view: View,
        content: TextView
    ) : this(activity, content, data, ivLinks, keywordAD, view, 1)

    override fun run() {

        when (caseIndex) {
            0 -> {
                val content = label as TextView
                val list = items as ArrayList<InfoDetailBean<*>>
                val news = extra as NewsEntity
                val activity = owner as NewsDetailsActivity
                // The split's return value is kept on the activity as loaded; list is then
                // extended and re-scanned below.
                activity.loaded = NewsRepository.splitTextIntoDetails(
                    content,
                    list,
                    news,
                    "NewsDetail_12lines",
                    "NewsDetail_30lines_",
                    false,
                    DataType.AD4_1,
                )

                // Appended before the keyword pass; it is not of type Data, so that pass copies it
                // unchanged and it stays last.
                list.add(InfoDetailBean<NewsEntity>(DataType.Data_ViewALL))

                val listTemp = ArrayList<InfoDetailBean<*>>()
                val keywordAD = source as LinkedHashMap<String, String>
                // With no keyword ads every entry, including Data entries with empty text, is
                // copied as is.
                if (keywordAD.isEmpty()) {
                    listTemp.addAll(list)
                } else {
                    // A copy is consumed front to back, so output order follows the input order.
                    val all: LinkedBlockingDeque<InfoDetailBean<*>> =
                        LinkedBlockingDeque(list)
                    while (all.size > 0) {
                        val removeFirst = all.removeFirst()
                        // Data entries with empty splitContent are dropped here, not copied. For
                        // example [Data("a"), Data(""), ViewALL] gives the keyword split of "a"
                        // followed by ViewALL.
                        if (removeFirst.type == DataType.Data) {
                            if (!TextUtils.isEmpty(removeFirst.splitContent)) {
                                NewsDetailsActivity.addKeywordDetails(
                                    keywordAD,
                                    removeFirst.splitContent,
                                    listTemp,
                                    removeFirst
                                )
                            }
                        } else {
                            listTemp.add(removeFirst)
                        }
                    }
                }

                // The placeholder is removed before the list is shown so the two are never on
                // screen together.
                activity.binding.layoutRoot.removeView(host as View)
                // Unchecked cast; element types are not checked at run time.
                @Suppress("UNCHECKED_CAST")
                activity.getAdapter().setList(listTemp as List<InfoDetailBean<NewsEntity>>)

            }

            1 -> {
                val activity = owner as ScienceBaseDetailActivity
                val data = items as ArrayList<InfoDetailBean<*>>
                // With no article, no split happens, data is used as passed, and needAnim is
                // false.
                val needAnim = activity.article?.let { article ->
                    NewsRepository.splitTextIntoDetails(
                        label as TextView,
                        data,
                        article,
                        "SciencePostDetail_12lines",
                        "SciencePostDetail_30lines_",
                        true,
                        DataType.AD4_1
                    )
                } ?: false

                // first pass: entries split around keyword images
                val listTemp = ArrayList<InfoDetailBean<*>>()
                // Same keyword pass as case 0, using checkImage; empty Data entries are dropped
                // only when the map is non-empty.
                val keywordAD = source as LinkedHashMap<String, String>
                if (keywordAD.isEmpty()) {
                    listTemp.addAll(data)
                } else {
                    val scan = LinkedBlockingDeque(data)
                    while (scan.isNotEmpty()) {
                        val content = scan.removeFirst()
                        if (content.type == DataType.Data) {
                            if (!TextUtils.isEmpty(content.splitContent)) {

                                ScienceBaseDetailActivity.checkImage(keywordAD, content.splitContent, listTemp, content)

                            }
                        } else {
                            listTemp.add(content)
                        }
                    }
                }

                // second pass: entries split around links
                val listInfo = ArrayList<InfoDetailBean<*>>()
                // The link pass runs on the output of the image pass, so image splits happen first
                // and links are then found inside the resulting pieces.
                val ivLinks = extra as LinkedHashMap<String, Pair<String, String>>
                if (ivLinks.isEmpty()) {
                    listInfo.addAll(listTemp)
                } else {
                    val scan = LinkedBlockingDeque(listTemp)
                    while (scan.isNotEmpty()) {
                        val content = scan.removeFirst()
                        if (content.type == DataType.Data) {
                            if (!TextUtils.isEmpty(content.splitContent)) {
                                ScienceBaseDetailActivity.checkLink(
                                    ivLinks,
                                    content.splitContent,
                                    listInfo,
                                    content
                                )
                            }
                        } else {
                            listInfo.add(content)
                        }
                    }
                }

                with(activity.binding) {
                    // Removing the placeholder and stopping the refresh spinner come before the
                    // list is set.
                    contentLayout.removeView(host as View)
                    refreshLayout.isRefreshing = false

                    @Suppress("UNCHECKED_CAST")
                    activity.adapter.setList(listInfo as List<InfoDetailBean<ArticlesEntity>>)

                    // Posted to the RecyclerView so it runs on a later main-thread turn, after the
                    // new list is handed over.
                    if (ScienceBaseDetailActivity.isTransition) {
                        this.recyclerView.post(
                            DispatchRunnable(
                                14,
                                this,
                                activity
                            )
                        )
                    }

                    activity.viewModel.run {
                        // Article type 1, 2 or 3 selects Pressure, Heart or BloodSugar; a null
                        // article or any other type falls back to Pressure.
                        val type = when (activity.article?.type) {
                            1 -> {
                                ScienceType.Pressure
                            }

                            2 -> {
                                ScienceType.Heart
                            }

                            3 -> {
                                ScienceType.BloodSugar
                            }

                            else -> {
                                ScienceType.Pressure
                            }
                        }
                        // Runs the recommendation coroutine on the IO dispatcher, passing the
                        // inverse of needAnim.
                        viewModelScope.launch(
                            Dispatchers.IO,
                            block = ScienceRecommendCoroutine(type, needAnim.not(), this, null) as suspend CoroutineScope.() -> Unit
                        )
                    }

                }

            }

            2 -> {
                // Forwards all six cast slots to the static VungleWebClient.b call and does
                // nothing else.
                VungleWebClient.b(
                    owner as WebViewAPI.MraidDelegate,
                    label as String,
                    items as v_2,
                    extra as Handler,
                    source as VungleWebClient,
                    host as WebView
                )
            }

            else -> {
                // Any other caseIndex: owner is a string, and the dialog is shown only when it is
                // non-null and non-empty.
                if (!TextUtils.isEmpty(owner as String?)) {
                    val activity = host as SubscribeActivity
                    CommonTipDialog(
                        label as String,
                        items as String,
                        null,
                    ).apply {
                        // Confirm runs SubscribeSupplier for this activity with argument 1; source
                        // is the confirm label and extra is the secondary button label.
                        onConfirmClick = { SubscribeSupplier(activity, 1).invoke() }
                        confirmText = source as String
                        onCloseClick = null
                        secondaryButtonText = extra as String
                        onDismissCallback = null
                        isCancelable = true
                    }
                        .show(activity.supportFragmentManager, "")
                }
            }
        }


    }
}
