/*
 * Gson TypeToken capturing PushBean, so Gson can parse JSON into that type.
 */
package news

import com.google.gson.reflect.TypeToken

class ConversationTypeToken : TypeToken<PushBean>()
