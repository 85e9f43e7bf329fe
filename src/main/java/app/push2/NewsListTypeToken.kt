package app.push2

import com.bp.healthtracker.db.entity.NewsEntity
import oa.a_2

/**
 * A concrete subclass fixes ArrayList<NewsEntity> in its generic superclass signature, so the type
 * argument survives erasure.
 */
class NewsListTypeToken : a_2<ArrayList<NewsEntity>>()
