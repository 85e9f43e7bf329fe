package app.sleep

import com.bp.healthtracker.ui.activity.sleep.SleepFaqFragment

/** Shows the loaded article rows (with their ad rows) in the fragment's list. */
class SleepFaqListUpdater(private val fragment: SleepFaqFragment, private val items: List<SleepArticleItem>) {
    fun update() {
        fragment.adapter.setList(items)
    }
}
