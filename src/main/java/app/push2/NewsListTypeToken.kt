/*
 * Captures ArrayList<NewsEntity> as a generic type for Gson deserialization.
 */
package app.push2

import com.bp.healthtracker.db.entity.NewsEntity
import com.google.gson.reflect.TypeToken

class NewsListTypeToken : TypeToken<ArrayList<NewsEntity>>()
