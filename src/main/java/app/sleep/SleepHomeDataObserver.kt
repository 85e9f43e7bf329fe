/*
 * An observer function for the sleep home layout. With index 0 it takes a String and shows it as
 * the date. With any other index it takes an optional SleepArticles and fills the article card.
 */
package app.sleep

import android.view.View
import androidx.core.view.isVisible
import com.bp.healthtracker.databinding.LayoutSleepHomeBinding
import com.bp.healthtracker.network.entity.resp.SleepArticles
import com.bumptech.glide.Glide

class SleepHomeDataObserver(val binding: LayoutSleepHomeBinding, val index: Int) : (Any?) -> Unit {
    override fun invoke(it: Any?) {
        when (index) {
            0 -> {
                val tips = it as String
                binding.tvDate.text = tips
            }
            else -> {
                val article = it as SleepArticles?
                binding.llArticle.apply {
                    // The card shows only when the report tip is GONE and an article exists; a
                    // null article hides the card but leaves its old text.
                    isVisible = binding.llReportTip.visibility == View.GONE && article != null
                }
                if (article != null) {
                    binding.tvArticleTitle.text = article.title
                    binding.tvArticleContent.text = article.content
                    val ivCover = binding.ivArticle
                    Glide.with(ivCover).load(article.imgUrl).into(ivCover)
                }
            }
        }
    }
}
