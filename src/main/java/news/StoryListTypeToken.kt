/*
 * Captures ArrayList<StoryEntity> at runtime so Gson can parse into that generic list.
 */
package news

import com.bp.healthtracker.network.entity.resp.StoryEntity
import com.google.gson.reflect.TypeToken

class StoryListTypeToken : TypeToken<ArrayList<StoryEntity>>()
