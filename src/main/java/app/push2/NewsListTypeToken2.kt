package app.push2

import com.bp.healthtracker.db.entity.NewsEntity
import oa.a_2

/**
 * Type token whose generic argument is ArrayList<NewsEntity>.
 */
class NewsListTypeToken2: a_2<ArrayList<NewsEntity>>()
