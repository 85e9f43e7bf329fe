/*
 * Handles three kinds of update for the science detail screen, chosen by `mode`. Mode 0 handles a
 * failed load by stopping the refresh spinner and showing the no-network layout. Mode 1 takes the
 * detail markup and starts the list with a head item for the loaded article. It then rewrites the
 * markup in three passes: night image tags, plain image tags, and link tags replaced by unique
 * placeholders. Finally it posts a ContentLoadTask carrying the image links and the ordered
 * placeholder map. Other modes append a list of items to the existing adapter.
 */
package app.common.action

import com.bp.healthtracker.db.entity.ArticlesEntity
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.bp.healthtracker.R
import com.bp.healthtracker.databinding.ActivityScienceDescBinding
import com.bp.healthtracker.model.DataType
import com.bp.healthtracker.model.InfoDetailBean
import com.bp.healthtracker.ui.activity.news.ScienceBaseDetailActivity
import com.bp.healthtracker.ui.adapter.ScienceDetailAdapter
import app.log.AdPreferenceCodec
import java.util.UUID
import java.util.regex.Pattern

class ScienceDetailUpdater(val activity: ScienceBaseDetailActivity, val mode: Int) : Function1<Any?, Unit> {

    override fun invoke(data: Any?) {
        when (mode) {
            0 -> {
                // The integer argument is cast but not otherwise read in this branch.
                val data = data as Int?
                (activity.binding as ActivityScienceDescBinding).refreshLayout?.setRefreshing(
                    false
                )
                (activity.binding as ActivityScienceDescBinding).layoutNoNetwork?.root?.visibility = View.VISIBLE
            }
            1 -> {
                // In mode 1 the argument must be a non-null String holding the detail markup.
                val detailJson: String = data as String
                (activity.binding as ActivityScienceDescBinding).layoutNoNetwork.root.setVisibility(View.GONE)
                val list = java.util.ArrayList<Any>()
                // activity.article must already be set before mode 1 runs, because the !! throws
                // otherwise.
                val articleBean = activity.article!!
                list.add(InfoDetailBean(
                    articleBean,
                    DataType.Head
                ))
                // The view is inflated without a parent and is attached to contentLayout a few
                // lines below.
                val contentView: View = LayoutInflater.from(
                    activity
                ).inflate(
                    R.layout.item_science_detail_content,
                    null
                )
                val contentTv: TextView = contentView.findViewById<TextView>(R.id.tv_content)!!
                // The text colour is made transparent, so the intermediate text assigned below is
                // laid out but not seen.
                contentTv.setTextColor(
                    ContextCompat.getColor(
                        activity, R.color.transparent
                    )
                )
                (activity.binding as ActivityScienceDescBinding).contentLayout.addView(contentView)

                // This matches tags of the form <image … src="day" src-night="night">, with the
                // day link in group 1 and the night link in group 2.
                val nightLinkRegex =
                    "<image[^>]+src=\"([^\"]+)\"\\s+src-night=\"([^\"]+)\"\\s*>"
                val nightPattern = Pattern.compile(nightLinkRegex)
                val nightImages = activity.findImages(
                    detailJson, nightPattern
                )
                // findImages returns a Triple; only the rewritten text in first and the link map
                // in third are used.
                val detailJsonWithNightLink = nightImages.first as String
                // The map is cast to a mutable LinkedHashMap because the plain-image links are
                // merged into it further down.
                val nightLinkMap = nightImages.third as LinkedHashMap<Any?, Any?>

                val linkRegex =
                    "<image[^>]+src=\"([^\"]+)\"\\s*>"
                val pattern = Pattern.compile(linkRegex)
                // The plain-image pass runs on the text already rewritten by the night pass, not
                // on the original markup.
                val normalImages = activity.findImages(
                    detailJsonWithNightLink,
                    pattern
                )
                val detailJsonWith = normalImages.first as String
                val normalLinkMap = normalImages.third as Map<Any?, Any?>

                val readCommentsRegex =
                    "<link\\s+src=\"([^\"]+)\"\\s+title=\"([^\"]+)\"\\s*>"
                val readCommentsPattern = Pattern.compile(readCommentsRegex)
                // The matcher scans the unmodified detailJsonWith, while the replacements are
                // applied to the separate copy newDetailContent.
                val readCommentsMatcher = readCommentsPattern.matcher(detailJsonWith)
                val linkOrderMap = LinkedHashMap<String, Pair<String?, String?>>()
                var newDetailContent: String = detailJsonWith
                while (readCommentsMatcher.find()) {
                    val url = readCommentsMatcher.group()
                    val readUrl = readCommentsMatcher.group(1)
                    val readTitle = readCommentsMatcher.group(2)
                    AdPreferenceCodec.logPressureDebug("refreshDetail link src:$url")
                    AdPreferenceCodec.logPressureDebug("refreshDetail link url:$readUrl")
                    // Each link gets a fresh UUID, and replaceFirst swaps only the earliest
                    // remaining literal copy of the tag. So two identical tags become uuid1 and
                    // then uuid2, one per match.
                    val uuid = UUID.randomUUID().toString()
                    AdPreferenceCodec.logPressureDebug("refreshDetail link uuid:$uuid")
                    // Replace each link tag with a unique placeholder key
                    newDetailContent = newDetailContent.replaceFirst(url!!, uuid)
                    // LinkedHashMap keeps the placeholders in document order, each mapped to its
                    // (url, title) pair.
                    linkOrderMap[uuid] = readUrl to readTitle
                }
                // If a key appears in both image maps, the plain-image value overwrites the
                // night-image entry.
                nightLinkMap.putAll(normalLinkMap)
                contentTv.text = newDetailContent
                // post queues the task on the view's message queue, so it runs after this method
                // returns and after the view has been added.
                contentTv.post(
                    ContentLoadTask(
                        activity, nightLinkMap, list, linkOrderMap, contentView, contentTv
                    )
                )
            }
            else -> {
                // In this mode the argument must be a non-null list, and its items are appended to
                // the adapter's existing data rather than replacing it.
                val list = data as ArrayList<InfoDetailBean<*>>?
                @Suppress("UNCHECKED_CAST")
                (activity.adapter as ScienceDetailAdapter).addData(list!! as List<InfoDetailBean<ArticlesEntity>>)
            }
        }

    }
}
