package news

import com.bp.healthtracker.network.entity.resp.SleepArticles
import com.google.gson.reflect.TypeToken

/** Gson type of the cached sleep FAQ list. */
internal class SleepFaqsListType : TypeToken<ArrayList<SleepArticles?>?>()
