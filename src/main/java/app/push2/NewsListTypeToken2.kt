/*
 * Gson type token describing ArrayList<NewsEntity> for deserializing generic lists.
 */
package app.push2

import com.bp.healthtracker.db.entity.NewsEntity
import com.google.gson.reflect.TypeToken

class NewsListTypeToken2: TypeToken<ArrayList<NewsEntity>>()
