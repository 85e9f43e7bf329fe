package news

import com.bp.healthtracker.network.entity.resp.SleepArticles
import oa.a_2

/**
 * Fixes the generic argument of a_2 to a nullable ArrayList of nullable SleepArticles.
 */
internal class SleepArticlesListType2 : a_2<ArrayList<SleepArticles?>?>()
