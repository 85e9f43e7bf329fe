package news

import com.bp.healthtracker.network.entity.resp.Dream
import oa.a_2

/**
 * Empty subclass whose only content is the type argument Dream.
 */
class DreamTypeToken : a_2<Dream>()
