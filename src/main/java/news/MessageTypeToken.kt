package news

import com.google.gson.reflect.TypeToken

/**
 * Gson TypeToken that supplies PushBean as the target type when parsing.
 */
class MessageTypeToken : TypeToken<PushBean>()
