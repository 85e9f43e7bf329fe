/*
 * Gson TypeToken that keeps the ArrayList<CommentUser> element type available at runtime.
 */
package news

import com.bp.healthtracker.network.news.entity.CommentUser
import com.google.gson.reflect.TypeToken

class CommentUserListToken : TypeToken<ArrayList<CommentUser>>()
