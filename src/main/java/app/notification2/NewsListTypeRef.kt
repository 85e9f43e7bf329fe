/*
 * Gson type token for a news list. The Kotlin nullable marker does not reach the Java Type that
 * Gson reads.
 */
package app.notification2

import com.bp.healthtracker.db.entity.NewsEntity

class NewsListTypeRef : com.google.gson.reflect.TypeToken<ArrayList<NewsEntity>?>()
