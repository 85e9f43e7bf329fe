/*
 * Captures ArrayList<QuizModuleList> at runtime so Gson can parse into that generic list.
 */
package news

import com.bp.healthtracker.network.entity.resp.QuizModuleList
import com.google.gson.reflect.TypeToken

class QuizModuleListTypeToken : TypeToken<ArrayList<QuizModuleList>>()
