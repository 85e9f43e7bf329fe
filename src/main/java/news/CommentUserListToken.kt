package news

import com.bp.healthtracker.network.news.entity.CommentUser
import oa.a_2

/**
 * Empty subclass whose only content is the type argument ArrayList<CommentUser>.
 */
class CommentUserListToken : a_2<ArrayList<CommentUser>>()
