package sleep

import app.sleep.SleepArticleAdapter
import app.sleep.SleepFaqDetailProvider
import com.bp.healthtracker.ui.activity.sleep.SleepFaqDetailActivity

/** The article list adapter of the FAQ detail screen, already attached to its RecyclerView. */
fun SleepFaqDetailAdapter(activity: SleepFaqDetailActivity): SleepArticleAdapter =
    SleepFaqDetailProvider(activity, 1).invoke() as SleepArticleAdapter
