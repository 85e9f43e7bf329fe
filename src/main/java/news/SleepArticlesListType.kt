package news

import com.bp.healthtracker.network.entity.resp.SleepArticles
import com.google.gson.reflect.TypeToken

/**
 * Fixes the generic argument of TypeToken to a nullable ArrayList of nullable SleepArticles.
 */
internal class SleepArticlesListType : TypeToken<ArrayList<SleepArticles?>?>()
