/*
 * Closes the original-news screen on click; every caseIndex value calls finish().
 */
package app.common.action

import com.bp.healthtracker.ui.activity.news.NewsOriginalActivity

class NewsOriginalClickListener(val activity: NewsOriginalActivity, val caseIndex: Int) : Function1<Any?, Unit> {
    override fun invoke(it: Any?) {
        when (caseIndex) {
            0 -> {
                activity.finish()
            }

            else -> {
                activity.finish()
            }
        }
    }
}
