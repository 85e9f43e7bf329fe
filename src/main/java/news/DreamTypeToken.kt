/*
 * Gson TypeToken capturing the Dream response type for parsing.
 */
package news

import com.bp.healthtracker.network.entity.resp.Dream
import com.google.gson.reflect.TypeToken

class DreamTypeToken : TypeToken<Dream>()
