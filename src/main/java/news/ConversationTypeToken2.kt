/*
 * Gson TypeToken subclass that records PushBean as its generic type argument.
 */
package news

import com.google.gson.reflect.TypeToken

class ConversationTypeToken2 : TypeToken<PushBean>()
