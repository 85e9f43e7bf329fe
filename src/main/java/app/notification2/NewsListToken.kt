/*
 * Captures ArrayList<NewsEntity> as a Type, so Gson can deserialize a JSON array of news items.
 */
package app.notification2

import com.bp.healthtracker.db.entity.NewsEntity

class NewsListToken : com.google.gson.reflect.TypeToken<ArrayList<NewsEntity>>()
