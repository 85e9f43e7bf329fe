package news

import com.bp.healthtracker.network.entity.resp.StoryEntity
import oa.a_2

/**
 * As a subclass, it keeps ArrayList<StoryEntity> in its generic supertype, which stays readable at
 * runtime despite erasure.
 */
class StoryListTypeToken : a_2<ArrayList<StoryEntity>>()
